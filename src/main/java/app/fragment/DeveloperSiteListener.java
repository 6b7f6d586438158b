/*
 * Click listener for the info screen's developer image. It opens a fixed web address through an
 * ACTION_VIEW intent started from the owning InfoFragment.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DeveloperSiteListener implements View.OnClickListener {
    public final InfoFragment infoFragment;

    public DeveloperSiteListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("https://www.studio-one.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.infoFragment.startActivity(intent);
    }
}
