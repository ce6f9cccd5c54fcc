// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by a package
// registry): why a player could not be initialised.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    INVALID_DEVELOPER_KEY
}
