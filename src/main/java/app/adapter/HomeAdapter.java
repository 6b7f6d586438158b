/*
 * Serves one horizontal carousel in one of three modes, fixed by which constructor is called:
 * programs, plain news or featured news. The constructor stores the list, a mode number and the
 * item count. getItemViewType maps the mode to a row type, onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder reads the list that belongs to it. Images load through Glide
 * into targets that set the image view's background, and a tap opens the news or program detail
 * screen with the item's identifiers.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solvaren.yabantv.Activity.NewsDetailActivity;
import com.solvaren.yabantv.Activity.ProgramDetailActivity;
import com.solvaren.yabantv.Model.News;
import com.solvaren.yabantv.Model.Program;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Only the list for this instance's mode is set; the other two stay null and are not read,
     * because every row in one adapter has the same type.
     */
    public ArrayList<News> newsList ;
    public ArrayList<News> featuredNews ;
    public ArrayList<Program> programs;
    
    public Context context;
    /**
     * itemCount is copied from the list size in the constructor, so later changes to the list do
     * not change the count. viewType here is the mode (1, 2 or 3), not a RecyclerView row type.
     */
    public int itemCount, viewType;

    public HomeAdapter(Context context, ArrayList<Program> programList) {
        this.context = context;
        this.viewType = 3;
        this.programs = programList;
        this.itemCount =  programList.size();
    }

    /**
     * The int argument is unused; its type alone selects this featured-news overload.
     */
    public HomeAdapter(Context context, ArrayList<News> actualNewsList, int s) {
        this.context = context;

        this.featuredNews = actualNewsList;
        this.viewType = 2;
        this.itemCount =  actualNewsList.size();

    }

    /**
     * The String argument is unused; its type alone selects this plain-news overload.
     */
    public HomeAdapter(Context context, ArrayList<News> newsList, String s) {
        this.context = context;

        this.newsList = newsList;
        this.viewType = 1;
        this.itemCount =  newsList.size();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType parameter shadows the mode field and holds the row type from
        // getItemViewType; any type other than 0, 1 or 2 would return null.
        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {
            // Type 0 is plain news (mode 1) and uses slider_news_row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_news_row, parent, false);
            holder = new NewsViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_news_row2, parent, false);
            // Type 1 is featured news (mode 2) and uses slider_news_row2 with its own holder
            // class.
            holder = new NewsSliderViewHolder(view);
        }  else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_single_row, parent, false);
            // Type 2 is programs (mode 3).
            holder = new ProgramViewHolder(view);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each branch reads the list that its row type's constructor filled: type 0 reads
        // newsList, type 1 featuredNews and type 2 programs. For example, an adapter built with an
        // int gets mode 2, row type 1, and reads featuredNews.
        if (holder.getItemViewType() == 0) {

            News custom = newsList.get(position);

            // A null entry is skipped, and the holder's views are not reset.
            if (custom != null) {
                NewsViewHolder viewHolder = (NewsViewHolder) holder;

                // The 400 image goes to a NewsImageTarget, which sets it as the image view's
                // background once it has loaded.
                Glide.with(context).load(custom.getResim400()).into(new NewsImageTarget(this, viewHolder));
                viewHolder.titleView.setText(custom.getName());
                viewHolder.descriptionView.setText(custom.getDescription());

                // The lambda captures this item, so the tap opens its detail screen with newsId
                // and the url of the original-size image.
                viewHolder.layout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", custom.getId());
                    intent.putExtra("url", custom.getResimOrj());
                    context.startActivity(intent);
                });
            }
        }

        if (holder.getItemViewType() == 1) {

            News custom = featuredNews.get(position);

            if (custom != null) {
                NewsSliderViewHolder viewHolder = (NewsSliderViewHolder) holder;

                Glide.with(context).load(custom.getResim400()).into(new NewsSliderImageTarget(this, viewHolder));

                viewHolder.titleView.setText(custom.getName());
                viewHolder.descriptionView.setText(custom.getDescription());

                viewHolder.layout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", custom.getId());
                    intent.putExtra("url", custom.getResimOrj());
                    context.startActivity(intent);
                });
            }
        }
        if (holder.getItemViewType() == 2) {

            Program custom = programs.get(position);

            if (custom != null) {
                ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
                // Programs load the original image rather than the 400 one.
                Glide.with(context).load( custom.getResimOrj()).into(new ProgramImageTarget(this, viewHolder));
                viewHolder.titleView.setText(custom.getName());


                // Program details receive the keys title and id, not the keys the news rows use.
                viewHolder.layout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ProgramDetailActivity.class);
                    intent.putExtra("title", custom.getName());
                    intent.putExtra("id", custom.getId());
                    context.startActivity(intent);
                });
            }
        }
    }

    /**
     * The result depends only on the mode, so every position in one adapter gets the same type; no
     * constructor here reaches the default branch.
     */
    @Override
    public int getItemViewType(int position) {

        switch (this.viewType) {
            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 2;

            default:
                return 0;
        }
    }


    @Override
    public int getItemCount() {
        return this.itemCount;
    }


    /**
     * Both news holders look up the same ids; they differ only in the layout inflated for them.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descriptionView;
        public ImageView imageView;
        public RelativeLayout layout;

        public NewsViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.relativeNews);
            imageView = (ImageView) itemView.findViewById(R.id.ivNews);
            titleView = (TextView) itemView.findViewById(R.id.tvNewsTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvNewsDescription);
        }
    }

    public class NewsSliderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descriptionView;
        public ImageView imageView;
        public RelativeLayout layout;

        public NewsSliderViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.relativeNews);
            imageView = (ImageView) itemView.findViewById(R.id.ivNews);
            titleView = (TextView) itemView.findViewById(R.id.tvNewsTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvNewsDescription);
        }
    }
    /**
     * Program rows use relProgram as the tap target.
     */
    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public RelativeLayout layout;

        public ProgramViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.relProgram);
            imageView = (ImageView) itemView.findViewById(R.id.ivProgram);
            titleView = (TextView) itemView.findViewById(R.id.tvProgramTitle);
        }
    }
}
