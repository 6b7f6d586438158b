/*
 * Robolectric tests of the program screens: the program list with its category filter, the program
 * detail with "ANASAYFA" and "BÖLÜMLER" tabs, the chapter detail with its gallery, play button and
 * menu, and the retry toast on failures. Screens are reached by navigation from the main screen
 * through openPrograms and openProgramDetail, or started directly through open, which first stores
 * the "api_url" preference the screen's requests will use. Reply handlers are also fed JSON
 * directly to check how the screens react to empty, changed or unreadable replies.
 */
package com.solvaren.yabantv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.errors.*;
import app.fragment.ChapterDetailFragment;
import app.fragment.ProgramFragment;
import base.registry.AppRegistry;

import com.google.android.material.tabs.TabLayout;
import com.solvaren.yabantv.Activity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ProgramTest extends AppTestBase {

    /**
     * FIRST is the title handed to screens started through open and also the name the first
     * chapter is expected to show, so toolbar, list and viewer can all be checked against it.
     */
    static final String RETRY = "Hata Oluştu. Tekrar Deneyiniz", REFUSED = "http://127.0.0.1:1/", FIRST = "1. Bölüm: Kentin gündemi";

    /** The program list and its category filter; a program without an image shows none. */
    @Test
    public void programListWithCategoryFilter() throws Exception {
        MainActivity main = openPrograms(null);
        RecyclerView list = main.findViewById(R.id.recyclerProgram);
        main.findViewById(R.id.etCategory).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.findViewById(R.id.list);
        assertEquals(3, items.getAdapter().getCount());
        // Entry 2 of three is "Eğlence ve Belgesel"; the list must reload to its three programs.
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        assertEquals("Eğlence ve Belgesel", ((TextView) main.findViewById(R.id.etCategory)).getText().toString());
        settle(() -> count(list) == 3 && main.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Anadolu'nun Sesi", "Lezzet Durağı", "Doğanın İzinde"), texts(list));
        View image = list.getChildAt(0).findViewById(R.id.ivProgram);
        settle(() -> image.getBackground() != null);
        // After a reply holding one program with no image, the view checked above must lose its
        // picture rather than keep the old program's.
        new ProgramListHandler().a(new JSONObject("{\"data\":{\"programs\":[{\"name\":\"Yeni\"}]}}"));
        assertNull(image.getBackground());
    }

    /** "ANASAYFA" (picture, text, ad banner; an empty ad link opens nothing), "BÖLÜMLER" (the chapters); a
     *  chapter opens its detail. */
    @Test
    public void programDetailTabs() throws Exception {
        ProgramDetailActivity detail = openProgramDetail();
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertEquals(Arrays.asList("ANASAYFA", "BÖLÜMLER"), texts(tabs));
        View ad = detail.findViewById(R.id.ivAdv);
        // Waits until both the banner and the program picture are set before checking the page.
        settle(() -> ad.getBackground() != null && ((ImageView) detail.findViewById(R.id.ivProgramImage)).getDrawable() != null);
        assertTrue(((TextView) detail.findViewById(R.id.tvProgramText)).getText().toString().startsWith("Gün Ortası, hafta içi"));
        assertEquals(View.VISIBLE, ad.getVisibility());
        // An ad reply with an empty url; after it the banner click must start no activity.
        new AdHandler().a(new JSONObject("{\"data\":{\"ad\":{\"url\":\"\"}}}"));
        ad.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        tab(tabs, 1).performClick();
        RecyclerView chapters = detail.findViewById(R.id.recyclerVideo);
        assertEquals(Arrays.asList(FIRST, "2. Bölüm: Ulaşım"), texts(chapters));
        // Tapping the second chapter must open its detail with chapter id 2.
        chapters.getChildAt(1).findViewById(R.id.relProgram).performClick();
        follow(detail, ChapterDetailActivity.class);
        assertEquals(2, ChapterDetailActivity.chapterId);
    }

    /** Detail page and play button; the three-column gallery into the viewer; the live and home menu. */
    @Test
    public void chapterDetailGalleryAndMenu() {
        ProgramDetailActivity program = openProgramDetail();
        ((RecyclerView) program.findViewById(R.id.recyclerVideo)).getChildAt(0).findViewById(R.id.relProgram).performClick();
        ChapterDetailActivity detail = follow(program, ChapterDetailActivity.class);
        ChapterDetailFragment page = (ChapterDetailFragment) AppRegistry.indexedSink;
        // The chapter reply has been applied once its picture is set; only then are date, text and
        // title checked.
        settle(() -> page.chapterImage.getBackground() != null);
        assertEquals("2024-05-20 12:00:00", page.dateView.getText().toString());
        assertEquals("Belediye projeleri konuşuldu.", page.descriptionView.getText().toString());
        assertEquals(FIRST, page.toolbar.getTitle().toString());
        // This chapter's play button is expected to open the YouTube player with the video id as
        // "url" extra.
        page.fab.performClick();
        assertEquals("yabanTv0001", follow(detail, YoutubePlayerActivity.class).url);
        tab(detail.findViewById(R.id.tabs), 1).performClick();
        RecyclerView grid = detail.findViewById(R.id.recyclerPhoto);
        // Needs two children and a measured width, since the column check divides that width.
        settle(() -> count(grid) == 2 && grid.getWidth() > 0);
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        // Same top and a left edge at a third of the width show a three-column grid with the
        // second image in the second column.
        assertEquals(grid.getWidth() / 3, grid.getChildAt(1).getLeft());
        grid.getChildAt(1).findViewById(R.id.img1).performClick();
        FullScreenActivity viewer = follow(detail, FullScreenActivity.class);
        assertEquals(FIRST, viewer.getTitle().toString());
        assertEquals("2 / 2", viewer.imageCountView.getText().toString());
        assertEquals("Konuklar", viewer.descriptionView.getText().toString());
        // The toolbar menu: "live" must start the live stream screen and "home" the main screen.
        shadowOf(detail).clickMenuItem(R.id.action_live);
        assertEquals(LiveStreamActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        shadowOf(detail).clickMenuItem(R.id.action_home);
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Play rules: type 2 opens the Vimeo player, other types nothing; nothing before the detail arrives (failed: retry toast). */
    @Test
    public void playButtonFollowsTheChapterType() throws Exception {
        // Against the refused address the detail never arrives, so after the toast the play button
        // must start nothing.
        ChapterDetailActivity failed = open(ChapterDetailActivity.class, REFUSED, 2);
        ChapterDetailFragment page = (ChapterDetailFragment) AppRegistry.indexedSink;
        settle(() -> RETRY.equals(ShadowToast.getTextOfLatestToast()));
        page.fab.performClick();
        assertNull(shadowOf(failed).getNextStartedActivity());
        ChapterDetailActivity detail = open(ChapterDetailActivity.class, server.baseUrl(), 2);
        ChapterDetailFragment vimeo = (ChapterDetailFragment) AppRegistry.indexedSink;
        settle(() -> vimeo.chapter != null);
        vimeo.fab.performClick();
        // Chapter 2 has type 2, so the Vimeo player is started with the chapter's url.
        assertEquals("https://vimeo.com/76979871", follow(detail, VimeoPlayerActivity.class).url);
        // Replacing the chapter with one of type 3 makes the play button start nothing.
        new ChapterDetailHandler().a(new JSONObject("{\"data\":{\"chapter\":{\"id\":2,\"type\":3,\"video_url\":\"x\"}}}"));
        vimeo.fab.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Rule: a chapter reply that can't be read replaces the list with an empty one. */
    @Test
    public void unreadableChapterReplyGivesEmptyList() throws Exception {
        ProgramDetailActivity detail = open(ProgramDetailActivity.class, server.baseUrl(), 1);
        RecyclerView chapters = detail.findViewById(R.id.recyclerVideo);
        settle(() -> count(chapters) == 2);
        // This reply is expected to leave the list empty, dropping the two chapters shown before.
        new ChapterListHandler().a(new JSONObject("{\"data\":{\"chapter\":[]}}"));
        assertEquals(0, count(chapters));
    }

    /** Rule: tab and page stay in step on the program and the chapter screens. */
    @Test
    public void tabsAndPagesStayInStep() {
        // Both screens start directly with id 1 and are checked alike: a tab tap must move the
        // pager, and a pager move must select the tab.
        for (Activity screen : new Activity[] {open(ProgramDetailActivity.class, server.baseUrl(), 1), open(ChapterDetailActivity.class, server.baseUrl(), 1)}) {
            TabLayout tabs = screen.findViewById(R.id.tabs);
            ViewPager pager = screen.findViewById(R.id.viewpager);
            tab(tabs, 1).performClick();
            assertEquals(1, pager.getCurrentItem());
            pager.setCurrentItem(0);
            assertEquals(0, tabs.getSelectedTabPosition());
            assertTrue(tab(tabs, 0).isSelected());
        }
    }

    /** Rule: failed program list and program detail requests, and an unreadable program detail, show the retry toast. */
    @Test
    public void failedRequestsShowRetryToast() throws Exception {
        openPrograms(REFUSED);
        settle(() -> RETRY.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting between steps ensures each RETRY seen comes from the step just before it.
        ShadowToast.reset();
        open(ProgramDetailActivity.class, REFUSED, 1);
        settle(() -> RETRY.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // A program detail reply with no data must also raise the toast.
        new ProgramDetailHandler().a(new JSONObject("{}"));
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Like the news helper but for the program page: a non-null apiUrl is stored before
     * navigating, and only without it does the wait demand six programs and three category names.
     */
    private static MainActivity openPrograms(String apiUrl) {
        MainActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.progress).getVisibility() == View.GONE);
        if (apiUrl != null) {
            prefs(main).edit().putString("api_url", apiUrl).commit();
        }
        nav(main, R.id.nav_programs);
        settle(() -> main.findViewById(R.id.recyclerProgram) != null && (apiUrl != null
                || count(main.findViewById(R.id.recyclerProgram)) == 6 && ((ProgramFragment) AppRegistry.thirdSink).categoryNames.size() == 3));
        return main;
    }

    /**
     * Opens the first program's detail and returns once its chapter list shows two chapters.
     */
    private static ProgramDetailActivity openProgramDetail() {
        MainActivity main = openPrograms(null);
        ((RecyclerView) main.findViewById(R.id.recyclerProgram)).getChildAt(0).findViewById(R.id.relProgram).performClick();
        ProgramDetailActivity detail = follow(main, ProgramDetailActivity.class);
        settle(() -> count(detail.findViewById(R.id.recyclerVideo)) == 2);
        return detail;
    }

    /**
     * Stores apiUrl in the application's preferences before building the activity, so its first
     * requests go there, then starts it with the FIRST title and the given id and runs it through
     * setup until it is resumed and visible.
     */
    private static <T extends Activity> T open(Class<T> type, String apiUrl, int id) {
        prefs(RuntimeEnvironment.getApplication()).edit().putString("api_url", apiUrl).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", FIRST).putExtra("id", id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A TabLayout keeps its tab views in one strip, its first child; index picks the tab view to
     * click or inspect.
     */
    private static View tab(TabLayout tabs, int index) {
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }
}
