/*
 * Runnable posted by SearchableDialog after it focuses the search box. When it runs, it asks the
 * input method manager, through the dialog's activity, to show the soft keyboard for that field.
 */
package searchdialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardShowTask implements Runnable {
    public final SearchableDialog dialog;
    public final EditText editText;

    public KeyboardShowTask(SearchableDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager keyboard = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(editText, 0);
    }
}
