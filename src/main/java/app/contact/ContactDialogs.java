/*
 * Builds single-choice dialogs for phone numbers and e-mail addresses, and opens web pages. Each
 * dialog seeds a static field with its first item. The selection listeners overwrite that field,
 * and the positive-button listeners read it when pressed, so the static field carries the choice
 * between callbacks.
 */
package app.contact;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ContactDialogs {

    /**
     * Shared by every dialog, so opening a second dialog overwrites the value a still-open earlier
     * one would use.
     */
    public static String phone = "";
    public static String email = "";

    public static void openUrl(Context context, String url) {
        try {
            Uri webpage = Uri.parse("http://" + url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            context.startActivity(myIntent);
        } catch (Exception e) {

        }
    }

    public static void showPhoneDialog(Context context, CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Seeded with item 0 because it is preselected and the listener fires only when an item is
        // tapped. An empty array throws here.
        phone = "+" + items[0];

        builder.setSingleChoiceItems(items, 0, new PhoneSelectListener(items));

        builder.setNegativeButton("Kapat", null);
        builder.setPositiveButton("Ara", new CallClickListener(context));
        builder.setTitle("Bize Ulaşın");
        builder.show();
    }

    public static void showEmailDialog(Context context, CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        email = items[0].toString();

        builder.setSingleChoiceItems(items, 0, new EmailSelectListener(items));

        builder.setNegativeButton("Kapat", null);
        builder.setPositiveButton("Mail Gönder", new MailClickListener(context));
        builder.setTitle("Bize Ulaşın");
        builder.show();
    }
}
