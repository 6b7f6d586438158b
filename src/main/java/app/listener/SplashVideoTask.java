/*
 * Plays the bundled splash video in the splash activity's video view and hands over to the main
 * activity when playback completes, through SplashVideoCompletionListener.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;

import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.Activity.SplashActivity;
import com.solvaren.yabantv.R;

public class SplashVideoTask implements Runnable{
    public final SplashActivity activity;

    public SplashVideoTask(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            // The android.resource URI addresses the raw splash resource inside this app's own
            // package.
            Uri video = Uri.parse("android.resource://" + this.activity.getPackageName() + "/" + R.raw.splash);

            this.activity.videoView.setVideoURI(video);
            this.activity.videoView.setOnCompletionListener(new SplashVideoCompletionListener(this));
            this.activity.videoView.start();

        } catch (Exception ex) {

            // If setting up playback throws, the splash is skipped and the main activity opens at
            // once.
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
