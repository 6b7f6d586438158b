package app.listener;

import com.solvaren.yabantv.Activity.YoutubePlayerActivity;

public class YoutubeInitListener implements c.d.a.c.a.d_2.a_2{

    public final YoutubePlayerActivity activity;

    public YoutubeInitListener(YoutubePlayerActivity activity){
        this.activity = activity;
    }

    /**
     * Receives the initialization result. Nothing is done with it here.
     */
    public void a(c.d.a.c.a.d_2.b_2 provider, c.d.a.c.a.c_2 youTubeInitializationResult) {
    }
}
