package com.solvaren.yabantv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.Activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ChannelServer;

/** Shared test support: the stub channel server, the app's start, and waiting for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ChannelServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ChannelServer.start();
        }
        System.setProperty("yabantv.config.url", server.configUrl());
        System.setProperty("vimeo.player.host", server.baseUrl().substring(0, server.baseUrl().length() - 1));
    }

    /** Replies still in flight land in this test's looper, which Robolectric clears, not in the next test's. */
    @After
    public void letRepliesLand() throws InterruptedException {
        Thread.sleep(200);
    }

    /** Runs the main looper until the condition holds, so that replies from background threads arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitFor, moving the looper's clock on 100 ms a round, for work the app posts with a delay. */
    public static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Chooses a drawer entry as the navigation view hands it to MainActivity. */
    public static void nav(MainActivity main, int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
    }

    /** The app's start: the splash stores the API base, its clip ends, MainActivity opens. */
    public static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> prefs(splash).contains("api_url"));
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);
        return follow(splash, MainActivity.class);
    }

    /** Opens the activity that the given one started last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
