package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.Activity.ProgramDetailActivity;

public class ProgramTabListener implements TabLayout.OnTabSelectedListener{
    public final ViewPager pager;

    public ProgramTabListener(ProgramDetailActivity context, ViewPager pager){
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with the tabs: the tab's position is used as the page index.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
