/*
 * Tab listener for ScheduleFragment: on selection it stores the tab text in lower case as
 * ScheduleFragment.currentDay and replaces frameLayout with a fresh StreamListFragment, adding
 * each swap to the back stack.
 */
package app.fragment;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.R;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final ScheduleFragment fragment;

    public TabSelectListener(ScheduleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only PZT reloads on reselect. It is the first tab added, so it starts selected, and when
        // today maps to tab 0 the delayed select() arrives here instead of at onTabSelected.
        if (tab.getText().equals("PZT")) {
            ScheduleFragment.currentDay = tab.getText().toString().toLowerCase();
            StreamListFragment listFragment = new StreamListFragment();
            androidx.fragment.app.FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, listFragment, "findThisFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ScheduleFragment.currentDay = tab.getText().toString().toLowerCase();
        StreamListFragment listFragment = new StreamListFragment();
        androidx.fragment.app.FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, listFragment, "findThisFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
