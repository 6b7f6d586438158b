/*
 * Opens NewsDetailActivity for one news item, passing its id and the url of its original image.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.Activity.NewsDetailActivity;
import com.solvaren.yabantv.Model.News;

public class NewsClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final News news;

    public NewsClickListener(NewsAdapter adapter, News news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        // The detail screen opens only when the adapter's context is a MainActivity; from any
        // other context the tap does nothing at all.
        if (context instanceof MainActivity) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("newsId", news.getId());
            intent.putExtra("url", news.getResimOrj());
            adapter.context.startActivity(intent);
        }
    }
}
