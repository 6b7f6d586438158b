// Stand-in for the YouTube Android Player API's initialization result enum. The player service is not rebuilt here.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
