/*
 * Only onTextChanged acts; the dialog and EditText passed to the constructor are not kept.
 */
package searchdialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;

/**
 * Filters the dialog's list by the text typed into the search box.
 */
public class SearchTextWatcher implements TextWatcher {
    public final ArrayAdapter adapter;

    public SearchTextWatcher(SearchableDialog dialog, ArrayAdapter adapter, EditText editText) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is passed each time, not only the changed span, and
        // ArrayAdapter's filter does its work asynchronously.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
