/*
 * Shows a list of addresses fetched from the stored API base URL. onViewCreated registers the
 * fragment in AppRegistry.addressTarget, reads api_url from a private preferences file and hands
 * the address-list URL to c.b.a.g_2 with an AddressListHandler. onAddressesLoaded takes a reply
 * string and a status, which is also how the catch block reports a failure. On status 1 it parses
 * the reply and installs a fresh AddressAdapter. Any other status shows a short toast if the
 * fragment is still attached.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AddressAdapter;
import app.errors.AddressTarget;
import app.errors.AddressListHandler;
import base.registry.AppRegistry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaren.yabantv.Model.Address;
import com.solvaren.yabantv.Model.AddressEntry;
import com.solvaren.yabantv.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddressFragment extends Fragment implements AddressTarget {

    public RecyclerView addressRecycler;
    /**
     * The same list object is cleared and refilled on each reply, and it is the list handed to
     * every new adapter.
     */
    public ArrayList<Address> addresses = new ArrayList<>();

    public AddressAdapter addressAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);

        addressRecycler = (RecyclerView) view.findViewById(R.id.recyclerAddress);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final Context context = getActivity();
        String addressURL;

        try {
            // Registered before the request so the catch block can report through AppRegistry.addressTarget.
            AppRegistry.addressTarget = this;
            // The preferences file name is the package name plus ".userFile.xml". A missing
            // api_url key yields the "N/A" default, and then no request is built and the list
            // stays empty without a toast.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            String BaseUrl = sharedPreferences.getString("api_url", "N/A");

            if(!BaseUrl.equals("N/A")){
                // The path is appended directly, so the stored base must end with a slash or it
                // fuses with "api".
                addressURL = BaseUrl + "api/public/address/list";

                c.b.a.g_2.a_2 stringRequest = new c.b.a.g_2.a_2<>(addressURL);
                stringRequest.d = "test";
                stringRequest.a = c.b.a.k.HIGH;

                new c.b.a.g_2<>(stringRequest).a(new AddressListHandler());
            }

        }
        catch (Exception e){
            ((AddressFragment) AppRegistry.addressTarget).onAddressesLoaded("Bir Hata Oluştu", 0);
        }
    }

    /**
     * Each AddressEntry carries its own JSON string, which is parsed a second time into an Address.
     */
    public void onAddressesLoaded(String response, int status) {
        // Only status 1 is parsed. The catch block in onViewCreated passes 0, which ends in the
        // toast branch.
        if (status == 1){
            // Empty by default: if the data/address lookup throws JSONException, the loop adds nothing.
            ArrayList<AddressEntry> entries = new ArrayList<>();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                Gson gson = new Gson();
                // The org.json array is turned back into text so that Gson can map it onto a list
                // of AddressEntry through the TypeToken type.
                String addresList = jsonObject.getJSONObject("data").getJSONArray("address").toString();
                Type type = new TypeToken<ArrayList<AddressEntry>>(){}.getType();
                entries = gson.fromJson(addresList, type);

            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }

            Gson gson = new Gson();

            // Each successful reply replaces the entries of an earlier one.
            addresses.clear();
            for (AddressEntry entry : entries){
                Address address = gson.fromJson(entry.getJson(), Address.class);
                addresses.add(address);
            }


            // When the fragment is detached, the addresses are still stored but no adapter is
            // built, because it needs an activity context.
            if (getActivity() != null){
                addressAdapter = new AddressAdapter(getActivity(), addresses);
                addressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                addressRecycler.setAdapter(addressAdapter);
            }
        }else if (getActivity() != null){
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }
    }
}
