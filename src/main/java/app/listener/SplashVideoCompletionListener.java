/*
 * Ends the splash screen when its video finishes. It starts the main activity from the splash
 * activity held by the task, then finishes the splash so that back does not return to it.
 */
package app.listener;

import android.content.Intent;
import android.media.MediaPlayer;

import com.solvaren.yabantv.Activity.MainActivity;

public class SplashVideoCompletionListener implements MediaPlayer.OnCompletionListener{
    public final SplashVideoTask task;

    public SplashVideoCompletionListener(SplashVideoTask task){
        this.task = task;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent(this.task.activity, MainActivity.class);
        this.task.activity.startActivity(intent);
        this.task.activity.finish();
    }
}
