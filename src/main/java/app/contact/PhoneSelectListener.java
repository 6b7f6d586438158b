/*
 * Stores the tapped item as the number to dial, prefixed with "+" as showPhoneDialog does, so
 * CallClickListener always reads the same form.
 */
package app.contact;

import android.content.DialogInterface;

public final class PhoneSelectListener implements DialogInterface.OnClickListener {
    public final CharSequence[] items;

    public PhoneSelectListener(CharSequence[] items) {
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContactDialogs.phone = "+" + items[which];
    }
}
