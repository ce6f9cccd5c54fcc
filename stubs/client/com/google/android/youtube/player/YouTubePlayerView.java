// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayerView
// (not served by a package registry; the player is a renderer and is not rebuilt). Its player shows
// the id of the video it is given, and the time to start from, instead of playing it.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.length() == 0) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            public void setFullscreenControlFlags(int flags) {
            }

            public void setOnFullscreenListener(OnFullscreenListener fullscreenListener) {
            }

            public void loadVideo(String videoId) {
                loadVideo(videoId, 0);
            }

            public void loadVideo(String videoId, int timeMillis) {
                screen.setText("YouTube " + videoId + " @" + timeMillis / 1000 + "s");
            }
        }, false);
    }
}
