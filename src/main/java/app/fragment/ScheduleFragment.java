package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppRegistry;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.R;

public class ScheduleFragment extends b.k.a.g_2 {

    public TabLayout tabs;
    /**
     * This array is indexed by dayOfWeek() - 1 and starts at "pzr", while the tabs start at "PZT".
     * For dayOfWeek() == 3, the tab index is 1 ("SA") and days[2] is "sa".
     */
    public String[] days = {"pzr","pzt", "sa", "ça", "pe", "cu", "cts"};
    /**
     * Static, so it is shared by all instances. StreamListFragment appends it to its request path.
     */
    public static String currentDay = "pzt";


    @SuppressLint("WrongConstant")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);
        tabs =  v.findViewById(R.id.tabs);

        //PZT : INDEX = 0
        TabLayout.f_2 mondayTab = tabs.d();
        mondayTab.a("PZT");
        tabs.a(mondayTab);


        //SA : INDEX = 1
        TabLayout.f_2 tuesdayTab = tabs.d();
        tuesdayTab.a("SA");
        tabs.a(tuesdayTab);

        //ÇA : INDEX = 2
        TabLayout.f_2 wednesdayTab = tabs.d();
        wednesdayTab.a("ÇA");
        tabs.a(wednesdayTab);

        //PE : INDEX = 3
        TabLayout.f_2 thursdayTab = tabs.d();
        thursdayTab.a("PE");
        tabs.a(thursdayTab);

        //CU : INDEX = 4
        TabLayout.f_2 fridayTab = tabs.d();
        fridayTab.a("CU");
        tabs.a(fridayTab);


        //CTS : INDEX = 5
        TabLayout.f_2 saturdayTab = tabs.d();
        saturdayTab.a("CTS");
        tabs.a(saturdayTab);


        //PZR : INDEX = 6
        TabLayout.f_2 sundayTab = tabs.d();
        sundayTab.a("PZR");
        tabs.a(sundayTab);


        tabs.b(p().getColor(android.R.color.white), p().getColor(R.color.colorAccent));
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab index is dayOfWeek() - 2 because the PZT tab is index 0.
        tabs.a(AppRegistry.dayOfWeek() - 2, 0.0f, true);
        // Must be set before the StreamListFragment below is created, since that fragment reads
        // currentDay in its view setup.
        currentDay = days[AppRegistry.dayOfWeek() - 1];
        StreamListFragment streamListFragment = new StreamListFragment();
        b.k.a.B transaction = e().e().a();
        transaction.a(R.id.frameLayout, streamListFragment, "findThisFragment");
        transaction.a((String) null);
        transaction.a();
        // The same tab step runs again 100 ms later, in TabSelectRunnable.
        new Handler().postDelayed(new TabSelectRunnable(this), 100);
        tabs.setOnTabSelectedListener(new TabSelectListener(this));
        return v;
    }
}
