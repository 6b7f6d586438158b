/*
 * Shows the images of the chapter whose id ChapterDetailActivity.chapterId holds when the view is
 * created, in a three-column grid. onCreateView registers the fragment in AppRegistry.photoTarget,
 * builds the images URL from the stored api_url and hands it to c.b.a.g_2 with a
 * ChapterImagesHandler. onViewCreated installs an adapter over the still-empty images list.
 * onImagesLoaded replaces that adapter when a type-2 reply arrives with status 1. Every adapter is
 * given ChapterDetailActivity.chapterTitle. Any other status shows a toast if the fragment is
 * attached.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageAdapter;
import app.errors.PhotoTarget;
import app.errors.ChapterImagesHandler;
import base.registry.AppRegistry;

import com.solvaren.yabantv.Activity.ChapterDetailActivity;
import com.solvaren.yabantv.Model.Images;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class PhotoFragment extends Fragment implements PhotoTarget {

    /**
     * Log tag equal to the class's simple name, used by onImagesLoaded.
     */
    public static final String TAG = PhotoFragment.class.getSimpleName();

    public RecyclerView photoRecycler;
    public ImageAdapter photoAdapter;
    /**
     * Replaced, not filled, by each reply. The adapter from onViewCreated keeps the empty list,
     * and a new adapter is built for the parsed one.
     */
    public ArrayList<Images> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_photo, container, false);

        Context context = getActivity();
        // Read once here. A later change to chapterId does not reach this fragment.
        final int chapterId = ChapterDetailActivity.chapterId;

        String newImagesURL;

        try {
            // Registered first so the catch block can call back through AppRegistry.photoTarget.
            AppRegistry.photoTarget = this;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            // "N/A" means no api_url is stored. Then nothing is sent, and the grid stays empty
            // with no toast.
            String BaseUrl = sharedPreferences.getString("api_url", "N/A");

            if(!BaseUrl.equals("N/A")){
                newImagesURL = BaseUrl + "api/public/programs/chapters/images/" + chapterId;

                c.b.a.g_2.a_2 jsonObjectRequest = new c.b.a.g_2.a_2<>(newImagesURL);
                jsonObjectRequest.d = "test";
                jsonObjectRequest.a = c.b.a.k.HIGH;

                new c.b.a.g_2<>(jsonObjectRequest).a(new ChapterImagesHandler());

            }
        }
        catch (Exception e){
            ((PhotoFragment) AppRegistry.photoTarget).onImagesLoaded("Bir Hata Oluştu", 0, 2);
        }

        // onImagesLoaded uses photoRecycler, so a response must not be handled before this
        // assignment.
        photoRecycler = (RecyclerView) view.findViewById(R.id.recyclerPhoto);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        photoAdapter = new ImageAdapter(getActivity(), images, ChapterDetailActivity.chapterTitle);
        // Span count 3 places three images per row. setHasFixedSize tells the recycler that its
        // own size does not depend on the adapter's content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        photoRecycler.setLayoutManager(gridLayoutManager);
        photoRecycler.setHasFixedSize(true);
        photoRecycler.setAdapter(photoAdapter);
    }

    public void onImagesLoaded(String response, int status, int requestType) {
        // Logs every callback at error level, failures included.
        Log.e(TAG, "ChapterDetail : " + response + " Type : " + requestType + " Status : " + status);
        if (status == 1){
            // Only type 2 is handled. A successful reply of another type is logged and otherwise
            // ignored.
            if (requestType == 2){
                images = Images.parse(response);

                // The chapter title is read at this moment, so it reflects ChapterDetailActivity's
                // value when the reply lands.
                photoAdapter = new ImageAdapter(getActivity(), images, ChapterDetailActivity.chapterTitle);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                photoRecycler.setLayoutManager(gridLayoutManager);
                photoRecycler.setHasFixedSize(true);
                photoRecycler.setAdapter(photoAdapter);
            }
        }else if (getActivity() != null){
            Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
        }
    }
}
