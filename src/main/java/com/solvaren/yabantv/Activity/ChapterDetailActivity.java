/*
 * Shows one chapter on a two-page tabbed screen: a detail fragment and a photo fragment. onCreate
 * copies the launching intent's "title" and "id" into static fields, so other code can read them
 * without a reference to the activity. It then builds tabs from tabTitles, gives
 * ChapterPagerAdapter the same page count, and links the tabs and the pager both ways. The options
 * menu handles up-navigation and opens the live stream or the main screen.
 */
package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.ChapterDetailFragment;
import app.fragment.PhotoFragment;
import app.listener.ChapterTabListener;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.R;

public class ChapterDetailActivity extends AppCompatActivity {

    /**
     * The order must match getItem: index 0 is the detail page and index 1 is the gallery page.
     */
    public String[] tabTitles = new String[]{"B\u00d6L\u00dcM DETAYI", "GALER\u0130"};
    /**
     * Static, so each launch overwrites the values left by the previous chapter. A missing "id"
     * extra becomes 0.
     */
    public static String chapterTitle;
    public static int chapterId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chapter_detail);

        if (getIntent() != null) {
            chapterTitle = getIntent().getStringExtra("title");
            setTitle(chapterTitle);
            chapterId = getIntent().getIntExtra("id",0);
        }

        // Shows the up arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /* Setup Tabs */
        final TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager below removes these tabs and refills the layout from the adapter's
        // getPageTitle, which reads the same array, so the titles stay the same.
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabTextColors(getResources().getColor(android.R.color.white), getResources().getColor(R.color.colorAccent));

        final ViewPager viewPager = findViewById(R.id.viewpager);
        // This is 2, the length of tabTitles, so getPageTitle never indexes past the array.
        int pageNumber = tabLayout.getTabCount();
        final ChapterPagerAdapter adapter = new ChapterPagerAdapter(getSupportFragmentManager(), pageNumber);
        viewPager.setAdapter(adapter);
        // Keeps the tab indicator in step when the user swipes the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Registered after the pager link, with this activity and the pager passed to
        // ChapterTabListener.
        tabLayout.setOnTabSelectedListener(new ChapterTabListener(this, viewPager));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.inner_page_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up closes this screen and returns to whatever launched it, instead of starting a
            // parent activity.
            finish();
            return true;
        }

        if (id == R.id.action_live) {
            Intent intent = new Intent(ChapterDetailActivity.this, LiveStreamActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_home) {
            // Starts a new MainActivity without intent flags, so this chapter screen stays in the
            // back stack under it.
            Intent intent = new Intent(ChapterDetailActivity.this, MainActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /* Tabs */

    public class ChapterPagerAdapter extends FragmentPagerAdapter {

        public int pageCount;

        /**
         * page is the number of pages getCount will report. The caller passes the tab count.
         */
        public ChapterPagerAdapter(FragmentManager fm, int page) {
            super(fm);
            this.pageCount = page;
        }

        @Override
        public int getCount() {
            return pageCount;
        }


        @Override
        public Fragment getItem(int position) {


            // Each call builds a new fragment. The default case returns a detail page, but with
            // pageCount 2 only positions 0 and 1 are requested.
            switch (position) {
                case 0:
                    ChapterDetailFragment chapterDetailFragment = new ChapterDetailFragment();
                    return chapterDetailFragment;
                case 1:
                    PhotoFragment photoFragment = new PhotoFragment();
                    return photoFragment;
                default:
                    ChapterDetailFragment defaultTab = new ChapterDetailFragment();
                    return defaultTab;

            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position is used directly as an array index, so pageCount must not exceed
            // tabTitles.length.
            return tabTitles[position];
        }


    }


}
