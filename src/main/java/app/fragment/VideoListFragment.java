/*
 * Paged video list. onCreateView shows a progress bar and asks AppRegistry for page 1, and
 * showVideos receives each reply with a status code. Page 1 builds the VideoAdapter and adds
 * VideoScrollListener, which raises page, sets loading and calls loadPage when the last row is
 * reached. Later pages go to VideoLoadRunnable after 500 ms, which appends them and clears
 * loading. The videos list is shared with both helpers through the static accessors.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.errors.VideoTarget;
import base.registry.AppRegistry;

import com.solvaren.yabantv.Model.Video;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class VideoListFragment extends androidx.fragment.app.Fragment implements VideoTarget{

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * Holds the shown rows: replaced whole when page 1 arrives and appended to for later pages,
     * with a trailing null while a page is pending.
     */
    public ArrayList<Video> videos = new ArrayList<Video>();
    public ArrayList<Video> nextVideos = new ArrayList<Video>();
    public ProgressBar progressBar;
    private static final String TAG = VideoListFragment.class.getSimpleName();
    /**
     * Guard flag written by VideoScrollListener, VideoLoadRunnable and the failure branch of
     * showVideos.
     */
    public boolean loading = false;
    /**
     * Number of the last page requested; raised before the request and lowered again if it fails.
     */
    public int page = 1;


    /**
     * Adds a null placeholder as the last entry before the request. VideoLoadRunnable removes it
     * when the page arrives, showVideos when it fails.
     */
    public static void loadPage(VideoListFragment fragment, int page){
            fragment.videos.add(null);
            fragment.adapter.notifyItemInserted(fragment.videos.size() - 1);
            Log.e("pageNumber",page+"");
            AppRegistry.requestVideos(fragment.getActivity(), fragment, page);
    }

    public void showVideos(String response, int code) {
        // Hidden first, on every reply, even when the fragment is detached.
        progressBar.setVisibility(View.GONE);
        if(getActivity() != null) {
            if (code == 1) {
                if (getActivity() != null) {
                    if (page > 1) {
                        new Handler().postDelayed(new VideoLoadRunnable(this, response), 500);
                    } else if (page == 1) {
                        // A page-1 reply replaces videos and the adapter, and adds another scroll
                        // listener each time it arrives.
                        videos = Video.parse(response);
                        adapter = new VideoAdapter(getActivity(), videos);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                        recyclerView.addOnScrollListener(new VideoScrollListener(this));
                    }

                }
            } else {
                Toast.makeText(getActivity(), "Hata Oluştu. Tekrar Deneyiniz.", Toast.LENGTH_SHORT).show();
                // A failed later page takes its placeholder back and is asked for again on the
                // next scroll.
                if (page > 1) {
                    // With 10 rows and a placeholder the size is 11: the null at index 10 is
                    // removed, the removal at index 10 is notified, and page goes from 2 back to
                    // 1.
                    videos.remove(videos.size() - 1);
                    adapter.notifyItemRangeRemoved(videos.size(), 1);
                    page--;
                    loading = false;
                }
            }
        }
    }

    public static ArrayList getVideos(VideoListFragment fragment)
    {
        return fragment.videos;
    }

    /**
     * Returns the list it was given.
     */
    public static ArrayList setNextVideos(VideoListFragment fragment, ArrayList nextVideos)
    {
        fragment.nextVideos = nextVideos;
        return nextVideos;
    }

    public static ArrayList getNextVideos(VideoListFragment fragment)
    {
        return fragment.nextVideos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_videos, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerVideo);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        // Stays visible until showVideos hides it, whether the result is success or failure.
        progressBar.setVisibility(View.VISIBLE);
        AppRegistry.requestVideos(getActivity(),this,1);
        return v;
    }



}
