/*
 * Fragment that shows one program chapter. onCreateView binds the views. onViewCreated registers
 * this fragment as AppRegistry.indexedSink and sends a request for the chapter whose id is in
 * ChapterDetailActivity.chapterId. showIndexedMessage later parses the reply into the chapter
 * field and fills the image, date, description and toolbar title. The play button is wired at once
 * but only acts after chapter has been set.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.errors.IndexedMessageSink;
import app.errors.ChapterDetailHandler;
import base.registry.AppRegistry;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvaren.yabantv.Activity.ChapterDetailActivity;
import com.solvaren.yabantv.Model.ProgramChapter;
import com.solvaren.yabantv.R;

public class ChapterDetailFragment extends androidx.fragment.app.Fragment implements IndexedMessageSink {

    public ImageView chapterImage;
    public TextView descriptionView;
    public TextView dateView;
    public FloatingActionButton fab;
    public Toolbar toolbar;
    /**
     * Stays null until a successful reply is handled; ChapterPlayClickListener checks this before
     * starting a player.
     */
    public ProgramChapter chapter = null;
    public static final String TAG = ChapterDetailActivity.class.getSimpleName();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Null if the fragment is detached; the dereference below then throws and falls into the
        // catch.
        Context context = getActivity();
        int chapterId = ChapterDetailActivity.chapterId;
        try {
            // Registered before anything that can throw, so the catch block below reports through
            // this fragment.
            AppRegistry.indexedSink = this;
            String apiUrl = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE)
                    .getString("api_url", "N/A");
            // N/A is the default when no api_url is stored; then no request is sent and the screen
            // stays empty with no message.
            if (!apiUrl.equals("N/A")) {
                // The path is appended directly, so api_url has to end with a slash; chapter 42
                // gives api_url + api/public/programs/chapters/detail/42.
                String url = apiUrl + "api/public/programs/chapters/detail/" + chapterId;
                c.b.a.g_2.a_2 builder = new c.b.a.g_2.a_2<>(url);
                builder.d = "test";
                builder.a = c.b.a.k.HIGH;
                new c.b.a.g_2<>(builder).a(new ChapterDetailHandler());
            }
        } catch (Exception e) {
            // Code 0 sends this through the error branch of showIndexedMessage, which shows a
            // toast only if the fragment is still attached.
            AppRegistry.indexedSink.showIndexedMessage("Bir Hata Oluştu", 0, 1);
        }
        // fab was bound in onCreateView, which runs before this method.
        fab.setOnClickListener(new ChapterPlayClickListener(this));
    }


    // İstekten geri dönen mesajları göstermek için
    @Override
    public void showIndexedMessage(String response, int code, int index) {
        Log.e(TAG,"ChapterDetail : "+response+" Type : "+index + " Status : "+code);
        // Only code 1 with index 1 is parsed; code 1 with any other index does nothing.
        if(code == 1) {
            if(index == 1){
                ProgramChapter chapter = new ProgramChapter();
                try {
                    org.json.JSONObject chapterObject = new org.json.JSONObject(response);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String detail = chapterObject.getJSONObject("data").getJSONObject("chapter").toString();
                    // Gson maps the object under data.chapter; if either key is missing, the empty
                    // ProgramChapter made above is kept.
                    chapter = gson.fromJson(detail,ProgramChapter.class);

                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

                this.chapter = chapter;
                // The image is requested only when getActivity() is non-null. The text fields below are set
                // either way.
                if (getActivity() != null) {
                    com.bumptech.glide.RequestBuilder photo = com.bumptech.glide.Glide.with(getActivity()).load(this.chapter.getImgPath());
                    com.bumptech.glide.RequestBuilder requestBuilder = photo.centerCrop();
                    requestBuilder.into(new ChapterImageTarget(this));
                }

                dateView.setText(this.chapter.getCreatedAt());
                descriptionView.setText(this.chapter.getDescription());
                toolbar.setTitle(this.chapter.getTitle());
            }
        }else if (getActivity() != null){
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_chapter_detail, container, false);
        chapterImage = (ImageView) v.findViewById(R.id.ivChapter);
        TextView titleView = (TextView) v.findViewById(R.id.tvTitle);
        descriptionView = (TextView) v.findViewById(R.id.tvDescription);
        dateView = (TextView) v.findViewById(R.id.tvDate);
        fab = (FloatingActionButton) v.findViewById(R.id.floating);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        return v;
    }

}
