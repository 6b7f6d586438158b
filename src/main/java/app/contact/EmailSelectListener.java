package app.contact;

import android.content.DialogInterface;

public final class EmailSelectListener implements DialogInterface.OnClickListener {
    public final CharSequence[] items;

    public EmailSelectListener(CharSequence[] items) {
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the chosen item for MailClickListener to read when clicked.
        ContactDialogs.email = items[which].toString();
    }
}
