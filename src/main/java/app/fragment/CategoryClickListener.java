package app.fragment;

import android.view.View;

/**
 * Forwards taps on the category text to categoryDialog.show().
 */
public class CategoryClickListener implements View.OnClickListener {

    private final ProgramFragment fragment;

    public CategoryClickListener(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.categoryDialog.show();
    }
}
