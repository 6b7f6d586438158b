/*
 * Plays a live channel page inside a full-screen WebView. onCreate hides the status bar and action
 * bar, then calls deleteOldFiles to prune files in the app cache directory older than one day. It
 * turns on zoom, overlay scrollbars, DOM storage, the app cache and JavaScript, loads a fixed
 * embed page, and attaches LiveStreamWebViewClient so navigation stays inside the WebView.
 */
package com.solvaren.yabantv.Activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.LiveStreamCallback;

import com.solvaren.yabantv.R;

import java.io.File;
import java.util.Date;

public class LiveStreamActivity extends AppCompatActivity {


    public WebView webView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);
        webView =  findViewById(R.id.webView);
        // FLAG_FULLSCREEN hides the status bar so the stream can use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();


        // The age limit, in days, for cache files kept by the prune below.
        int storedDays = 1;
        File tempDir = getCacheDir(); // Get temp directory

        Log.i(LiveStreamActivity.class.getSimpleName(),String.format(
                "Starting cache prune, deleting files older than %d days", storedDays));


        // Runs synchronously on the main thread before the page loads, so its cost grows with the
        // size of the cache.
        int numDeletedFiles = deleteOldFiles(tempDir, storedDays);
        Log.i(LiveStreamActivity.class.getSimpleName(),  String.format(
                "Cache pruning completed, %d files deleted", numDeletedFiles));




        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // The WebView app cache lives in the same directory that was just pruned, so its files are
        // subject to the same one-day rule on each visit.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath(); //Cache
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);


        String myUrl=  "https://canlitv.com/embed/?id=12044&autoplay=1";
        webView.loadUrl(myUrl);



        // The client is attached after loadUrl. Its constructor ignores the argument passed in.
        LiveStreamWebViewClient client = new LiveStreamWebViewClient(null);
        webView.setWebViewClient(client);
    }


    /**
     * Walks the tree depth-first and returns the number of files and directories deleted. With
     * storedDays 1 the cutoff is now minus 86,400,000 ms, and anything last modified before that
     * is deleted.
     */
    public static int deleteOldFiles(File root, int storedDays) {
        int deletedFiles = 0;

        // If there is not valid root directory passed
        if (root == null || !root.isDirectory()) {
            return 0;
        }

        try {
            // Navigate all files tree recursively
            for (File file : root.listFiles()) {
                // Recursing first can empty a subdirectory, and File.delete removes a directory
                // only when it is empty, so an old directory can then go in the same pass.
                if (file.isDirectory()) {
                    // Clean sub-folders
                    deletedFiles += deleteOldFiles(file, storedDays);
                }

                // If file reach the expiration date maximum
                if (file.lastModified() < new Date().getTime() - storedDays * DateUtils.DAY_IN_MILLIS) {
                    // A delete that returns false is skipped and not counted.
                    if (file.delete()) {
                        deletedFiles++;
                    }
                }
            }
        } catch (Exception error) {
            // Any exception, such as one raised while listing, ends the walk. The count reached so
            // far is still returned.
            Log.e(LiveStreamActivity.class.getSimpleName(), String.format(
                    "Failed to clean the cache, error %s", error.getMessage()));
        }

        return deletedFiles;
    }

    private static class LiveStreamWebViewClient extends WebViewClient {
        public LiveStreamWebViewClient(LiveStreamCallback m) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url) {

        }


    }
}
