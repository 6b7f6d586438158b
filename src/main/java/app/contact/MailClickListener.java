/*
 * Handles the e-mail dialog's "Mail Gönder" button by opening a mailto: view for the address last
 * stored in ContactDialogs.email, with empty subject and body.
 */
package app.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class MailClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public MailClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:" + ContactDialogs.email + "?subject=&body="));
        context.startActivity(intent);
    }
}
