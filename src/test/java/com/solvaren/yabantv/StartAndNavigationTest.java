/*
 * Robolectric tests that drive the app from SplashActivity into MainActivity and check its
 * screens, links and back handling. The splash stores api_url and plays a clip, and endClip fakes
 * the clip's completion to reach MainActivity. From there the tests open the drawer through the
 * toolbar's navigation button and click rows (select), advance the paused main looper with
 * idleFor, and read which view sits in frameFragment, which menu item is checked, the toolbar
 * title and the next started intent. The network is switched through the shadow
 * ConnectivityManager. A failed configuration is forced through the yabantv.config.url system
 * property, which is restored in a finally block.
 */
package com.solvaren.yabantv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.drawerlayout.widget.DrawerLayout;
import app.fragment.*;
import base.registry.AppRegistry;
import com.solvaren.yabantv.Activity.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

public class StartAndNavigationTest extends AppTestBase {
    static final String EXIT = "Uygulamadan çıkmak için geri tuşuna bir kez daha basınız";
    static final String CONFIG_FAILED = "Hata Oluştu. İnternet Bağlantınızı Kontrol Edip Tekrar Deneyiniz.";

    /** The splash stores api_url and plays its clip; when it ends, MainActivity opens and the splash finishes. */
    @Test
    public void startStoresApiUrlPlaysClipAndOpensMain() {
        // setup() runs the create, start and resume steps; api_url is written later, so the check
        // polls with waitFor instead of reading it at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> prefs(splash).contains("api_url"));
        assertEquals(server.baseUrl(), prefs(splash).getString("api_url", null));
        ShadowVideoView clip = shadowOf(splash.videoView);
        assertEquals("android.resource://" + splash.getPackageName() + "/" + R.raw.splash, clip.getVideoURIString());
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
        MainActivity main = endClip(splash);
        waitFor(() -> homeLoaded(main));
    }

