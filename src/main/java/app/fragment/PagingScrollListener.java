package app.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next news page when the layout manager's findLastCompletelyVisibleItemPosition() equals the last index.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final NewsFragment fragment;

    public PagingScrollListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // No request while a page is loading. NewsLoadRunnable, or a failed page, clears the flag.
        if (!NewsFragment.isLoading(this.fragment)) {
            // request the next page once the last item is reached and the loaded pages were full
            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == NewsFragment.getNews(this.fragment).size() - 1 && (NewsFragment.getPage(this.fragment) != 1 ? NewsFragment.getNews(this.fragment).size() % 10 == 0 && NewsFragment.getFilteredNews(this.fragment).size() != 0 : NewsFragment.getNews(this.fragment).size() % 10 == 0)) {
                NewsFragment newsFragment = this.fragment;
                // A page counts as full when the size is a multiple of 10: 20 items continues, 17
                // stops. After page 1, an empty last batch also stops paging.
                NewsFragment.loadMore(newsFragment, NewsFragment.incrementPage(newsFragment));
                // Set right after the request, so later scroll events do not request the same page
                // again.
                NewsFragment.setLoading(this.fragment, true);
            }

        }

    }
}
