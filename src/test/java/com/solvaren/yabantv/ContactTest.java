/*
 * Drives the contact and about screens against the stub channel server, and checks AddressAdapter
 * and ContactDialogs directly with hand-made data. Server-backed tests open the contact entry and
 * read the AddressFragment registered as AppRegistry.addressTarget. assertDial and assertMail
 * press the positive button and inspect the intent MainActivity started last, so each must follow
 * the tap that opened its dialog.
 */
package com.solvaren.yabantv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AddressAdapter;
import app.contact.ContactDialogs;
import app.fragment.AddressFragment;
import base.registry.AppRegistry;

import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.Model.Address;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ContactTest extends AppTestBase {

    /**
     * Each value view is followed by its title view; a hidden field must hide both, and the
     * empty-field test checks all twelve.
     */
    private static final int[] FIELDS = {R.id.tvTel, R.id.tvTelTitle, R.id.tvFax, R.id.tvFaxTitle, R.id.tvMobile,
            R.id.tvMobileTitle, R.id.tvEmail, R.id.tvEmailTitle, R.id.tvAddress, R.id.tvAddressTitle, R.id.tvWeb, R.id.tvWebTitle};

    /** One card per address with its name and each non-empty field, one entry a line, once when loaded again. */
    @Test
    public void contactCardsShowNonEmptyFields() {
        MainActivity main = startApp();
        RecyclerView cards = contact(main);
        AddressFragment fragment = (AddressFragment) AppRegistry.addressTarget;
        // Keeps the first adapter so that the wait below can tell when the reload has replaced it.
        Object loaded = fragment.addressAdapter;
        // Running onViewCreated again requests the addresses a second time; the card count staying
        // at 2 shows the new list replaces the old one rather than adding to it.
        fragment.onViewCreated(null, null);
        waitFor(() -> fragment.addressAdapter != loaded);
        assertEquals("  İletişim", main.getTitle().toString());
        assertEquals(2, cards.getChildCount());
        // Texts come in layout order: the name, then each shown title before its value, with a
        // field's entries joined by a newline, as with the two phone numbers.
        assertEquals(Arrays.asList("Genel Merkez", "Telefon", "90 312 000 00 01\n90 312 000 00 02", "Faks", "90 312 000 00 09",
                "Mobil", "90 555 000 00 01", "E-posta", "iletisim@example.com\nhaber@example.com",
                "Adres", "Atatürk Bulvarı No: 12\nÇankaya / Ankara", "Web", "www.example.com"), texts(cards.getChildAt(0)));
        // The second address shows no fax, mobile, e-mail or web rows, so neither those values nor
        // their titles appear.
        assertEquals(Arrays.asList("İstanbul Temsilciliği", "Telefon", "90 212 000 00 03",
                "Adres", "İstiklal Caddesi No: 5, Beyoğlu / İstanbul"), texts(cards.getChildAt(1)));
    }

    /** Phone and mobile open the number dialog whose "Ara" dials; e-mail's "Mail Gönder" opens a mail; web the site. */
    @Test
    public void contactTapsDialMailAndBrowse() {
        MainActivity main = startApp();
        View card = contact(main).getChildAt(0);
        card.findViewById(R.id.tvTel).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bize Ulaşın", shadowOf(dialog).getTitle().toString());
        // The dialog lists every phone entry; choosing index 1 makes Ara dial the second number
        // with a plus sign in front, so 90 312 000 00 02 becomes tel:+90 312 000 00 02.
        assertArrayEquals(new CharSequence[] {"90 312 000 00 01", "90 312 000 00 02"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(1);
        assertDial(main, dialog, "+90 312 000 00 02");
        card.findViewById(R.id.tvMobile).performClick();
        // The mobile field has a single entry, so the dialog is confirmed without choosing and
        // dials it.
        assertDial(main, ShadowAlertDialog.getLatestAlertDialog(), "+90 555 000 00 01");
        card.findViewById(R.id.tvEmail).performClick();
        assertMail(main, ShadowAlertDialog.getLatestAlertDialog(), "iletisim@example.com");
        card.findViewById(R.id.tvWeb).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.example.com", web.getDataString());
    }

    /** The about screen's developer picture and website line open their pages. */
    @Test
    public void aboutLinksOpenTheirPages() {
        MainActivity main = startApp();
        nav(main, R.id.nav_about_us);
        assertEquals("  Uygulama Hakkında", main.getTitle().toString());
        main.findViewById(R.id.ivDeveloper).performClick();
        assertEquals("https://www.studio-one.example", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.tvText3).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.partner-site.example/app", site.getDataString());
    }

    /** Rule: a field that is missing, empty, or whose first entry is "" is hidden with its title. */
    @Test
    public void emptyFieldsAreHiddenWithTitles() {
        // Built without startApp, so no server reply is involved and the adapter gets the three
        // addresses below directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] none = {}, blank = {"", "x"};
        ArrayList<Address> addresses = new ArrayList<>();
        // One address per case: a null array, an empty array, and an array whose first entry is
        // blank though a later one is not; all six fields of an address share the same array.
        for (String[] value : new String[][] {null, none, blank}) {
            Address a = new Address();
            a.adres_name = "A" + addresses.size();
            a.phone = a.fax = a.mobil = a.eposta = a.adress = a.web = value;
            addresses.add(a);
        }
        RecyclerView cards = new RecyclerView(main);
        cards.setLayoutManager(new LinearLayoutManager(main));
        cards.setAdapter(new AddressAdapter(main, addresses));
        for (int i = 0; i < 3; i++) {
            View card = cards.getChildAt(i);
            // Only the address name is left as text in each card.
            assertEquals(Collections.singletonList("A" + i), texts(card));
            for (int id : FIELDS) assertEquals(View.GONE, card.findViewById(id).getVisibility());
        }
    }

    /** Rule: the dialogs start on the first entry (not an earlier choice) and follow a changed choice into the intent. */
    @Test
    public void dialogsStartOnFirstAndFollowChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CharSequence[] phones = {"90 1", "90 2"}, mails = {"a@x.tr", "b@x.tr", "c@x.tr"};
        ContactDialogs.showPhoneDialog(main, phones);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A choice followed by cancelling must not carry over: the next dialog starts checked at 0
        // and dials the first number.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ContactDialogs.showPhoneDialog(main, phones);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        assertDial(main, dialog, "+90 1");

        ContactDialogs.showEmailDialog(main, mails);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The chosen entry goes into the mail intent, and when the choice changes twice the last
        // click wins.
        shadowOf(dialog).clickOnItem(2);
        assertMail(main, dialog, "c@x.tr");
        ContactDialogs.showEmailDialog(main, mails);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        shadowOf(dialog).clickOnItem(0);
        assertMail(main, dialog, "a@x.tr");
    }

    private static RecyclerView contact(MainActivity main) {
        nav(main, R.id.nav_contact);
        AddressFragment f = (AddressFragment) AppRegistry.addressTarget;
        // Waits until the fragment has an adapter, which the callers' assertions on the cards rely
        // on.
        waitFor(() -> f.addressAdapter != null);
        return f.addressRecycler;
    }

    private static void assertDial(MainActivity main, AlertDialog dialog, String number) {
        assertEquals("Ara", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The scheme-specific part is the number after tel:, with its spaces kept.
        assertEquals(number, dial.getData().getSchemeSpecificPart());
    }

    private static void assertMail(MainActivity main, AlertDialog dialog, String address) {
        assertEquals("Mail Gönder", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The address goes into a mailto URI with an empty subject and an empty body in the query.
        assertEquals("mailto:" + address + "?subject=&body=", mail.getDataString());
    }
}
