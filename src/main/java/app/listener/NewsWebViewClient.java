/*
 * A web view client for the news page that stops link taps from navigating. The activity argument
 * is accepted but not kept.
 */
package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvaren.yabantv.Activity.NewsDetailActivity;

public class NewsWebViewClient extends WebViewClient {

    public NewsWebViewClient(NewsDetailActivity activity){}

    // blocks every navigation inside the web view
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return true;
    }
}
