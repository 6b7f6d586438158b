/*
 * Shows a searchable list picker in an AlertDialog. show inflates the layout, binds items to the
 * list through an ArrayAdapter, and wires three helpers that hold this dialog: ItemClickListener
 * reports picks through selectionListener and selectedIndex, SearchTextWatcher gets the adapter
 * and search box, and DismissClickListener closes the dialog. Set selectionListener, cancelable
 * and autoFocus before show, because show and the click handlers read these public fields.
 */
package searchdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchableDialog {
    public Activity activity;
    public ArrayList<String> items;
    public SelectionListener selectionListener;
    public String title;
    public AlertDialog alertDialog;
    public int selectedIndex;
    public int animationStyle;
    public String closeText = "Close";
    public boolean cancelable = false;
    public boolean autoFocus = false;

    public SearchableDialog(Activity activity, ArrayList<String> items, String title, int animationStyle, String closeText) {
        this.items = items;
        this.activity = activity;
        this.title = title;
        this.animationStyle = animationStyle;
        this.closeText = closeText;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view1 = activity.getLayoutInflater().inflate(LayoutIds.dialog_layout, null);
        TextView closeTextView = (TextView) view1.findViewById(ViewIds.close);
        TextView titleTextView = (TextView) view1.findViewById(ViewIds.spinerTitle);
        closeTextView.setText(closeText);
        titleTextView.setText(title);

        ListView listView = (ListView) view1.findViewById(ViewIds.list);
        EditText editText = (EditText) view1.findViewById(ViewIds.searchBox);

        if (autoFocus) {
            editText.requestFocus();
            // Focus is taken now, but the keyboard is requested 200 ms later on the field's
            // message queue, after show has returned.
            editText.postDelayed(new KeyboardShowTask(this, editText), 200);
        }

        // Rows use items_view, which must hold a TextView with id text1, because ItemClickListener
        // reads the tapped text from it.
        ArrayAdapter adapter = new ArrayAdapter(activity, LayoutIds.items_view, items);

        listView.setAdapter(adapter);
        builder.setView(view1);
        alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = this.animationStyle;

        listView.setOnItemClickListener(new ItemClickListener(this));
        editText.addTextChangedListener(new SearchTextWatcher(this, adapter, editText));
        closeTextView.setOnClickListener(new DismissClickListener(this));

        // One flag controls both back-key cancel and outside-touch cancel; it stays false unless
        // changed before show.
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(cancelable);

        alertDialog.show();
    }

    public void dismiss() {
        try {
            // getCurrentFocus can return null, and any exception here is swallowed so the dialog
            // below is still closed.
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
        // The null check lets dismiss be called before show has created the dialog.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
