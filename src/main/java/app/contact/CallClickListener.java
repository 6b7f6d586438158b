/*
 * Handles the phone dialog's "Ara" button by opening the dialer prefilled with
 * ContactDialogs.phone, so the item selected at press time is dialed without placing the call.
 */
package app.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class CallClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public CallClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", ContactDialogs.phone, null));
        context.startActivity(intent);
    }
}
