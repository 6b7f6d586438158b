package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ProgramAdClickListener implements View.OnClickListener {

    private final ProgramDetailFragment fragment;

    public ProgramAdClickListener(ProgramDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Until an ad has been parsed, taps do nothing; so do taps on an ad with an empty URL,
        // which no app could open.
        if (this.fragment.ad != null && !this.fragment.ad.getUrl().equals("")) {
            Uri adUrl;
            adUrl = Uri.parse(!this.fragment.ad.getUrl().startsWith("http://") && !this.fragment.ad.getUrl().startsWith("https://") ? "http://" + this.fragment.ad.getUrl() : this.fragment.ad.getUrl());
            Intent linkIntent = new Intent(Intent.ACTION_VIEW, adUrl);
            this.fragment.startActivity(linkIntent);
        }
    }
}
