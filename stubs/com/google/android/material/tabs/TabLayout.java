// Stand-in for Material TabLayout: a scrolling row of TextView tabs, one selected, optionally in step with a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;

/**
 * No selection indicator is drawn here; the selected tab only gets the selected state and its text
 * colour.
 */
public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public class Tab {
        final TextView view;
        private CharSequence text;
        private int position = -1;

        Tab() {
            view = new TextView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setAllCaps(true);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabs;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            tabs = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (tabs.getSelectedTabPosition() != position && position < tabs.getTabCount()) tabs.getTabAt(position).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager pager;
    private ColorStateList colors;
    private int mode = MODE_FIXED;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setTabMode(MODE_FIXED);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        add(tab);
        if (tabs.size() == 1) selectTab(tab);
    }

    private void add(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        if (colors != null) tab.view.setTextColor(colors);
        strip.addView(tab.view, tabParams());
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        colors = new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {selectedColor, normalColor});
        for (Tab t : tabs) t.view.setTextColor(colors);
    }

    // Fixed: tabs share the width equally; scrollable: each tab as wide as its text.
    public void setTabMode(int mode) {
        this.mode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab t : tabs) t.view.setLayoutParams(tabParams());
    }

    private LinearLayout.LayoutParams tabParams() {
        return mode == MODE_FIXED ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f) : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    // Rebuilds the tabs from the pager's page titles; from then on a selected tab sets the pager's page and a selected
    // page selects its tab.
    public void setupWithViewPager(ViewPager viewPager) {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        // A listener added to a previously attached pager stays on it, unlike Material, which
        // removes it when switching pagers.
        if (viewPager != null && viewPager != pager) viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        pager = viewPager;
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // Tabs are built once here; Material would also rebuild them when the adapter's data
        // changes.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) add(newTab().setText(adapter.getPageTitle(i)));
        if (viewPager != null && getTabAt(viewPager.getCurrentItem()) != null) selectTab(getTabAt(viewPager.getCurrentItem()));
    }

    // Marks tab i as the selected one on screen and scrolls it into view; the selected tab and listeners are untouched.
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // positionOffset is ignored: the tab is centred whole, whereas Material scrolls part way
        // between tabs.
        Tab tab = getTabAt(position);
        if (tab == null) return;
        if (updateSelectedText) for (Tab t : tabs) t.view.setSelected(t == tab);
        reveal(tab);
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        reveal(tab);
        if (old != null && listener != null) listener.onTabUnselected(old);
        if (pager != null) pager.setCurrentItem(tab.position);
        if (listener != null) listener.onTabSelected(tab);
    }

    private void reveal(Tab tab) {
        scrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
    }
}
