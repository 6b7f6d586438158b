// Stand-in for the YouTube Android Player API's YouTubePlayerView. The YouTube player service is not rebuilt:
// initialize(key, listener) answers onInitializationSuccess with a plain stand-in player that records the video
// id it is asked to load and shows it as "YouTube: <id>" in a TextView inside this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView label;
    private String videoId;

    public YouTubePlayerView(Context context) { this(context, null); }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, id -> {
            videoId = id;
            label.setText("YouTube: " + id);
        }, false);
    }

    /** The video id the stand-in player was last asked to load (null before any loadVideo). */
    public String getLoadedVideoId() { return videoId; }
}
