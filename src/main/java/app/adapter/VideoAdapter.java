/*
 * Shows a list of videos in a RecyclerView, where a null entry in the list stands for a loading
 * row. getItemViewType maps videos to type 0 and null entries to type 1. onCreateViewHolder then
 * inflates a video row or a loading row for that type, and onBindViewHolder binds whichever holder
 * it is given. Video rows start a Glide load into a VideoThumbnailTarget and attach a
 * VideoClickListener, which uses this adapter's context to open a player.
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

import com.bumptech.glide.Glide;

import com.solvaren.yabantv.Model.Video;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<Video> videos;

    public VideoAdapter(Context context, ArrayList<Video> videos){
        this.context = context;

        this.videos = videos;

        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a video row. Any other type gets the loading layout with its progress bar,
        // and getItemViewType returns that other type, 1, only for a null entry.
        if(viewType == 0) {
            View view = this.inflater.inflate(R.layout.program_single_row, parent, false);

            return new VideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VideoAdapter.VideoViewHolder) {
            VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) viewHolder;
            // Only reached for non-null entries, since a null entry is given a LoadingViewHolder.
            Video current = this.videos.get(i);
            // Videos without a path start no thumbnail load and clear a recycled row's thumbnail.
            if(current.getPath() != null){
                Glide.with(this.context).load(current.getPath()).into(new VideoThumbnailTarget(this, holder));
            } else {
                holder.image.setBackground(null);
            }

            holder.title.setText(current.getTitle());
            holder.layout.setOnClickListener(new VideoClickListener(this, current));
        }
        else if(viewHolder instanceof VideoAdapter.LoadingViewHolder) {
            VideoAdapter.LoadingViewHolder loadingVH = (VideoAdapter.LoadingViewHolder) viewHolder;
            // The spinner is made visible again each time the loading row is bound.
            loadingVH.progressBar.setVisibility(ProgressBar.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the null loading entry whenever one is in the list.
        return this.videos.size();
    }

    // a null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return this.videos.get(position) == null ? 1 : 0;
    }

    /**
     * Video rows reuse the program_single_row layout, so the same view ids as the chapter list
     * apply.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public ImageView image;
        public TextView title;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.layout = (RelativeLayout)itemView.findViewById(R.id.relProgram);
            this.image = (ImageView)itemView.findViewById(R.id.ivProgram);
            this.title = (TextView)itemView.findViewById(R.id.tvProgramTitle);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
