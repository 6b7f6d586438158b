/*
 * Shows a program on two tabs: a program home page and its chapter list. onCreate reads "title"
 * into an instance field and "id" into the static programId, so the tab fragments can read the id
 * without a reference to the activity. It then builds the tabs, passes their count to
 * ProgramPagerAdapter, links the tabs and the pager both ways, and registers ProgramTabListener.
 * Up-navigation finishes the activity.
 */
package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.ChapterListFragment;
import app.fragment.ProgramDetailFragment;
import app.listener.ProgramTabListener;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.R;

public class ProgramDetailActivity extends AppCompatActivity {

    /**
     * The order must match getItem: index 0 is the program page and index 1 is the chapter list.
     */
    public String[] tabTitles = new String[]{"ANASAYFA", "B\u00d6L\u00dcMLER"};

    public String title;
    /**
     * Static, so the next launch replaces it. A missing "id" extra becomes 0.
     */
    public static int programId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            programId = intent.getIntExtra("id",0);
        }


        // The action bar title is taken from the intent extra read above.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /* Setup Tabs */
        final TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager later removes these tabs and rebuilds them from getPageTitle, which
        // uses the same titles.
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabTextColors(getResources().getColor(android.R.color.white), getResources().getColor(R.color.colorAccent));

        final ViewPager viewPager = findViewById(R.id.viewpager);
        // This is 2, so getPageTitle's array lookup stays in range.
        int pageNumber = tabLayout.getTabCount();
        final ProgramPagerAdapter adapter = new ProgramPagerAdapter(getSupportFragmentManager(), pageNumber);
        viewPager.setAdapter(adapter);
        // Moves the tab indicator when the pager is swiped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // ProgramTabListener gets this activity and the pager.
        tabLayout.setOnTabSelectedListener(new ProgramTabListener(this , viewPager));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Returns to the launching screen instead of starting a parent activity.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /* Tabs */

    public class ProgramPagerAdapter extends FragmentPagerAdapter {

        public int pageCount;

        /**
         * page is the page count returned by getCount, which is the tab count here.
         */
        public ProgramPagerAdapter(FragmentManager fm, int page) {
            super(fm);
            this.pageCount = page;
        }

        @Override
        public int getCount() {
            return pageCount;
        }


        @Override
        public Fragment getItem(int position) {
            // A new fragment is built per call. Positions past 1 fall back to the program page,
            // but a count of 2 never asks for them.
            switch (position) {
                case 0:
                    ProgramDetailFragment programDetailFragment = new ProgramDetailFragment();
                    return programDetailFragment;
                case 1:
                    ChapterListFragment chapterFragment = new ChapterListFragment();
                    return chapterFragment;
                default:

                    ProgramDetailFragment defaultFragment = new ProgramDetailFragment();
                    return defaultFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitles directly, so pageCount must not exceed its length.
            return tabTitles[position];
        }

    }


}
