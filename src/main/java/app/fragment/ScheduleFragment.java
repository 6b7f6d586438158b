/*
 * Weekly schedule screen: builds seven day tabs, points them at today, and shows a
 * StreamListFragment in frameLayout for the day held in the static currentDay field.
 * StreamListFragment reads currentDay when it creates its view, so currentDay has to be set before
 * each list fragment is committed; TabSelectListener does the same on each tab change.
 * TabSelectRunnable selects today's tab 100 ms later, after the list is already shown.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.registry.AppRegistry;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.R;

public class ScheduleFragment extends androidx.fragment.app.Fragment {

    public TabLayout tabs;
    /**
     * Lower-case day codes indexed by dayOfWeek() - 1, starting from pzr; they match the
     * lower-cased tab texts that TabSelectListener stores.
     */
    public String[] days = {"pzr","pzt", "sa", "ça", "pe", "cu", "cts"};
    /**
     * Shared with StreamListFragment and TabSelectListener; it holds pzt until onCreateView sets
     * today's code.
     */
    public static String currentDay = "pzt";


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);
        tabs =  v.findViewById(R.id.tabs);

        //PZT : INDEX = 0
        TabLayout.Tab mondayTab = tabs.newTab();
        mondayTab.setText("PZT");
        tabs.addTab(mondayTab);


        //SA : INDEX = 1
        TabLayout.Tab tuesdayTab = tabs.newTab();
        tuesdayTab.setText("SA");
        tabs.addTab(tuesdayTab);

        //ÇA : INDEX = 2
        TabLayout.Tab wednesdayTab = tabs.newTab();
        wednesdayTab.setText("ÇA");
        tabs.addTab(wednesdayTab);

        //PE : INDEX = 3
        TabLayout.Tab thursdayTab = tabs.newTab();
        thursdayTab.setText("PE");
        tabs.addTab(thursdayTab);

        //CU : INDEX = 4
        TabLayout.Tab fridayTab = tabs.newTab();
        fridayTab.setText("CU");
        tabs.addTab(fridayTab);


        //CTS : INDEX = 5
        TabLayout.Tab saturdayTab = tabs.newTab();
        saturdayTab.setText("CTS");
        tabs.addTab(saturdayTab);


        //PZR : INDEX = 6
        TabLayout.Tab sundayTab = tabs.newTab();
        sundayTab.setText("PZR");
        tabs.addTab(sundayTab);


        tabs.setTabTextColors(getResources().getColor(android.R.color.white), getResources().getColor(R.color.colorAccent));
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab index is (dayOfWeek() + 5) % 7: PZT is index 0, PZR (Sunday) index 6.
        tabs.setScrollPosition((AppRegistry.dayOfWeek() + 5) % 7, 0.0f, true);
        // dayOfWeek() must return 1 to 7 here: 1 gives pzr and tab 6, 2 gives pzt and tab 0.
        currentDay = days[AppRegistry.dayOfWeek() - 1];
        StreamListFragment streamListFragment = new StreamListFragment();
        androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, streamListFragment, "findThisFragment");
        transaction.addToBackStack(null);
        transaction.commit();
        new Handler().postDelayed(new TabSelectRunnable(this), 100);
        // The listener is attached after the runnable is posted but before it runs, so the delayed
        // select() reaches it.
        tabs.setOnTabSelectedListener(new TabSelectListener(this));
        return v;
    }
}
