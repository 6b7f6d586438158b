/*
 * RecyclerView adapter for a news list that can end in a loading row. A null entry is drawn with
 * item_loading and its progress bar is shown. Every other entry gets news_single_row with its
 * title and description, a Glide image request through NewsListImageTarget, and a
 * NewsClickListener for that item. View types 0 and 1 tie getItemViewType to onCreateViewHolder,
 * and the holder class then picks the branch in onBindViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvaren.yabantv.Model.News;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read live by position, so changes to this list, such as adding or removing a null loading
     * entry, only show after a matching notify call on the adapter.
     */
    public ArrayList<News> news;

    public NewsAdapter(Context context, ArrayList<News> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }
    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row
        return news.get(position) == null? 1 : 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a real news item; any other type, in practice 1, gets the loading layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_single_row, parent, false);
            return new NewsHolder(v);
        } else {
            // Different layout with progress bar
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        // Branching on the holder class matches getItemViewType: only type 0 creates a NewsHolder,
        // so news.get(position) here is not null.
        if (viewHolder instanceof NewsAdapter.NewsHolder) {
            final News news = this.news.get(position);
            // The image is set by NewsListImageTarget on this holder, not directly here.
            com.bumptech.glide.Glide.with(context).load(news.getResim400()).into(new NewsListImageTarget(this, (NewsHolder) holder));
            ((NewsHolder) holder).titleView.setText(news.getName());
            ((NewsHolder) holder).descriptionView.setText(news.getDescription());
            ((NewsHolder) holder).newsLayout.setOnClickListener((new NewsClickListener(this, news)));
        } else if (viewHolder instanceof LoadingHolder) {
            NewsAdapter.LoadingHolder loadingHolder = (NewsAdapter.LoadingHolder) holder;
            // Set visible on each bind so a loading row shows its spinner whatever the layout's
            // default visibility is.
            loadingHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View ids come from news_single_row; relativeNews must be a RelativeLayout and ivNews an
     * ImageView, or the casts fail.
     */
    public class NewsHolder extends RecyclerView.ViewHolder {
        public RelativeLayout newsLayout;
        public ImageView newsImage;
        public TextView titleView;
        public TextView descriptionView;

        public NewsHolder(View itemView) {
            super(itemView);
            newsLayout = (RelativeLayout) itemView.findViewById(R.id.relativeNews);
            newsImage = (ImageView) itemView.findViewById(R.id.ivNews);
            titleView = (TextView) itemView.findViewById(R.id.tvNewsTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvNewsDescription);
        }
    }

    private class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }


}
