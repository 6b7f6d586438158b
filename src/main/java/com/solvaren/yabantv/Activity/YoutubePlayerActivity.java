/*
 * Hosts a YouTube player screen. On creation it reads the "url" extra from the launching intent,
 * finds the player view in its layout, and starts player initialization with a YoutubeInitListener
 * built around this activity.
 */
package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.os.Bundle;

import app.listener.YoutubeInitListener;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.solvaren.yabantv.R;

public class YoutubePlayerActivity extends YouTubeBaseActivity {
    public YouTubePlayerView youTubePlayerView;
    public YouTubePlayer.OnInitializedListener initListener;
    public String url= "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, so url can be null after this
            // line; the empty default survives only when there is no intent.
            url = intent.getStringExtra("url");
        }

        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtubePlayer);

        initListener = new YoutubeInitListener(this);

        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", initListener);
    }
}
