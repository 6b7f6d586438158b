/*
 * Robolectric tests of the schedule, live stream and video screens. The schedule tests check which
 * stream rows count as live, either against the device clock or under a time zone chosen so that
 * now is a fixed time of day, and which screen a row opens. The live stream tests check the
 * age-based cache prune, and the video tests check paging of the video list and which player each
 * video type opens. Helpers wait until the fragment held in the registry has loaded before reading
 * it, and advance the main looper so posted work runs.
 */
package com.solvaren.yabantv;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.*;

import app.adapter.*;
import app.fragment.*;
import app.listener.VimeoUrlCallback;
import base.registry.AppRegistry;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.Activity.*;
import com.solvaren.yabantv.Model.Stream;
import com.solvaren.yabantv.Model.Video;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import h.e_2;

public class ScheduleAndVideoTest extends AppTestBase {

    private static final List<String> PROGRAMS = asList("Gün Ortası", "Masada Ne Var?", "Akşam Bülteni",
            "Anadolu'nun Sesi", "Lezzet Durağı", "Doğanın İzinde");
    /**
     * Milliseconds in a day, used to age files and to find the current time of day.
     */
    private static final long DAY = 86400000L;

    /** Today's tab and streams; the row on air opens the live stream, another the program detail; tabs switch days. */
    @Test
    public void scheduleListsTodayAndOpensRows() {
        MainActivity main = startApp();
        // today maps dayOfWeek to a tab index by (d + 5) % 7; a value of 2 gives tab 0, which the
        // reselect test expects to be PZT.
        int h0 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), today = (AppRegistry.dayOfWeek() + 5) % 7;
        nav(main, R.id.nav_schedule);
        assertEquals("  Yayın Akışı", main.getTitle().toString());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(today, tabs.getSelectedTabPosition());
        StreamListFragment day = streams();
        int h1 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), live = -1;
        for (int i = 0; i < 24; i++) {
            View row = day.recyclerView.getChildAt(i);
            // Row i shows hour i and the program at (i + today) % 6; with today 3, row 4 shows
            // PROGRAMS[1], "Masada Ne Var?".
            assertEquals(asList(String.format("%02d:00", i), PROGRAMS.get((i + today) % 6)), texts(row));
            assertEquals(day.streams.get(i).getIsLive(), row.getBackground() != null);
            // Keeps the first live row; a second one sets 99, which matches neither hour, so
            // exactly one row may be live.
            if (day.streams.get(i).getIsLive()) live = live < 0 ? i : 99;
        }
        // h0 was read before the schedule opened and h1 after it loaded, so the check holds even
        // if an hour ended in between.
        assertTrue(live == h0 || live == h1);
        day.recyclerView.getChildAt(live).performClick();
        assertEquals(LiveStreamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The row after the live one, wrapping 23 to 0, must open that program's detail.
        int other = (live + 1) % 24, program = (other + today) % 6;
        day.recyclerView.getChildAt(other).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Id and title are compared joined: program 1 is expected as "2Masada Ne Var?", the
        // 1-based id then the name.
        assertEquals(program + 1 + PROGRAMS.get(program), detail.getIntExtra("id", 0) + detail.getStringExtra("title"));

        int next = (today + 1) % 7;
        tabs.getTabAt(next).select();
        day = streams();
        assertEquals(asList("00:00", PROGRAMS.get(next % 6)), texts(day.recyclerView.getChildAt(0)));
        for (Stream s : day.streams) assertFalse(s.getIsLive());
    }

    /** Rule: live rows (same-hour slot ends exclusively; start-hour, end-hour and between cases; a row bound again to a
     *  stream not on air loses the gradient); "24:00" shows as "00:00". */
    @Test
    public void liveRowsAndMidnightLabel() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // a zone in which it is now 12:30:01, so no hour or minute ends during the test
            TimeZone.setDefault(new SimpleTimeZone((int) (45001000L - new Date().getTime() % DAY), "T"));
            Calendar cal = Calendar.getInstance();
            int h = cal.get(Calendar.HOUR_OF_DAY), m = cal.get(Calendar.MINUTE);
            String d = new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
            ArrayList<Stream> streams = new ArrayList<>();
            // With now at 12:30 the slots are, in order: 12:30 to 12:31 (live, starts now), 12:29
            // to 12:30 (ends now, not live), 12:30 to 13:00 (live), 12:31 to 13:00 (not yet),
            // 11:00 to 12:31 (live), 11:00 to 12:30 (not live), the "24:00" slot (not live,
            // labelled "00:00") and 11:00 to 13:00 (live).
            for (String[] slot : new String[][] {{t(h, m), t(h, m + 1)}, {t(h, m - 1), t(h, m)}, {t(h, m), t(h + 1, 0)},
                    {t(h, m + 1), t(h + 1, 0)}, {t(h - 1, 0), t(h, m + 1)}, {t(h - 1, 0), t(h, m)}, {"24:00", "24:30"},
                    {t(h - 1, 0), t(h + 1, 0)}}) {
                Stream s = new Stream();
                s.start_event = d + slot[0] + ":00";
                s.end_event = d + slot[1] + ":00";
                streams.add(s);
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = bind(new RecyclerView(main), new StreamAdapter(main, streams));
            List<Boolean> live = new ArrayList<>();
            for (int i = 0; i < streams.size(); i++) {
                live.add(streams.get(i).getIsLive());
                assertEquals(live.get(i), list.getChildAt(i).getBackground() != null);
            }
            assertEquals(asList(true, false, true, false, true, false, false, true), live);
            assertEquals(singletonList("00:00"), texts(list.getChildAt(6)));
            // The row that started an hour earlier shows only its start time, "11:00".
            assertEquals(singletonList(t(h - 1, 0)), texts(list.getChildAt(4)));
            // Row 0 is rebound to a stream that is not live; its view must lose the gradient it
            // had.
            streams.set(0, streams.get(1));
            list.getAdapter().notifyDataSetChanged();
            assertNull(list.getChildAt(0).getBackground());
        } finally {
            // Restoring the zone keeps the shifted clock out of other tests.
            TimeZone.setDefault(saved);
        }
    }

    /** Rule: reselecting a tab reloads the list only for PZT. */
    @Test
    public void reselectReloadsOnlyMonday() {
        MainActivity main = startApp();
        nav(main, R.id.nav_schedule);
        TabLayout tabs = main.findViewById(R.id.tabs);
        Object[] shown = new Object[4];
        streams(); // replies go to the latest list: let each land before the next tab
        for (int i = 0; i < 4; i++) {
            // Tab 1 is selected and then reselected, then tab 0 the same way; the registry's list
            // object is recorded after each.
            tabs.getTabAt(i < 2 ? 1 : 0).select();
            streams();
            shown[i] = AppRegistry.serviceTarget;
        }
        // Reselecting tab 1 keeps the same list, switching to tab 0 replaces it, and reselecting
        // tab 0 replaces it again.
        assertSame(shown[0], shown[1]);
        assertNotSame(shown[1], shown[2]);
        assertNotSame(shown[2], shown[3]);
        assertEquals("pzt", ScheduleFragment.currentDay);
    }

    /** The live stream screen deletes day-old cache files, logs the count and loads the embed page. */
    @Test
    public void liveStreamPrunesCacheAndLoadsEmbed() throws Exception {
        MainActivity main = startApp();
        // One file two days old and one just written; only the first must be gone once the live
        // screen opens.
        File old = touch(new File(main.getCacheDir(), "old"), 2), fresh = touch(new File(main.getCacheDir(), "fresh"), 0);
        nav(main, R.id.nav_live);
        LiveStreamActivity live = follow(main, LiveStreamActivity.class);
        assertTrue(!old.exists() && fresh.exists());
        assertTrue(ShadowLog.getLogsForTag("LiveStreamActivity").stream().anyMatch(l -> l.msg.endsWith("completed, 1 files deleted")));
        assertEquals("https://canlitv.com/embed/?id=12044&autoplay=1", shadowOf(live.webView).getLastLoadedUrl());
    }

    /** Rule: the prune deletes only entries older than the given days, in sub-folders too; 0 for a root that is no folder. */
    @Test
    public void cachePruneDeletesOnlyExpired() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p"), sub = new File(root, "sub");
        File empty = new File(root, "empty"), old = new File(root, "old"), oldInSub = new File(sub, "old");
        assertTrue(sub.mkdirs() && empty.mkdirs());
        File young = touch(new File(root, "young"), 0.99), youngInSub = touch(new File(sub, "young"), 0);
        touch(empty, 2);
        touch(old, 2);
        touch(oldInSub, 2);
        // Nothing is three days old, so the first call deletes nothing; the one-day call removes
        // old, oldInSub and the two-day-old empty folder, three entries, while young at 0.99 days
        // and sub stay.
        assertEquals(0, LiveStreamActivity.deleteOldFiles(root, 3));
        assertEquals(3, LiveStreamActivity.deleteOldFiles(root, 1));
        assertTrue(!old.exists() && !oldInSub.exists() && !empty.exists());
        assertTrue(young.exists() && youngInSub.exists() && sub.exists());
        // A plain file as root and a missing path both give 0, and the file itself is not deleted.
        assertEquals(0, LiveStreamActivity.deleteOldFiles(touch(old, 2), 1));
        assertEquals(0, LiveStreamActivity.deleteOldFiles(new File(root, "missing"), 1));
        assertTrue(old.exists());
    }

    /** Videos come 10 a page with a loading row, a failed page is asked for again, paging stops after the short
     *  page; type 1 opens YouTube, 2 Vimeo. */
    @Test
    public void videoListPagesAndOpensPlayers() {
        MainActivity main = startApp();
        VideoListFragment videos = videos(main);
        RecyclerView list = videos.recyclerView;
        assertEquals(singletonList("Kanal tanıtım filmi"), texts(list.getChildAt(0)));
        // Page 2 is first asked for from the refused address; after the failure the list must fall
        // back to 10 rows and page to 1.
        prefs(main).edit().putString("api_url", "http://127.0.0.1:1/").commit();
        list.scrollBy(0, 100000);
        waitFor(() -> list.getChildCount() == 10 && videos.page == 1);
        prefs(main).edit().putString("api_url", server.baseUrl()).commit();
        list.scrollBy(0, 100000);
        assertEquals(11, list.getChildCount());
        // The same page asked for again from the server: index 10 holds a null entry drawn as the
        // loading row.
        assertTrue(videos.videos.get(10) == null && list.getChildAt(10).findViewById(R.id.progressBar).isShown());
        // Idles the looper in steps so the delayed reply can land before loading is checked again.
        waitFor(() -> {
            idle(100);
            return !videos.loading;
        });
        // Page 2 brings four videos, fewer than a page, so the list ends at 14 and the later
        // scroll leaves it and page 2 unchanged.
        assertEquals(14, list.getChildCount());
        assertEquals(singletonList("Film festivali gala gecesi"), texts(list.getChildAt(13)));
        idle(50);
        list.scrollBy(0, 100000);
        assertEquals(14, list.getChildCount());
        assertEquals(2, videos.page);
        assertPlayer(main, list, 0, YoutubePlayerActivity.class, "yabanTv0001");
        assertPlayer(main, list, 1, VimeoPlayerActivity.class, "76979871");
    }

    /** The Vimeo player plays the 720p stream and closes at its end; the YouTube player loads the video. */
    @Test
    public void playersPlayTheChosenVideo() {
        MainActivity main = startApp();
        RecyclerView list = videos(main).recyclerView;
        list.getChildAt(1).findViewById(R.id.relProgram).performClick();
        VimeoPlayerActivity vimeo = follow(main, VimeoPlayerActivity.class);
        ShadowVideoView video = shadowOf((VideoView) vimeo.findViewById(R.id.videoView));
        // The URI is set only after a reply, so it is awaited; it must be the 720p file.
        waitFor(() -> video.getVideoURIString() != null);
        assertEquals(server.baseUrl() + "media/76979871-720p.mp4", video.getVideoURIString());
        // The listeners are called by hand: preparing must start playback, completion must stop it
        // and finish the screen.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(video.getCurrentVideoState() == ShadowVideoView.START && !vimeo.isFinishing());
        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertTrue(vimeo.isFinishing() && video.getCurrentVideoState() == ShadowVideoView.STOP);

        list.getChildAt(0).findViewById(R.id.relProgram).performClick();
        YoutubePlayerActivity youtube = follow(main, YoutubePlayerActivity.class);
        assertEquals(singletonList("YouTube: yabanTv0001"), texts(youtube.youTubePlayerView));
    }

    /** Rule: only type 1 opens YouTube, any other type Vimeo; a Vimeo answer without a 720p stream plays nothing. */
    @Test
    public void videoTypesAndVimeoWithout720p() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<Video> videos = new ArrayList<>();
        // Types 0 to 3, each with url_id "v" + type, so each row's intent can be matched to its
        // video.
        for (int type = 0; type < 4; type++) {
            videos.add(new Video());
            videos.get(type).type = type;
            videos.get(type).url_id = "v" + type;
        }
        RecyclerView list = bind(new RecyclerView(main), new VideoAdapter(main, videos));
        for (int type = 0; type < 4; type++) {
            assertPlayer(main, list, type, type == 1 ? YoutubePlayerActivity.class : VimeoPlayerActivity.class, "v" + type);
        }

        Intent unknown = new Intent(main, VimeoPlayerActivity.class).putExtra("url", "0");
        VimeoPlayerActivity vimeo = Robolectric.buildActivity(VimeoPlayerActivity.class, unknown).setup().get();
        e_2 answer = new e_2();
        // The answer holds only a "360p" entry, so no URI may be set once the main looper has run.
        answer.a = Collections.singletonMap("360p", server.baseUrl() + "media/0-360p.mp4");
        new VimeoUrlCallback(vimeo).a(answer);
        idle(0);
        assertNull(shadowOf((VideoView) vimeo.findViewById(R.id.videoView)).getVideoURIString());
    }

    /**
     * Advances the main looper's clock by ms, running work posted for that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits until the fragment held in the registry has its adapter and its first stream belongs
     * to the day now selected, so a reply for an earlier tab is not taken for the current one.
     */
    private static StreamListFragment streams() {
        waitFor(() -> {
            StreamListFragment f = (StreamListFragment) AppRegistry.serviceTarget;
            return f.adapter != null && f.streams.get(0).day.equals(ScheduleFragment.currentDay);
        });
        return (StreamListFragment) AppRegistry.serviceTarget;
    }

    /**
     * Opens the video page, checks its title and waits for the adapter; the short idle lets posted
     * work run before rows are read.
     */
    private static VideoListFragment videos(MainActivity main) {
        nav(main, R.id.nav_videos);
        assertEquals("  Videolar", main.getTitle().toString());
        VideoListFragment f = (VideoListFragment) AppRegistry.loggerTarget;
        waitFor(() -> f.adapter != null);
        idle(50);
        return f;
    }

    private static void assertPlayer(MainActivity main, RecyclerView list, int row, Class<?> player, String url) {
        list.getChildAt(row).findViewById(R.id.relProgram).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(player.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
    }

    /**
     * A RecyclerView lays out no children without a layout manager, so one is set before the
     * adapter.
     */
    private static RecyclerView bind(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    private static String t(int h, int m) {
        return String.format("%02d:%02d", h, m);
    }

    /**
     * Creates f if missing and dates it daysOld days back; fractions work, so 0.99 is just under a
     * day.
     */
    private static File touch(File f, double daysOld) throws Exception {
        assertTrue((f.exists() || f.createNewFile()) && f.setLastModified(new Date().getTime() - (long) (daysOld * DAY)));
        return f;
    }
}
