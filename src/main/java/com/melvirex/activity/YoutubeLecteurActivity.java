/*
 * Plays the YouTube video named by the intent extra "id_video" in a `YouTubePlayerView`, under a
 * header bar and close button styled from shared `Singleton` settings. `onCreate` sets a
 * fullscreen no-title window, styles the views and locks the orientation it started in. It then
 * initializes the player with a key from `MEPush`. The player arrives asynchronously in
 * `onInitializationSuccess`, which registers this activity as fullscreen listener and starts the
 * video, from a restored position when one exists. `onFullscreen` then hides or shows the header
 * and, on smartphones only, switches between landscape and portrait.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.push.MEPush;
import com.garvirio.pushlib.R;
import com.velrozo.statics.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description : Lecteur de vidéo Youtube <br/>
 *
 */
public class YoutubeLecteurActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {

	private YouTubePlayerView ytpv;
	private YouTubePlayer ytp;
	/**
	 * -1 means "no restored position"; any other value is passed to `loadVideo` as the start time
	 * in milliseconds.
	 */
	private int mCurrentPosition = -1;
	private Activity activity;
	private Button closeVideo;
	private View navBarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Theme and window feature are set before `super.onCreate` and `setContentView`, because
		// requesting a feature after content is added throws.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.youtube_activity);

		// Reads the "pos" entry only when the activity is being recreated from saved state.
		if (savedInstanceState != null)
			mCurrentPosition = savedInstanceState.getInt("pos");

		ytpv = (YouTubePlayerView) findViewById(R.id.youtubeplayer);

		activity = YoutubeLecteurActivity.this;
		navBarView = findViewById(R.id.navBarVideo);

		// Same "r,g,b" format as the close colours below, so "34,120,200" becomes
		// `Color.rgb(34,120,200)`; a null value selects a drawable looked up by name instead.
		if (Singleton.getInstance().getModalHeaderBackColor() != null) {
			List<String> rgbValue = new ArrayList<String>();
			String[] valors = Singleton.getInstance().getModalHeaderBackColor().split(",");
			for (String s : valors) {
				rgbValue.add(s);
			}
			navBarView.setBackgroundColor(Color.rgb(Integer.parseInt(rgbValue.get(0)), Integer.parseInt(rgbValue.get(1)), Integer.parseInt(rgbValue.get(2))));
		} else {
			navBarView.setBackgroundResource(getResources().getIdentifier(Singleton.getInstance().getModalHeaderBackImage(), "drawable", getPackageName()));
		}

		closeVideo = (Button) findViewById(R.id.closeVideo);
		ViewGroup.LayoutParams img_Params = closeVideo.getLayoutParams();
		// An empty width or height keeps the layout size; otherwise the dp value is converted to
		// pixels, and the getters must not return null.
		if (!Singleton.getInstance().getModalCloseWitdh().equals("")) {
			img_Params.width = CLUtilities.getInstance().convertDpToPx(getApplicationContext(), Float.valueOf(Singleton.getInstance().getModalCloseWitdh()));
		}
		if (!Singleton.getInstance().getModalCloseHeight().equals("")) {
			img_Params.height = CLUtilities.getInstance().convertDpToPx(getApplicationContext(), Float.valueOf(Singleton.getInstance().getModalCloseHeight()));
		}



		if (Singleton.getInstance().getModalCloseBackColor() != null && Singleton.getInstance().getModalCloseBackColor().length() > 0) {
			List<String> rgbValueClose = new ArrayList<String>();
			String[] valorsClose = Singleton.getInstance().getModalCloseBackColor().split(",");
			for (String s : valorsClose) {
				rgbValueClose.add(s);
			}
			closeVideo.setBackgroundColor(Color.rgb(Integer.parseInt(rgbValueClose.get(0)), Integer.parseInt(rgbValueClose.get(1)), Integer.parseInt(rgbValueClose.get(2))));
		} else {
			closeVideo.setBackgroundResource(getResources().getIdentifier(Singleton.getInstance().getModalCloseBackImage(), "drawable", getPackageName()));

		}

		List<String> rgbValueCloseText = new ArrayList<String>();
		String[] valorsCloseText = Singleton.getInstance().getModalCloseTextColor().split(",");
		for (String s : valorsCloseText) {
			rgbValueCloseText.add(s);
		}
		// Unlike the background, the text colour has no fallback, so the setting must be non-null
		// and hold at least three integers.
		closeVideo.setTextColor(Color.rgb(Integer.parseInt(rgbValueCloseText.get(0)), Integer.parseInt(rgbValueCloseText.get(1)), Integer.parseInt(rgbValueCloseText.get(2))));

		closeVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Locks the requested orientation to the one in effect at creation; any configuration
		// other than portrait, including undefined, locks landscape.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		}

		// Initialization is asynchronous; this activity receives the result through
		// `onInitializationSuccess` or `onInitializationFailure`.
		ytpv.initialize(MEPush.mepush.setYoutubeKey(), this);

	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer ytp, boolean wasRestored) {

		this.ytp = ytp;
		if (this.ytp != null) {
			// Devices not reported as "Smartphone" get the flag that enters fullscreen on rotation
			// to landscape, since their orientation is never switched in `onFullscreen`.
			if (!CLDeviceInfoUtilities.getInstance().getDeviceType(activity).equals("Smartphone"))
				this.ytp.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);

			// The listener is attached before loading, so fullscreen changes during playback reach
			// `onFullscreen`.
			this.ytp.setOnFullscreenListener(this);
			if (mCurrentPosition != -1) {
				this.ytp.loadVideo(getIntent().getStringExtra("id_video"), mCurrentPosition);
			} else {
				this.ytp.loadVideo(getIntent().getStringExtra("id_video"));
			}
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onFullscreen(boolean isFullscreen) {
		// Fullscreen hides the header bar; on a smartphone it also forces landscape, and leaving
		// fullscreen restores portrait, replacing the orientation locked in `onCreate`.
		if (isFullscreen) {
			navBarView.setVisibility(View.GONE);
			if (CLDeviceInfoUtilities.getInstance().getDeviceType(activity).equals("Smartphone"))
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			navBarView.setVisibility(View.VISIBLE);
			if (CLDeviceInfoUtilities.getInstance().getDeviceType(activity).equals("Smartphone"))
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

}
