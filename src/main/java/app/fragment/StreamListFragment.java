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
import app.errors.ServiceLogErrorHandler;
import app.errors.ServiceTarget;
import app.util.AppRegistry;

import com.solvaren.yabantv.Model.Stream;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

/**
 * Loads one day's streams. The request's result comes back to loadStreams.
 */
public class StreamListFragment extends b.k.a.g_2 implements ServiceTarget {

    public ArrayList<Stream> streams;
    public StreamAdapter adapter;
    public RecyclerView recyclerView;
    private static final String TAG = StreamListFragment.class.getSimpleName();


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerSchedule);
        Context context = e();
        String day = ScheduleFragment.currentDay;
        try {
            // Registered before the request is sent. A later StreamListFragment replaces this
            // registration.
            AppRegistry.streamTarget = this;
            String apiUrl = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE)
                    .getString("api_url", "N/A");
            // If no "api_url" is stored, no request is sent and the list stays empty.
            if (!apiUrl.equals("N/A")) {
                // The base URL must end with "/". For day "pzt", this gives apiUrl +
                // "api/public/stream/list/pzt".
                String url = apiUrl + "api/public/stream/list/" + day;
                c.b.a.g_2.a_2 builder = new c.b.a.g_2.a_2<>(url);
                builder.d = "test";
                builder.a = c.b.a.k.HIGH;
                new c.b.a.g_2<>(builder).a(new ServiceLogErrorHandler());
            }
        } catch (Exception e) {
            ((StreamListFragment) AppRegistry.streamTarget).loadStreams("Bir Hata Oluştu", 0);
        }
        return v;
    }

    /**
     * code 1 means success. response must be JSON whose data.streaming is an array of Stream. A
     * parse error is only printed, and an empty list is then shown.
     */
    public void loadStreams(String response, int code) {

        if (code == 1) {
            ArrayList<Stream> streams = new ArrayList<Stream>();
            try {
                g.a.d_2 object = new g.a.d_2(response);
                c.d.b.p gson = new c.d.b.p();
                c.d.b.c.a_2<ArrayList<Stream>> collectionType = new c.d.b.c.a_2<ArrayList<Stream>>() {
                };
                String json = object.c("data").b("streaming").toString();
                streams = gson.a(json, collectionType.b());
            } catch (g.a.b_2 e) {
                e.printStackTrace();
            }
            this.streams = streams;

            // When e() returns null, no adapter is built and the parsed list is only stored.
            if (e() != null) {
                adapter = new StreamAdapter(e(), this.streams);
                recyclerView.setLayoutManager(new LinearLayoutManager(e()));
                recyclerView.setAdapter(adapter);
            }
        } else {
            Toast.makeText(e(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }

    }


}
