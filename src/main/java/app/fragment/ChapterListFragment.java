/*
 * Lists the chapters of the program whose id ProgramDetailActivity.programId holds when the view
 * is created. onViewCreated registers the fragment in AppRegistry.indexedSink, builds the chapters
 * URL from the stored api_url and hands it to c.b.a.g_2 with a ChapterListHandler.
 * showIndexedMessage receives a reply, parses data.chapters with Gson and installs a new
 * ProgramChapterAdapter. The progress bar shown in onCreateView is hidden only after a successful
 * type-0 reply reaches an attached fragment. On failure, or when no api_url is stored, it keeps
 * spinning.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProgramChapterAdapter;
import app.errors.IndexedMessageSink;
import app.errors.ChapterListHandler;
import base.registry.AppRegistry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaren.yabantv.Activity.ProgramDetailActivity;
import com.solvaren.yabantv.Model.ProgramChapter;
import com.solvaren.yabantv.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChapterListFragment extends Fragment implements IndexedMessageSink {

    public RecyclerView chapterRecycler;
    public ProgramChapterAdapter chapterAdapter;
    /**
     * Replaced rather than cleared on each reply, so an adapter built earlier keeps its old list.
     */
    public ArrayList<ProgramChapter> chapters = new ArrayList<>();
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_chapter, container, false);

        chapterRecycler = (RecyclerView) view.findViewById(R.id.recyclerVideo);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        // Visible from the start. Only the success path in showIndexedMessage hides it.
        progressBar.setVisibility(View.VISIBLE);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final Context context = getActivity();
        // Read once. A programId changed later does not affect this fragment's request.
        final int programId = ProgramDetailActivity.programId;

        String programChapterUrl;

        try {
            // Registered before anything in the try can throw, so the catch block can still report
            // through AppRegistry.indexedSink.
            AppRegistry.indexedSink = this;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            String BaseUrl = sharedPreferences.getString("api_url", "N/A");

            if(!BaseUrl.equals("N/A")){
                // The id is the last path segment. For example, programId 42 gives a URL ending in
                // "programs/chapters/42".
                programChapterUrl = BaseUrl + "api/public/programs/chapters/" + programId;

                c.b.a.g_2.a_2 jsonObjectRequest = new c.b.a.g_2.a_2<>(programChapterUrl);
                jsonObjectRequest.d = "test";
                jsonObjectRequest.a = c.b.a.k.HIGH;

                new c.b.a.g_2<>(jsonObjectRequest).a(new ChapterListHandler());

            }
        }
        catch (Exception e){
            // Reports status 0 with request type 0, which reaches the toast branch of
            // showIndexedMessage.
            AppRegistry.indexedSink.showIndexedMessage("Bir Hata Oluştu", 0, 0);
        }
    }

    @Override
    public void showIndexedMessage(String response, int status, int requestType) {
        if (status == 1){
            // Only request type 0 is handled. A successful reply of any other type is ignored,
            // with no toast.
            if (requestType == 0){
                try {
                    // Reset before parsing, so if the data/chapters lookup throws JSONException, the
                    // adapter below gets an empty list.
                    chapters = new ArrayList<>();
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    Gson gson = new Gson();
                    String chapterList = jsonObject.getJSONObject("data").getJSONArray("chapters").toString();
                    Type type = new TypeToken<ArrayList<ProgramChapter>>(){}.getType();
                    chapters = gson.fromJson(chapterList, type);

                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

                if (getActivity() != null){
                    chapterAdapter = new ProgramChapterAdapter(getActivity(), chapters);
                    chapterRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    chapterRecycler.setAdapter(chapterAdapter);

                    progressBar.setVisibility(View.GONE);
                }
            }
        }else if (getActivity() != null){
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }
    }
}