    /** The home sections (again three when the chain restarts), the ad banner and its link, a news and a program
     *  tile, both "more" links. */
    @Test
    public void homeSectionsAdTilesAndMoreLinks() {
        MainActivity main = startApp();
        waitFor(() -> homeLoaded(main) && vis(main, R.id.ivAdv) == View.VISIBLE);
        ViewGroup home = main.findViewById(R.id.recyclerHome);
        // The test relies on the home fragment being the object held in AppRegistry.codedSink; a
        // different registered sink makes this cast throw.
        HomeFragment fragment = (HomeFragment) AppRegistry.codedSink;
        // Keeping the old programs reference lets the wait below detect that the re-requested
        // chain has replaced the field, after which the home must still hold exactly three
        // sections.
        Object programs = fragment.programs;
        AppRegistry.requestNews(main, 1, fragment, 0);
        waitFor(() -> fragment.programs != programs);
        assertEquals(3, home.getChildCount());
        // The first section, unlike the other two, carries neither a section title nor a "Tümü"
        // link.
        assertFalse(texts(home.getChildAt(0)).contains("Son Haberler") || texts(home.getChildAt(0)).contains("Tümü"));
        assertEquals(Arrays.asList("Güncel", "Tümü"), texts(home.getChildAt(1)).subList(0, 2));
        assertEquals(Arrays.asList("Popüler Programlar", "Tümü"), texts(home.getChildAt(2)).subList(0, 2));
        main.findViewById(R.id.ivAdv).performClick();
        assertEquals("http://www.example.com", next(main).getDataString());
        // Each tile is the first child of its section's recyclerImageSlider: section 2 holds
        // programs and section 1 holds news.
        View program = tile(home, 2, R.id.relProgram), news = tile(home, 1, R.id.relativeNews);
        program.performClick();
        assertEquals(text(program, R.id.tvProgramTitle), follow(main, ProgramDetailActivity.class).getActionBar().getTitle().toString());
        news.performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        // The detail title is filled in asynchronously, so it is polled rather than read once.
        waitFor(() -> text(news, R.id.tvNewsTitle).equals(detail.titleView.getText().toString()));

        home.getChildAt(1).findViewById(R.id.tvMore).performClick();
        // idleFor(0) runs the tasks already posted to the main looper, which the "more" click
        // needs before the news screen is in place.
        idleFor(0);
        assertScreen(main, R.id.recyclerNews, R.id.nav_news, "Haberler");
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.recyclerNews)).getChildCount() > 0);
        select(main, R.id.nav_home);
        waitFor(() -> homeLoaded(main));
        ((ViewGroup) main.findViewById(R.id.recyclerHome)).getChildAt(2).findViewById(R.id.tvMore).performClick();
        idleFor(0);
        assertScreen(main, R.id.recyclerProgram, R.id.nav_programs, "Programlar");
    }

    /** The navigation icon opens the drawer; each entry shows its screen and title or opens its page. */
    @Test
    public void drawerEntriesShowScreensAndOpenPages() {
        MainActivity main = startApp();
        waitFor(() -> homeLoaded(main));
        // Each pair is a menu item and a view found only on its screen; titles is index-aligned
        // with pages, and home comes last so the loop ends back on the home screen.
        int[][] pages = {{R.id.nav_programs, R.id.recyclerProgram}, {R.id.nav_news, R.id.recyclerNews}, {R.id.nav_schedule, R.id.tabs},
                {R.id.nav_contact, R.id.recyclerAddress}, {R.id.nav_videos, R.id.recyclerVideo}, {R.id.nav_about_us, R.id.ivDeveloper},
                {R.id.nav_home, R.id.recyclerHome}};
        String[] titles = {"Programlar", "Haberler", "Yayın Akışı", "İletişim", "Videolar", "Uygulama Hakkında", "Sample Channel"};
        for (int i = 0; i < pages.length; i++) {
            select(main, pages[i][0]);
            assertScreen(main, pages[i][1], pages[i][0], titles[i]);
            // Advancing the clock by one second between selections lets each screen's delayed work
            // run before the next entry is chosen.
            idleFor(1000);
        }
        int[] social = {R.id.nav_facebook, R.id.nav_twitter, R.id.nav_youtube};
        String[] hosts = {"www.facebook.com", "twitter.com", "www.youtube.com"};
        for (int i = 0; i < 3; i++) {
            select(main, social[i]);
            assertEquals(hosts[i], next(main).getData().getHost());
        }
        select(main, R.id.nav_live);
        assertEquals(LiveStreamActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Reload shows the spinner, a second later hidden again, with home only when online. */
    @Test
    public void placeholderReloadShowsHomeWhenOnline() {
        // The app starts with no active network, so the placeholder with btnReload shows; the
        // previous network info is kept to restore later.
        NetworkInfo online = setNetwork(null);
        MainActivity main = startApp();
        idleFor(0);
        View spinner = main.findViewById(R.id.progress);
        main.findViewById(R.id.btnReload).performClick();
        // The spinner shows immediately on reload and is hidden once 1000 ms have passed.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idleFor(1000);
        assertEquals(View.GONE, spinner.getVisibility());
        // Still offline, the placeholder stays in place after the reload.
        assertNotNull(main.findViewById(R.id.btnReload));
        setNetwork(online);
        main.findViewById(R.id.btnReload).performClick();
        // Online, the spinner is still visible at 999 ms and hidden at 1000 ms, so the hide falls
        // exactly one second after the click.
        idleFor(999);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idleFor(1);
        assertEquals(View.GONE, spinner.getVisibility());
        waitFor(() -> homeLoaded(main));
    }

    /** The toolbar's live action opens the live stream; back closes the drawer, then warns, then leaves. */
    @Test
    public void liveActionAndBackPresses() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_live_stream);
        assertEquals(LiveStreamActivity.class.getName(), next(main).getComponent().getClassName());
        // The navigation button opens the drawer, so the first back only closes it and shows no
        // toast.
        navButton(main).performClick();
        main.onBackPressed();
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The second back shows the exit warning but does not finish; only the third finishes.
        main.onBackPressed();
        assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A failed configuration shows the toast, keeps api_url; with none stored nothing is requested. */
    @Test
    public void failedConfigurationKeepsApiUrlAndWithoutOneNothingIsRequested() throws Exception {
        // Pointing the configuration request at a path the server does not serve makes the splash
        // show CONFIG_FAILED; the finally block restores server.configUrl() so later tests get a
        // working configuration.
        System.setProperty("yabantv.config.url", server.baseUrl() + "api/v1/missing");
        try {
            Context app = RuntimeEnvironment.getApplication();
            // commit() writes synchronously, so api_url is stored before the splash starts.
            prefs(app).edit().putString("api_url", server.baseUrl()).commit();
            MainActivity kept = endClip(failedSplash());
            assertEquals(server.baseUrl(), prefs(app).getString("api_url", null));
            // With an api_url kept from before, the home screen still loads after the failed
            // configuration.
            waitFor(() -> homeLoaded(kept));

            prefs(app).edit().clear().commit();
            MainActivity main = endClip(failedSplash());
            // With nothing stored beforehand, the failure leaves api_url unset.
            assertFalse(prefs(app).contains("api_url"));
            // Resetting the toast here means any toast seen below would come from the main screen,
            // not from the splash.
            ShadowToast.reset();
            settle();
            assertEquals(View.VISIBLE, vis(main, R.id.progress));
            // Without an api_url the spinner stays up and the home list gets no sections, and
            // switching to news behaves the same with no toast.
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.recyclerHome)).getChildCount());
            select(main, R.id.nav_news);
            settle();
            assertEquals(View.VISIBLE, vis(main, R.id.progress));
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("yabantv.config.url", server.configUrl());
        }
    }

    /** Offline, every drawer entry and the live action show only the placeholder; no social page opens later. */
    @Test
    public void offlineEveryDrawerEntryShowsPlaceholder() {
        MainActivity main = startApp();
        NetworkInfo online = setNetwork(null);
        // The loop covers every drawer item, including the social and live entries, and each must
        // show only the placeholder and start no activity.
        Menu menu = MainActivity.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            select(main, menu.getItem(i).getItemId());
            assertNotNull(main.findViewById(R.id.btnReload));
            assertNull(main.findViewById(R.id.recyclerHome));
            assertNull(next(main));
        }
        shadowOf(main).clickMenuItem(R.id.action_live_stream);
        assertNull(next(main));
        setNetwork(online);
        // Once back online, selecting programs must still start nothing, so none of the social
        // entries chosen offline opens late.
        select(main, R.id.nav_programs);
        assertNull(next(main));
    }

    /** Rule: an error reply that lands after its screen was left (no activity) shows nothing and does not crash. */
    @Test
    public void errorReplyAfterLeavingShowsNothing() {
        // The fragments are created with new and never attached, so they have no activity when
        // these error callbacks arrive.
        String error = "Bir Hata Oluştu";
        new AddressFragment().onAddressesLoaded(error, 0);
        new ChapterListFragment().showIndexedMessage(error, 0, 0);
        new StreamListFragment().loadStreams(error, 0);
        new PhotoFragment().onImagesLoaded(error, 0, 2);
        new NewsFragment().showCodedMessage(error, 0, 0);
        new ProgramFragment().showTaggedMessage(error, 0, 0);
        new ProgramDetailFragment().showTaggedMessage(error, 0, 1);
        new ChapterDetailFragment().showIndexedMessage(error, 0, 1);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A second back within 2 s leaves the app; one after the 2 s reset warns again. */
    @Test
    public void secondBackLeavesOnlyWithinTwoSeconds() {
        // First back warns; 2000 ms later that warning has expired, so the next back (t=2000)
        // warns again instead of leaving.
        MainActivity main = startApp();
        main.onBackPressed();
        idleFor(2000);
        ShadowToast.reset();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
        // At t=3500 only 1500 ms have passed since the last warning, inside the two-second window,
        // so this back finishes the activity.
        idleFor(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** An ad without an image leaves the banner hidden; a link that has a scheme opens unchanged, an empty
     *  one nothing. */
    @Test
    public void adWithoutImageStaysHiddenAndSchemedLinkIsKept() {
        MainActivity main = startApp();
        waitFor(() -> homeLoaded(main) && vis(main, R.id.ivAdv) == View.VISIBLE);
        // A leading-comma field that ad() appends after "url", giving the ad an image.
        String image = ",\"resim_orj\":\"" + server.baseUrl() + "images/ad-2.png\"";
        ((HomeFragment) AppRegistry.messageSink).showMessage(ad(image, "https://a.example/"), 1);
        main.findViewById(R.id.ivAdv).performClick();
        // A link that already has a scheme is opened exactly as given.
        assertEquals("https://a.example/", next(main).getDataString());
        ((HomeFragment) AppRegistry.messageSink).showMessage(ad(image, ""), 1);
        main.findViewById(R.id.ivAdv).performClick();
        // An empty link makes the banner click start nothing.
        assertNull(next(main));
        // the new home screen's requests fail, so no reply of the server can show its banner
        prefs(main).edit().putString("api_url", server.baseUrl() + "missing/").commit();
        select(main, R.id.nav_home);
        // messageSink is read again because selecting home registers the new home fragment.
        HomeFragment home = (HomeFragment) AppRegistry.messageSink;
        home.showMessage(ad("", "www.example.org"), 1);
        // Without an image the banner stays GONE, even though a link is given.
        assertEquals(View.GONE, home.adImage.getVisibility());
    }

    /**
     * Builds the ad reply; for example ad("", "x") gives
     * {"data":{"ad":{"reklam_id":2,"url":"x"}}}. The url is inserted without escaping, so callers
     * pass plain URLs without quotes.
     */
    static String ad(String image, String url) {
        return "{\"data\":{\"ad\":{\"reklam_id\":2,\"url\":\"" + url + "\"" + image + "}}}";
    }

    static SplashActivity failedSplash() {
        // Reset first so a CONFIG_FAILED toast from an earlier splash cannot satisfy the wait
        // below.
        ShadowToast.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> CONFIG_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        return splash;
    }

    static MainActivity endClip(SplashActivity splash) {
        // The completion listener is called with a null player, as the clip ending would; the
        // splash must finish and MainActivity must be the activity it started.
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(splash.isFinishing());
        return follow(splash, MainActivity.class);
    }

    static boolean homeLoaded(MainActivity main) {
        ViewGroup home = main.findViewById(R.id.recyclerHome);
        // Returns false, not an exception, while another screen is shown; loaded means exactly
        // three sections and a hidden spinner.
        return home != null && home.getChildCount() == 3 && vis(main, R.id.progress) == View.GONE;
    }

    static View tile(ViewGroup home, int section, int id) {
        return ((ViewGroup) home.getChildAt(section).findViewById(R.id.recyclerImageSlider)).getChildAt(0).findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent next(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next one
        // and null once none is left; this is what makes the assertNull(next(main)) checks mean
        // that no activity started.
        return shadowOf(main).getNextStartedActivity();
    }

    static int vis(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    static void assertScreen(MainActivity main, int screen, int item, String title) {
        assertNotNull(main.findViewById(R.id.frameFragment).findViewById(screen));
        assertTrue(MainActivity.navigationView.getMenu().findItem(item).isChecked());
        // The title is trimmed before comparing, so surrounding spaces in the toolbar title do not
        // count.
        assertEquals(title, ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString().trim());
    }

    static View navButton(MainActivity main) {
        Toolbar bar = main.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is found by the toolbar's own navigation content description;
        // get(0) throws when no view matches.
        bar.findViewsWithText(found, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(found.get(0) instanceof ImageButton);
        return found.get(0);
    }

    static void select(MainActivity main, int id) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        navButton(main).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ArrayList<View> rows = new ArrayList<>();
        // The drawer row is found by the menu item's title text inside nav_view, and the first
        // match is clicked, as a user tap would be.
        main.findViewById(R.id.nav_view).findViewsWithText(rows, MainActivity.navigationView.getMenu().findItem(id).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // Runs the posted tasks so the drawer has closed and the chosen screen is in place before
        // the check below.
        idleFor(0);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo before = cm.getActiveNetworkInfo();
        // Null means no active network, which the app treats as offline; the value returned lets
        // callers restore the earlier state.
        shadowOf(cm).setActiveNetworkInfo(network);
        return before;
    }

    /**
     * Thirty rounds of a real 10 ms sleep followed by a looper idle take at least 300 ms, giving
     * work on other threads time to post results that the main looper then runs.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idleFor(0);
        }
    }

    static void idleFor(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then; 0
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
