package app.fragment;

import base.registry.AppRegistry;

/**
 * ScheduleFragment posts this with a 100 ms delay. It uses the same (dayOfWeek()+5)%7 tab index as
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
        fragment.tabs.getTabAt((AppRegistry.dayOfWeek() + 5) % 7).select();
    }
}
