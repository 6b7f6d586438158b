/*
 * Click listener for the info screen's tvText3 label. It opens a fixed web page through an
 * ACTION_VIEW intent started from the owning InfoFragment and ignores which view was tapped.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WebsiteListener implements View.OnClickListener {
    public final InfoFragment infoFragment;

    public WebsiteListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("https://www.partner-site.example/app");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.infoFragment.startActivity(intent);
    }
}
