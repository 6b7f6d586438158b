/*
 * Once the YouTube player initializes, loads the activity's url field as the video to play.
 * Initialization failures are ignored, so the screen is left without a video.
 */
package app.listener;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.solvaren.yabantv.Activity.YoutubePlayerActivity;

public class YoutubeInitListener implements YouTubePlayer.OnInitializedListener{

    public final YoutubePlayerActivity activity;

    public YoutubeInitListener(YoutubePlayerActivity activity){
        this.activity = activity;
    }

    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // loadVideo takes a YouTube video id and starts playing it, so url must hold an id rather
        // than a full link.
        player.loadVideo(activity.url);
    }
}
