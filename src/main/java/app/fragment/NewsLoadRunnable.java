/*
 * Appends one loaded page of news to NewsFragment's list. It drops the trailing entry, parses the
 * JSON into filteredNews, appends that page and refreshes the whole adapter. It then clears the
 * loading flag that PagingScrollListener checks.
 */
package app.fragment;

import com.solvaren.yabantv.Model.News;

public class NewsLoadRunnable implements Runnable {
    public final NewsFragment fragment;
    public final String json;

    public NewsLoadRunnable(NewsFragment newsFragment, String json) {
        this.fragment = newsFragment;
        this.json = json;
    }

    @Override
    public void run() {
        // The last entry is dropped first. With 11 entries, index 10 is removed and position 10
        // with count 1 goes to notifyItemRangeRemoved.
        if (NewsFragment.getNews(this.fragment).size() > 0) {
            NewsFragment.getNews(this.fragment).remove(NewsFragment.getNews(this.fragment).size() - 1);
        }

        int scrollPosition = NewsFragment.getNews(this.fragment).size();
        NewsFragment.getNewsAdapter(this.fragment).notifyItemRangeRemoved(scrollPosition, 1);

        // filteredNews holds only this page. An empty page makes PagingScrollListener stop asking
        // for more pages after page 1.
        NewsFragment.setFilteredNews(this.fragment, News.parse(this.json));
        NewsFragment.getNews(this.fragment).addAll(NewsFragment.getFilteredNews(this.fragment));
        NewsFragment.getNewsAdapter(this.fragment).notifyDataSetChanged();

        NewsFragment.setLoading(this.fragment, false);
    }
}
