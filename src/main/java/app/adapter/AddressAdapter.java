/*
 * Turns a list of Address records into contact cards in a RecyclerView. onCreateViewHolder
 * inflates single_address_row, and AddressViewHolder looks up its views once per inflated row.
 * onBindViewHolder then fills the name and handles phone, fax, mobile, email, location and web the
 * same way: it either hides the value and its title together, or shows every entry joined by
 * newlines. Tapping phone, mobile or email passes all of that field's entries to ContactDialogs,
 * and tapping web opens the first entry. The list is held by reference, so binding and the count
 * read the caller's list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contact.ContactDialogs;

import com.solvaren.yabantv.Model.Address;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, but the constructor replaces it with the caller's list, so later additions by
     * the caller appear only once RecyclerView is notified.
     */
    public ArrayList<Address> addresses = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;

    /**
     * The inflater is made once from this context and reused for every row; the same context is
     * handed to ContactDialogs when a field is tapped.
     */
    public AddressAdapter(Context context, ArrayList<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }

    //view holder
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Value views hold the joined entries; each title view is shown or hidden together with
         * its value view, so a label never stands without a value.
         */
        public TextView nameView, telView, faxView, emailView, addressView, mobileView, webView
                , telTitleView, faxTitleView, emailTitleView, addressTitleView, mobileTitleView
                , webTitleView;


        /**
         * All lookups happen here once per inflated row, so rebinding a recycled row only sets
         * text, visibility and listeners.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tvName1);
            telView = (TextView) itemView.findViewById(R.id.tvTel);
            faxView = (TextView) itemView.findViewById(R.id.tvFax);
            emailView = (TextView) itemView.findViewById(R.id.tvEmail);
            addressView = (TextView) itemView.findViewById(R.id.tvAddress);
            webView = (TextView) itemView.findViewById(R.id.tvWeb);
            mobileView = (TextView) itemView.findViewById(R.id.tvMobile);

            telTitleView = (TextView) itemView.findViewById(R.id.tvTelTitle);
            faxTitleView = (TextView) itemView.findViewById(R.id.tvFaxTitle);
            emailTitleView = (TextView) itemView.findViewById(R.id.tvEmailTitle);
            addressTitleView = (TextView) itemView.findViewById(R.id.tvAddressTitle);
            webTitleView = (TextView) itemView.findViewById(R.id.tvWebTitle);
            mobileTitleView = (TextView) itemView.findViewById(R.id.tvMobileTitle);



        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View view = inflater.inflate(R.layout.single_address_row, parent, false);
        AddressViewHolder holder = new AddressViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder.
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        Address currentAddress = addresses.get(position);
        viewHolder.nameView.setText(currentAddress.getAdresName());

        // The underline marks the phone text as tappable; it is added on every bind, and OR-ing a
        // flag that is already set changes nothing.
        viewHolder.telView.setPaintFlags(viewHolder.telView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A phone list counts as empty when it is null, has no entries or its first entry is an
        // empty string; only the first entry is tested, so {"", "555"} also hides the field.
        if (currentAddress.getPhone() == null || currentAddress.getPhone() == null || currentAddress.getPhone().length < 1 || currentAddress.getPhone()[0].equals("")) {
            viewHolder.telView.setVisibility(View.GONE);
            viewHolder.telTitleView.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may have been hidden while
            // it showed an address without phones.
            viewHolder.telView.setVisibility(View.VISIBLE);
            viewHolder.telTitleView.setVisibility(View.VISIBLE);

            // Entries are joined with a newline between them and none after the last, so {"111",
            // "222", "333"} becomes "111\n222\n333".
            String currentPhone = "";
            for (int i = 0; i < currentAddress.getPhone().length; i++) {
                if (i != currentAddress.getPhone().length - 1) {
                    currentPhone = currentPhone + currentAddress.getPhone()[i] + "\n";
                } else {
                    currentPhone = currentPhone + currentAddress.getPhone()[i];
                }
            }

            viewHolder.telView.setText(currentPhone);
        }


        // Fax adress

        if (currentAddress.getFax() == null || currentAddress.getFax().length < 1 || currentAddress.getFax()[0].equals("")) {
            // Fax uses the same empty test and newline join as phone, but it gets no underline and
            // no tap listener.
            viewHolder.faxView.setVisibility(View.GONE);
            viewHolder.faxTitleView.setVisibility(View.GONE);
        } else {
            viewHolder.faxView.setVisibility(View.VISIBLE);
            viewHolder.faxTitleView.setVisibility(View.VISIBLE);

            String currentFax = "";
            for (int i = 0; i < currentAddress.getFax().length; i++) {
                if (i != currentAddress.getFax().length - 1) {
                    currentFax = currentFax + currentAddress.getFax()[i] + "\n";
                } else {
                    currentFax = currentFax + currentAddress.getFax()[i];
                }
            }

            viewHolder.faxView.setText(currentFax);
         }

        // Mobil adress

        if (currentAddress.getMobil() != null) {

            // Mobile is underlined only when its array exists; a null array goes straight to the
            // else branch, which hides the pair.
            viewHolder.mobileView.setPaintFlags(viewHolder.mobileView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            if (currentAddress.getMobil().length < 1 || currentAddress.getMobil()[0].equals("")) {
                viewHolder.mobileView.setVisibility(View.GONE);
                viewHolder.mobileTitleView.setVisibility(View.GONE);
            } else {
                viewHolder.mobileView.setVisibility(View.VISIBLE);
                viewHolder.mobileTitleView.setVisibility(View.VISIBLE);

                String currentMobile = "";
                for (int i = 0; i < currentAddress.getMobil().length; i++) {
                    if (i != currentAddress.getMobil().length - 1) {
                        currentMobile = currentMobile + currentAddress.getMobil()[i] + "\n";
                    } else {
                        currentMobile = currentMobile + currentAddress.getMobil()[i];
                    }
                }

                viewHolder.mobileView.setText(currentMobile);
            }

        } else {
            viewHolder.mobileView.setVisibility(View.GONE);
            viewHolder.mobileTitleView.setVisibility(View.GONE);
        }


        // Email address

        if (currentAddress.getEposta() == null || (currentAddress.getEposta().length >= 1 && currentAddress.getEposta()[0].equals(""))) {
            // Email is hidden here when it is null or its first entry is empty; an empty array
            // passes this test and is hidden by the length check below instead.
            viewHolder.emailView.setVisibility(View.GONE);
            viewHolder.emailTitleView.setVisibility(View.GONE);
        } else {
            viewHolder.emailView.setPaintFlags(viewHolder.emailView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Reached only with a non-null array: length 0 hides the pair, so {} and {""} end the
            // same way as null.
            if (currentAddress.getEposta().length < 1) {
                viewHolder.emailView.setVisibility(View.GONE);
                viewHolder.emailTitleView.setVisibility(View.GONE);
            } else {
                viewHolder.emailView.setVisibility(View.VISIBLE);
                viewHolder.emailTitleView.setVisibility(View.VISIBLE);

                String currentEmail = "";
                for (int i = 0; i < currentAddress.getEposta().length; i++) {
                    if (i != currentAddress.getEposta().length - 1) {
                        currentEmail = currentEmail + currentAddress.getEposta()[i] + "\n";
                    } else {
                        currentEmail = currentEmail + currentAddress.getEposta()[i];
                    }
                }

                viewHolder.emailView.setText(currentEmail);
            }

        }

        //Location address

        if (currentAddress.getAdress() == null || currentAddress.getAdress().length < 1 || currentAddress.getAdress()[0].equals("")) {
            // The location field gets no underline and no listener, only the same hide-or-join
            // handling.
            viewHolder.addressView.setVisibility(View.GONE);
            viewHolder.addressTitleView.setVisibility(View.GONE);
        } else {
            viewHolder.addressView.setVisibility(View.VISIBLE);
            viewHolder.addressTitleView.setVisibility(View.VISIBLE);

            String currentName = "";
            for (int i = 0; i < currentAddress.getAdress().length; i++) {
                if (i != currentAddress.getAdress().length - 1) {
                    currentName = currentName + currentAddress.getAdress()[i] + "\n";
                } else {
                    currentName = currentName + currentAddress.getAdress()[i];
                }
            }

            viewHolder.addressView.setText(currentName);
        }

        //web address

        if (currentAddress.getWeb() != null) {

            // As with mobile, the underline is applied only when the web array is non-null.
            viewHolder.webView.setPaintFlags(viewHolder.webView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (currentAddress.getWeb().length < 1 || currentAddress.getWeb()[0].equals("")) {
                viewHolder.webView.setVisibility(View.GONE);
                viewHolder.webTitleView.setVisibility(View.GONE);
            } else {
                viewHolder.webView.setVisibility(View.VISIBLE);
                viewHolder.webTitleView.setVisibility(View.VISIBLE);
                String currentWeb = "";
                for (int i = 0; i < currentAddress.getWeb().length; i++) {
                    if (i != currentAddress.getWeb().length - 1) {
                        currentWeb = currentWeb + currentAddress.getWeb()[i] + "\n";
                    } else {
                        currentWeb = currentWeb + currentAddress.getWeb()[i];
                    }
                }
                viewHolder.webView.setText(currentWeb);
            }

        } else {
            viewHolder.webView.setVisibility(View.GONE);
            viewHolder.webTitleView.setVisibility(View.GONE);
        }

        viewHolder.nameView.setText(currentAddress.getAdresName());

        // Each tap copies the phone strings into a fresh CharSequence array for the dialog. The
        // listener is set even when the view is hidden, and a hidden view gets no taps.
        viewHolder.telView.setOnClickListener(v -> {
            CharSequence[] cs1 = new CharSequence[currentAddress.getPhone().length];
            for (int i = 0; i < cs1.length; i++) {
                cs1[i] = currentAddress.getPhone()[i];
            }

            ContactDialogs.showPhoneDialog(context, cs1);
        });

        // Mobile entries open the same phone dialog as landline entries.
        viewHolder.mobileView.setOnClickListener(v -> {
            CharSequence[] cs1 = new CharSequence[currentAddress.getMobil().length];
            for (int i = 0; i < cs1.length; i++) {
                cs1[i] = currentAddress.getMobil()[i];
            }

            ContactDialogs.showPhoneDialog(context, cs1);
        });

        // Email entries reach the dialog in the same order as they appear in the text.
        viewHolder.emailView.setOnClickListener(v -> {
            CharSequence[] cs2 = new CharSequence[currentAddress.getEposta().length];
            for (int i = 0; i < cs2.length; i++) {
                cs2[i] = currentAddress.getEposta()[i];
            }

            ContactDialogs.showEmailDialog(context, cs2);
        });

        // Only the first web entry is opened, even when several are shown on separate lines.
        viewHolder.webView.setOnClickListener(v -> ContactDialogs.openUrl(context, currentAddress.getWeb()[0]));
    }

    @Override
    public int getItemCount() {
        // The count is read from the list at call time, so it follows additions to or removals
        // from that same list.
        return addresses.size();
    }
}
