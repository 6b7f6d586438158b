/*
 * Applies a later page of videos: drops the trailing placeholder, parses the reply with
 * Video.parse, appends the result to the fragment's list, refreshes the adapter and clears loading
 * so that scrolling can ask for the next page.
 */
package app.fragment;

import com.solvaren.yabantv.Model.Video;

public class VideoLoadRunnable implements Runnable {

    public final VideoListFragment fragment;
    public final String response;

    public VideoLoadRunnable(VideoListFragment fragment, String response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        if (VideoListFragment.getVideos(fragment).size() > 0) {
            VideoListFragment.getVideos(fragment).remove(VideoListFragment.getVideos(fragment).size() - 1);
        }
        int i = VideoListFragment.getVideos(fragment).size();
        // The removal is reported at the new size, which is the placeholder's old index.
        fragment.adapter.notifyItemRangeRemoved(i, 1);
        VideoListFragment.setNextVideos(fragment, Video.parse(response));
        VideoListFragment.getVideos(fragment).addAll(VideoListFragment.getNextVideos(fragment));
        fragment.adapter.notifyDataSetChanged();
        fragment.loading = false;
    }
}
