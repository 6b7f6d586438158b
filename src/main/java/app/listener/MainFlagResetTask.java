/*
 * Clears the main activity's backPressedOnce flag when run, so the next back press is treated as a
 * first one again.
 */
package app.listener;

import com.solvaren.yabantv.Activity.MainActivity;

public class MainFlagResetTask implements Runnable{
    public final MainActivity activity;

    public MainFlagResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
