/*
 * Opens the home screen's ad link through an ACTION_VIEW intent when the ad image is tapped. It
 * reads HomeFragment.ad at tap time, so a tap before a successful ad reply does nothing.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AdClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (this.fragment.ad != null){
            String adUrl;
            if (!this.fragment.ad.getUrl().equals("")){
                if (!this.fragment.ad.getUrl().startsWith("http://") && !this.fragment.ad.getUrl().startsWith("https://")){
                    adUrl = "http://" + this.fragment.ad.getUrl();
                }else{
                    adUrl = this.fragment.ad.getUrl();
                }

            }else{
                // An empty URL leads nowhere, and no app could open it, so the tap does nothing.
                return;
            }

            Uri uri = Uri.parse(adUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.fragment.startActivity(intent);
        }

    }
}
