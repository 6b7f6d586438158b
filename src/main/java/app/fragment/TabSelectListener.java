package app.fragment;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.R;

/**
 * Replaces the list with a new StreamListFragment. currentDay must be set first, because that
 * fragment reads it when it creates its view.
 */
public class TabSelectListener implements TabLayout.c_2 {

    public final ScheduleFragment fragment;

    public TabSelectListener(ScheduleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // In this callback only the "PZT" tab starts a reload.
        if (tab.b.equals("PZT")) {
            ScheduleFragment.currentDay = tab.b.toString().toLowerCase();
            StreamListFragment listFragment = new StreamListFragment();
            b.k.a.B transaction = fragment.e().e().a();
            transaction.a(R.id.frameLayout, listFragment, "findThisFragment");
            transaction.a((String) null);
            transaction.a();
        }
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // Lowercasing gives keys such as "pzt" or "ça", the same form as the entries in
        // ScheduleFragment.days.
        ScheduleFragment.currentDay = tab.b.toString().toLowerCase();
        StreamListFragment listFragment = new StreamListFragment();
        b.k.a.B transaction = fragment.e().e().a();
        transaction.a(R.id.frameLayout, listFragment, "findThisFragment");
        transaction.a((String) null);
        transaction.a();
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
