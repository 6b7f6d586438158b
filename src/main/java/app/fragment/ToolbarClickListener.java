package app.fragment;

import android.view.View;

public class ToolbarClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public ToolbarClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A toolbar tap calls into NewsFragment's category dialog.
        NewsFragment.getCategoryDialog(this.fragment).show();
    }
}
