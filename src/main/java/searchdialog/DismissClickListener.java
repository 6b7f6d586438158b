/*
 * Click handler that closes its SearchableDialog, which also tries to hide the soft keyboard, when
 * the bound view is tapped.
 */
package searchdialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final SearchableDialog dialog;

    public DismissClickListener(SearchableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
