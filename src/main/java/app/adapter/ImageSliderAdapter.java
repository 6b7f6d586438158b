/*
 * RecyclerView adapter for an image slider. Each row inflates slider_news_photo_row, loads the
 * entry's getResim400() image through Glide into an ImageSliderTarget that sets it as the
 * background, and attaches a SliderClickListener carrying the row position. That listener reads
 * the public context, images and name fields back from this adapter to open the full-screen view,
 * so those fields are state shared with it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solvaren.yabantv.Model.Images;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ImageSliderAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<Images> images;
    /**
     * Not used for binding; SliderClickListener sends it on as the name extra.
     */
    public String name;

    @Override
    public int getItemCount() {
        return images.size();
    }

    public ImageSliderAdapter(ArrayList<Images> images, Context context, String name) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.name = name;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.slider_news_photo_row, parent, false);
        return new SliderHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final Images images = this.images.get(position);

        // The click listener keeps the bind-time position, which indexes the same images list that
        // is handed to FullScreenActivity.
        Glide.with(context).load(images.getResim400()).into(new ImageSliderTarget(this, (SliderHolder) holder));
        ((SliderHolder) holder).sliderImage.setOnClickListener(new SliderClickListener(this, position));

    }

    /**
     * Looks up the id ivNews inside slider_news_photo_row, so that layout must define it.
     */
    public class SliderHolder extends RecyclerView.ViewHolder {
        public ImageView sliderImage;


        public SliderHolder(View itemView) {
            super(itemView);
            sliderImage = (ImageView) itemView.findViewById(R.id.ivNews);


        }
    }
}
