/*
 * Robolectric tests of the news screen: the paged list, its category dialog, the detail with its
 * image strip and ad banner, and the full-screen viewer. Tests reach a screen through openNews or
 * openDetail, which start the app, can first point the "api_url" preference at another address,
 * and wait for the first replies. Failure cases switch that preference to an address that refuses
 * connections, while other cases hand a reply straight to a handler to see how the screen reacts
 * to it.
 */
package com.solvaren.yabantv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.errors.NewsListHandler;
import app.errors.NewsDetailHandler;
import app.errors.NewsImagesHandler;
import app.fragment.NewsFragment;
import base.registry.AppRegistry;

import com.solvaren.yabantv.Activity.FullScreenActivity;
import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.Activity.NewsDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class NewsTest extends AppTestBase {

    /**
     * REFUSED names port 1 on the local host, where nothing listens, so any request sent there
     * fails and should raise the RETRY toast.
     */
    static final String RETRY = "Hata Oluştu. Tekrar Deneyiniz", REFUSED = "http://127.0.0.1:1/",
            TITLE = "Belediye yeni park projesini tanıttı";

    /** Page 1 of 10, a loading row on scrolling to the end, the next page, no paging after the short page 3. */
    @Test
    public void newsListPagesOnScroll() {
        MainActivity main = openNews(null);
        RecyclerView list = main.findViewById(R.id.recyclerNews);
        list.scrollBy(0, 100000);
        // Ten news plus the loading row shown while page 2 is on its way.
        assertEquals(11, count(list));
        settle(() -> count(list) == 20);
        list.scrollBy(0, 100000);
        // Page 3 holds only five news, so 25 ends the list and the next scroll must ask for
        // nothing.
        settle(() -> count(list) == 25);
        list.scrollBy(0, 100000);
        assertEquals(25, count(list));
        assertTrue(texts(list).contains("Kent ormanında fidan dikimi"));
    }

    /** The label opens "Hepsi" + categories; typing filters; a choice reloads; "Hepsi" = all; "TAMAM" closes. */
    @Test
    public void categoryDialogFiltersAndReloads() {
        MainActivity main = openNews(null);
        RecyclerView list = main.findViewById(R.id.recyclerNews);
        TextView label = main.findViewById(R.id.etCategory);
        AlertDialog dialog = openDialog(main);
        ListView items = dialog.findViewById(R.id.list);
        assertEquals(4, items.getAdapter().getCount());
        assertEquals("Hepsi", items.getAdapter().getItem(0));
        assertEquals("TAMAM", ((TextView) dialog.findViewById(R.id.close)).getText().toString());
        // "spo" narrows the dialog to the single "Spor" entry; tapping it must close the dialog
        // and reload the list.
        choose(dialog, "spo");
        assertFalse(dialog.isShowing());
        assertEquals("Spor", label.getText().toString());
        settle(() -> count(list) == 8);
        assertEquals("Yerel takım play-off biletini kaptı", texts(list).get(0));
        // With nothing typed, choose taps row 0 of the full list, "Hepsi", which must bring back
        // the unfiltered 10.
        choose(openDialog(main), null);
        assertEquals("Hepsi", label.getText().toString());
        settle(() -> count(list) == 10);
        dialog = openDialog(main);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Title, text, picture, the image strip with its dots, the ad banner and its link (none when empty). */
    @Test
    public void newsDetail() {
        NewsDetailActivity detail = openDetail();
        assertEquals(TITLE, detail.titleView.getText().toString());
        assertTrue(shadowOf(detail.webView).getLastLoadData().data.contains("yeni parkın projesini"));
        settle(() -> detail.newsImage.getBackground() != null && detail.adBanner.getBackground() != null);
        assertEquals(View.VISIBLE, detail.adBanner.getVisibility());
        int[] dots = {0};
        // A Canvas that only counts drawCircle calls; with three images the strip is expected to
        // paint four circles.
        detail.photoList.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots[0]++;
            }
        });
        assertEquals(3 + 1, dots[0]);
        detail.adBanner.performClick();
        assertEquals("http://www.example.com", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.showMessage("{\"data\":{\"ad\":{\"url\":\"\"}}}", 1);
        detail.adBanner.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** An image tap opens the viewer at it with "n / N" and its description; another page updates both. */
    @Test
    public void fullScreenViewer() {
        NewsDetailActivity detail = openDetail();
        // The second image (child 1) of three, hence "2 / 3" below.
        detail.photoList.getChildAt(1).findViewById(R.id.ivNews).performClick();
        FullScreenActivity viewer = follow(detail, FullScreenActivity.class);
        assertEquals(TITLE, viewer.getTitle().toString());
        assertEquals("2 / 3", viewer.imageCountView.getText().toString());
        assertEquals("Park alanının havadan görünümü", viewer.descriptionView.getText().toString());
        viewer.viewPager.setCurrentItem(2);
        assertEquals("3 / 3", viewer.imageCountView.getText().toString());
        assertEquals("Basın toplantısından bir kare", viewer.descriptionView.getText().toString());
    }

    /** Paging rules: only at the end, once while loading; the loading row gives way to the page; a failed page is asked
     *  for again; an empty page stops it. */
    @Test
    public void pagingRules() throws Exception {
        MainActivity main = openNews(null);
        RecyclerView list = main.findViewById(R.id.recyclerNews);
        NewsFragment fragment = (NewsFragment) AppRegistry.codedSink;
        // A short scroll does not reach the last row, so no page is asked for.
        list.scrollBy(0, 10);
        assertEquals(10, count(list));
        list.scrollBy(0, 100000);
        // This scroll comes while page 2 is still loading; 11 rows and page 2 show that no second
        // request was made.
        list.scrollBy(0, 100000);
        assertEquals(11, count(list));
        assertEquals(2, fragment.page);
        assertEquals(1, list.getAdapter().getItemViewType(10));
        settle(() -> count(list) == 20);
        assertFalse(fragment.news.contains(null));
        assertEquals("Voleybolda şampiyonluk kupası sahibini buldu", fragment.news.get(10).getName());
        // Requests now fail: the loading row goes, the toast shows and page stays at 2, so the
        // same page is asked for again.
        prefs(main).edit().putString("api_url", REFUSED).commit();
        list.scrollBy(0, 100000);
        settle(() -> RETRY.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, count(list));
        assertEquals(2, fragment.page);
        prefs(main).edit().putString("api_url", "N/A").commit(); // the retry sends nothing: its reply comes next
        list.scrollBy(0, 100000);
        assertEquals(21, count(list));
        // The empty page is handed in as the reply to the pending request; afterwards the loading
        // row must vanish and scrolls must ask for nothing.
        new NewsListHandler().a(new JSONObject("{\"data\":{\"news\":[]}}"));
        settle(() -> count(list) == 20 && !fragment.loading);
        list.scrollBy(0, 100000);
        assertEquals(20, count(list));
        assertEquals(3, fragment.page);
    }

    /** Category rules: a choice reports its full-list index; a short page 1 stops paging; a name with no match sends nothing. */
    @Test
    public void categoryRules() throws Exception {
        MainActivity main = openNews(null);
        RecyclerView list = main.findViewById(R.id.recyclerNews);
        NewsFragment fragment = (NewsFragment) AppRegistry.codedSink;
        choose(openDialog(main), "kül");
        // 3 is the entry's place in the full list with "Hepsi" at 0, not its index 0 in the
        // filtered list.
        assertEquals(3, fragment.categoryDialog.selectedIndex);
        settle(() -> count(list) == 8);
        // This category's page 1 holds 8 news, fewer than a full page, so reaching the end asks
        // for no second page.
        list.scrollBy(0, 100000);
        assertEquals(8, count(list));
        prefs(main).edit().putString("api_url", REFUSED).commit();
        // "Magazin" at 4 matches none of the four entries and must send nothing; "Spor" sends a
        // request that fails.
        fragment.categoryDialog.selectionListener.onItemSelected("Magazin", 4);
        fragment.categoryDialog.selectionListener.onItemSelected("Spor", 2);
        settle(() -> RETRY.equals(ShadowToast.getTextOfLatestToast()));
        // The pause gives any second failing request time to report, so a single toast proves the
        // unmatched name sent nothing.
        Thread.sleep(300);
        settle(() -> true);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Rule: a failed list request shows the retry toast and keeps the spinner. */
    @Test
    public void failedListShowsRetryToast() {
        MainActivity main = openNews(REFUSED);
        settle(() -> RETRY.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.progress).getVisibility());
    }

    /** Rule: an image reply without images hides the strip; an unreadable detail reply shows the retry toast. */
    @Test
    public void replyWithoutImagesHidesStripAndUnreadableDetailWarns() throws Exception {
        NewsDetailActivity detail = openDetail();
        assertEquals(View.VISIBLE, detail.photoList.getVisibility());
        new NewsImagesHandler().a(new JSONObject("{\"data\":{\"images\":[]}}"));
        assertEquals(View.GONE, detail.photoList.getVisibility());
        // Clearing earlier toasts makes the assertion prove that the empty detail reply itself
        // raised the toast.
        ShadowToast.reset();
        new NewsDetailHandler().a(new JSONObject("{}"));
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the app and opens the news page once the start-up spinner is gone. A non-null apiUrl
     * is stored before navigating, so the first request already uses it; then only the list view
     * is awaited, as ten news and four category names never arrive from a failing address.
     */
    private static MainActivity openNews(String apiUrl) {
        MainActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.progress).getVisibility() == View.GONE);
        if (apiUrl != null) {
            prefs(main).edit().putString("api_url", apiUrl).commit();
        }
        nav(main, R.id.nav_news);
        settle(() -> main.findViewById(R.id.recyclerNews) != null
                && (apiUrl != null || count(main.findViewById(R.id.recyclerNews)) == 10 && ((NewsFragment) AppRegistry.codedSink).categoryNames.size() == 4));
        return main;
    }

    /**
     * Opens the first news row's detail and returns once its strip holds three images, which
     * newsDetail and fullScreenViewer count on.
     */
    private static NewsDetailActivity openDetail() {
        MainActivity main = openNews(null);
        ((RecyclerView) main.findViewById(R.id.recyclerNews)).getChildAt(0).findViewById(R.id.relativeNews).performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        settle(() -> detail.photoList.getChildCount() == 3);
        return detail;
    }

    private static AlertDialog openDialog(MainActivity main) {
        main.findViewById(R.id.etCategory).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * With typed text, fills the search box and waits until one entry remains; row 0 is then
     * tapped, which with null is "Hepsi".
     */
    private static void choose(AlertDialog dialog, String typed) {
        ListView items = dialog.findViewById(R.id.list);
        if (typed != null) {
            ((EditText) dialog.findViewById(R.id.searchBox)).setText(typed);
            settle(() -> items.getAdapter().getCount() == 1);
        }
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
    }
}
