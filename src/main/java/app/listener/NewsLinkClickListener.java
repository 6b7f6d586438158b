package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvaren.yabantv.Activity.NewsDetailActivity;

public class NewsLinkClickListener implements View.OnClickListener {
    public final NewsDetailActivity activity;

    public NewsLinkClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }

    public void onClick(View v) {
        // Without an ad, or with an empty link that no app could open, the click does nothing.
        if (this.activity.ad != null && !this.activity.ad.getUrl().equals("")) {
            // prefix a scheme only when the link has none
            String url = (this.activity.ad.getUrl().startsWith("http://") ||
                            this.activity.ad.getUrl().startsWith("https://")) ?
                    this.activity.ad.getUrl() :
                    "http://" + this.activity.ad.getUrl();

            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            this.activity.startActivity(intent);
        }
    }
}
