package com.solvaren.yabantv.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.a.c_2;
import b.a.a.o;
import b.k.a.B;
import b.k.a.g_2;
import b.q.Q;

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

/**
 * Home screen with a navigation drawer. Each entry either swaps the fragment in frameFragment,
 * opens a social page in an external app, or starts the live stream.
 */
public class MainActivity extends o implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the first back press. A second press while it is still set exits the app.
     */
    public boolean backPressedOnce = false;
    public static NavigationView navigationView;
    /**
     * Holds a social link only until it is launched, then returns to null. Offline, it stays set
     * and opens on the next selection made while connected.
     */
    public String pendingUrl = null;


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Stays null for social and live entries, so no fragment replacement happens for them.
        g_2 fragment = null;

        if (id == R.id.nav_home) {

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

            // The live entry starts its activity only when this check passes. The check below
            // still runs afterwards.
            if (Q.a(MainActivity.this)) {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                startActivity(intent);
            }

        }

        // With no connection, every selection ends on the placeholder fragment, including social
        // and live entries.
        if (!Q.a(MainActivity.this)) {

            showNoConnectionFragment();

        } else {

            if (fragment != null) {
                B ft = e().a();
                ((b.k.a.a_2) ft).a(R.id.frameFragment, fragment, null);
                ft.a();
            }

            // Social menu entries open their page in an external app
            if (pendingUrl != null) {
                Intent ilgi = new Intent(Intent.ACTION_VIEW);
                ilgi.setData(Uri.parse(pendingUrl));
                startActivity(ilgi);
                pendingUrl = null;
            }

        }


        // The drawer closes in every case, whether or not a connection is available.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }


    /**
     * Puts the placeholder into frameFragment in place of whatever content it held.
     */
    public final void showNoConnectionFragment() {

        EmptyFragment emptyFragment = new EmptyFragment();
        B ft = e().a();
        ((b.k.a.a_2) ft).a(R.id.frameFragment, emptyFragment, null);
        ft.a();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        FrameLayout linear = (FrameLayout) findViewById(R.id.frameFragment);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);


        a(toolbar);

        if (j() != null) {

            j().a(15);

            j().c(R.drawable.yaban_logo2);
            setTitle("  Sample Channel");
        }

            // Matches the home fragment that is loaded at the end of onCreate.
            navigationView.setCheckedItem(R.id.nav_home);

            c_2 toggle = new c_2(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);

            // Sync the drawer indicator with the current drawer state
            toggle.a(toggle.b_4.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
            if (toggle.e) {
                b.a.c.a.f_2 arrowDrawable = toggle.c;
                int descriptionRes = toggle.b_4.isDrawerOpen(Gravity.START) ? toggle.g : toggle.f;
                if (!toggle.i && !toggle.a.a()) {
                    Log.w("ActionBarDrawerToggle",
                            "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                    toggle.i = true;
                }
                toggle.a.a(arrowDrawable, descriptionRes);
            }

            // Attached only after the drawer toggle is set up.
            navigationView.setNavigationItemSelectedListener(this);

        // Initial content is the home fragment when connected, otherwise the placeholder.
        if(Q.a(MainActivity.this)) {
            HomeFragment fragment = new HomeFragment();
            B ft = e().a();

            ((b.k.a.a_2) ft).a(R.id.frameFragment, fragment, null);

            ft.a();

        }else{

            showNoConnectionFragment();
        }

    }


    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // An open drawer consumes the back press without counting toward exit.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            if (backPressedOnce) {
                super.onBackPressed();
                // finishAffinity also closes the activities below this one in the task, so the
                // second press leaves the app rather than returning to a detail screen.
                finishAffinity();
                return;
            }

            backPressedOnce = true;
            Toast.makeText(MainActivity.this, "Uygulamadan \u00e7\u0131kmak i\u00e7in geri tu\u015funa bir kez daha bas\u0131n\u0131z", Toast.LENGTH_SHORT).show();

            // Exit window of 2000 ms. The reset task receives this activity.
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

            // Offline, the tap is consumed and nothing opens.
            if (Q.a(MainActivity.this)) {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                startActivity(intent);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
