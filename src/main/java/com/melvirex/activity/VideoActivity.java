/*
 * Full-screen player for the video whose URI arrives in the "video_path" extra. A header bar and a
 * close button are coloured from shared settings when those are set, and the close button finishes
 * the activity.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.garvirio.pushlib.R;
import com.velrozo.statics.PublicMethod;
import com.velrozo.statics.Singleton;

/**
 * 
 * @description : Lecteur des vidéos autres que Youtube (extra "video_path") <br/>
 *
 */
public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme and the no-title feature must come before super.onCreate and setContentView;
		// requestWindowFeature after content is set throws.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.video_activity);

		// Same "r,g,b" nav bar and close button colours as the YouTube player.
		if (Singleton.getInstance().getModalHeaderBackColor() != null)
			findViewById(R.id.navBarVideo).setBackgroundColor(PublicMethod.getInstance().stringToColor(Singleton.getInstance().getModalHeaderBackColor()));
		Button closeVideo = (Button) findViewById(R.id.closeVideo);
		if (Singleton.getInstance().getModalCloseTextColor() != null)
			closeVideo.setTextColor(PublicMethod.getInstance().stringToColor(Singleton.getInstance().getModalCloseTextColor()));
		closeVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing only finishes the activity, which returns to the previous screen.
				finish();
			}
		});

		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		// The attached MediaController supplies play, pause and seek controls over the video.
		videoView.setMediaController(new MediaController(this));
		// Uri.parse throws NullPointerException on null, so the "video_path" extra must be
		// present.
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_path")));
		// start() can be called before the video is prepared; VideoView keeps the request and
		// begins playback once preparation completes.
		videoView.start();
	}
}
