/*
 * Maps a tapped list row back to its index in the dialog's full item list, reports the text and
 * index, then closes the dialog.
 */
package searchdialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchableDialog dialog;

    public ItemClickListener(SearchableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
        TextView v1 = (TextView) view.findViewById(ViewIds.text1);

        // Find the index of the clicked text in the full (unfiltered) item list
        for (int i = 0; i < dialog.items.size(); i++) {
            // Matching ignores case and does not stop early, so with duplicate texts the last
            // match wins. With no match, selectedIndex keeps its earlier value.
            if (v1.getText().toString().equalsIgnoreCase(dialog.items.get(i).toString())) {
                dialog.selectedIndex = i;
            }
        }

        dialog.selectionListener.onItemSelected(v1.getText().toString(), dialog.selectedIndex);
        dialog.dismiss();
    }
}
