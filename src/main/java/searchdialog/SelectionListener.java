package searchdialog;

/**
 * Told the picked item's text and its index in the dialog's full item list.
 */
public interface SelectionListener {
    void onItemSelected(String item, int position);
}
