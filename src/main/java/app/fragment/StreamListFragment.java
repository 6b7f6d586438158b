/*
 * Fragment listing the streams for one day. onCreateView registers it as AppRegistry.serviceTarget
 * and requests the list for ScheduleFragment.currentDay. loadStreams then takes the reply text and
 * a status code, parses data.streaming into Stream objects and puts them in a StreamAdapter on the
 * RecyclerView, or shows a toast when the code is not 1.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StreamAdapter;
import app.errors.StreamListHandler;
import app.errors.StreamTarget;
import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.Stream;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class StreamListFragment extends androidx.fragment.app.Fragment implements StreamTarget {

    public ArrayList<Stream> streams;
    public StreamAdapter adapter;
    public RecyclerView recyclerView;
    private static final String TAG = StreamListFragment.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerSchedule);
        // Null if the fragment is not attached; the call below then throws and the catch reports a
        // failure.
        Context context = getActivity();
        String day = ScheduleFragment.currentDay;
        try {
            // Set first, so the cast in the catch block finds this fragment.
            AppRegistry.serviceTarget = this;
            String apiUrl = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE)
                    .getString("api_url", "N/A");
            if (!apiUrl.equals("N/A")) {
                // api_url needs a trailing slash; for day pzt the request goes to api_url +
                // api/public/stream/list/pzt.
                String url = apiUrl + "api/public/stream/list/" + day;
                c.b.a.g_2.a_2 builder = new c.b.a.g_2.a_2<>(url);
                builder.d = "test";
                builder.a = c.b.a.k.HIGH;
                new c.b.a.g_2<>(builder).a(new StreamListHandler());
            }
        } catch (Exception e) {
            ((StreamListFragment) AppRegistry.serviceTarget).loadStreams("Bir Hata Oluştu", 0);
        }
        return v;
    }

    /**
     * Code 1 means success; any other code only shows a toast, and only while the fragment is
     * attached.
     */
    public void loadStreams(String response, int code) {

        if (code == 1) {
            ArrayList<Stream> streams = new ArrayList<Stream>();
            try {
                org.json.JSONObject object = new org.json.JSONObject(response);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.google.gson.reflect.TypeToken<ArrayList<Stream>> collectionType = new com.google.gson.reflect.TypeToken<ArrayList<Stream>>() {
                };
                String json = object.getJSONObject("data").getJSONArray("streaming").toString();
                // Gson needs the TypeToken to build an ArrayList<Stream>; on a JSONException the
                // empty list made above is kept.
                streams = gson.fromJson(json, collectionType.getType());
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            this.streams = streams;

            // When getActivity() returns null, no adapter is built and the parsed list is only stored.
            if (getActivity() != null) {
                adapter = new StreamAdapter(getActivity(), this.streams);
                // The adapter and the layout manager are rebuilt on each call.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(adapter);
            }
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }

    }


}
