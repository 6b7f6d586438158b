package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.Activity.ProgramDetailActivity;

public class ProgramTabListener implements TabLayout.c_2{
    public final ViewPager pager;

    public ProgramTabListener(ProgramDetailActivity context, ViewPager pager){
        this.pager = pager;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // Keeps the pager in step with the tabs: the tab's d value is used as the page index.
        pager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
