/*
 * Runs the main screen: a toolbar, a navigation drawer and one container, frameFragment, whose
 * fragment is replaced for each drawer section. AppRegistry.isOnline decides, at start and after
 * each selection, between showing the section's fragment and showing EmptyFragment. Social entries
 * pass their page through pendingUrl to an ACTION_VIEW intent. The live entries open
 * LiveStreamActivity only when online. Back needs two presses: the first press sets
 * backPressedOnce and schedules MainFlagResetTask 2000 ms later.
 */
package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import base.registry.AppRegistry;

import app.fragment.AddressFragment;
import app.fragment.EmptyFragment;
import app.fragment.HomeFragment;
import app.fragment.InfoFragment;
import app.fragment.NewsFragment;
import app.fragment.ProgramFragment;
import app.fragment.ScheduleFragment;
import app.fragment.VideoListFragment;
import app.listener.MainFlagResetTask;

import com.google.android.material.navigation.NavigationView;
import com.solvaren.yabantv.R;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the first back press outside the drawer. A second press while it is still true exits
     * the app.
     */
    public boolean backPressedOnce = false;
    /**
     * Static, and reassigned on every onCreate.
     */
    public static NavigationView navigationView;
    /**
     * Holds a social link only until it is launched, then returns to null. Offline, it is dropped,
     * so a later selection opens only what it asks for.
     */
    public String pendingUrl = null;


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Stays null for the social and live entries, so those selections replace no fragment.
        Fragment fragment = null;

        if (id == R.id.nav_home) {

            // Same title and leading spaces as onCreate sets, so returning to home looks like the
            // first screen.
            setTitle("  Sample Channel");

            fragment = new HomeFragment();

        } else if (id == R.id.nav_programs) {

            setTitle("  Programlar");
            fragment = new ProgramFragment();

        } else if (id == R.id.nav_news) {

            setTitle("  Haberler");
            fragment = new NewsFragment();

        } else if (id == R.id.nav_schedule) {
            setTitle("  Yay\u0131n Ak\u0131\u015f\u0131");

            fragment = new ScheduleFragment();

        } else if (id == R.id.nav_contact) {

            setTitle("  \u0130leti\u015fim");

            fragment = new AddressFragment();

        } else if (id == R.id.nav_videos) {

            setTitle("  Videolar");
            fragment = new VideoListFragment();

        } else if (id == R.id.nav_about_us) {

            setTitle("  Uygulama Hakk\u0131nda");
            fragment = new InfoFragment();

        } else if (id == R.id.nav_facebook) {
            pendingUrl = "https://www.facebook.com/samplechannel/";

        } else if (id == R.id.nav_twitter) {
            pendingUrl = "https://twitter.com/samplechannel";

        } else if (id == R.id.nav_youtube) {
            pendingUrl = "https://www.youtube.com/channel/UC0000000000000000000000";

        } else if (id == R.id.nav_live) {

            // When offline nothing is started here, and the check below shows EmptyFragment
            // instead.
            if (AppRegistry.isOnline(MainActivity.this)) {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                startActivity(intent);
            }

        }

        // Checked after the branch for every item. Offline, even a social or live tap replaces the
        // content with EmptyFragment, and the pending link is dropped.
        if (!AppRegistry.isOnline(MainActivity.this)) {

            showNoConnectionFragment();
            pendingUrl = null;

        } else {

            if (fragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // replace without addToBackStack, so back does not step through earlier sections;
                // it falls through to the double-press exit.
                ft.replace(R.id.frameFragment, fragment, null);
                ft.commit();
            }

            // Social menu entries open their page in an external app
            if (pendingUrl != null) {
                Intent ilgi = new Intent(Intent.ACTION_VIEW);
                ilgi.setData(Uri.parse(pendingUrl));
                // Opens the link in whichever app handles the URI. The field is cleared afterwards
                // so a later section tap does not reopen it.
                startActivity(ilgi);
                pendingUrl = null;
            }

        }


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes for every item. Returning true marks the tapped item as selected.
        drawer.closeDrawer(Gravity.START);

        return true;
    }


    /**
     * Shared by onCreate and onNavigationItemSelected to show the no-connection placeholder in the
     * same container.
     */
    public final void showNoConnectionFragment() {

        EmptyFragment emptyFragment = new EmptyFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameFragment, emptyFragment, null);
        ft.commit();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);


        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            // The display flags are combined with bitwise OR to show the logo, the home area, the
            // up affordance and the title together.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME
                    | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

            getSupportActionBar().setLogo(R.drawable.yaban_logo2);
            setTitle("  Sample Channel");
        }

            // Marks home as checked to match the HomeFragment loaded below when online.
            navigationView.setCheckedItem(R.id.nav_home);

            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            // The toggle listens to drawer slides so its icon animates with the drawer.
            drawer.addDrawerListener(toggle);

            // Sync the drawer indicator with the current drawer state
            toggle.syncState();

            navigationView.setNavigationItemSelectedListener(this);

        // Decides the first content: HomeFragment when online, otherwise the placeholder.
        if(AppRegistry.isOnline(MainActivity.this)) {
            HomeFragment fragment = new HomeFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.replace(R.id.frameFragment, fragment, null);

            ft.commit();

        }else{

            showNoConnectionFragment();
        }

    }


    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // An open drawer uses up the back press, and the exit counter is not touched.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            if (backPressedOnce) {
                super.onBackPressed();
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not just this screen.
                finishAffinity();
                return;
            }

            backPressedOnce = true;
            Toast.makeText(MainActivity.this, "Uygulamadan \u00e7\u0131kmak i\u00e7in geri tu\u015funa bir kez daha bas\u0131n\u0131z", Toast.LENGTH_SHORT).show();

            // The Handler uses the main thread's looper, so the task runs there 2000 ms later with
            // this activity.
            new Handler().postDelayed(new MainFlagResetTask(this), 2000);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        if (id == R.id.action_live_stream) {

            if (AppRegistry.isOnline(MainActivity.this)) {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                startActivity(intent);
            }

            // The tap is consumed even when offline, where nothing opens.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
