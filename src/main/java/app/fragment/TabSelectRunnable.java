package app.fragment;

import app.util.AppRegistry;

/**
 * ScheduleFragment posts this with a 100 ms delay. It uses the same dayOfWeek() - 2 tab index as
 * the first setup.
 */
public class TabSelectRunnable implements Runnable{

    public final ScheduleFragment fragment;

    public TabSelectRunnable(ScheduleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tabs.c(AppRegistry.dayOfWeek() - 2).a();
    }
}
