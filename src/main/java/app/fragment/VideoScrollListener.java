/*
 * Scroll listener that asks for the next video page once the last row is fully visible, the
 * fragment is not loading and the row count is a multiple of 10.
 */
package app.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final VideoListFragment fragment;

    public VideoScrollListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // loading stays true from the request until VideoLoadRunnable runs or the page fails. This
        // stops duplicate requests while scrolling.
        if (!fragment.loading && linearLayoutManager != null) {
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == VideoListFragment.getVideos(fragment).size() - 1) {
                if (fragment.page == 1) {
                    // A count that is a multiple of 10 is taken to mean the last page was full.
                    // With 10 rows, page goes to 2, the placeholder makes 11 rows and loading is
                    // set. A count such as 17 stops paging.
                    if (VideoListFragment.getVideos(fragment).size() % 10 == 0) {
                        fragment.page = (1 + fragment.page);
                        VideoListFragment.loadPage(fragment, fragment.page);
                        fragment.loading = true;
                    }
                } else if (VideoListFragment.getVideos(fragment).size() % 10 == 0 && VideoListFragment.getVideos(fragment).size() != 0) {
                    fragment.page = (1 + fragment.page);
                    VideoListFragment.loadPage(fragment, fragment.page);
                    fragment.loading = true;
                }
            }
        }
    }
}
