package app.fragment;

import android.view.View;

public class NewsCategoryClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public NewsCategoryClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A tap on the category label opens NewsFragment's category dialog.
        NewsFragment.getCategoryDialog(this.fragment).show();
    }
}
