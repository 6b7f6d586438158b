/*
 * Shows a list of images, each loaded by Glide from its 400 url straight into the row's ImageView.
 * Tapping one runs ImageClickListener, which opens the full-screen viewer at that image.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solvaren.yabantv.Model.Images;
import com.solvaren.yabantv.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    public ArrayList<Images> images = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    /**
     * Not shown in the rows; it is only forwarded to the full-screen screen as its name.
     */
    public String title;

    public ImageAdapter(Context context, ArrayList<Images> images, String title) {
        this.context = context;
        this.images = images;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }

    //view holder
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img1);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.program_photo_single_row, parent, false);

        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Images currentImage = images.get(position);

        // Unlike the HomeAdapter targets, this loads into the view itself, so Glide sets the image
        // content rather than the background.
        Glide.with(context).load( currentImage.getResim400()).into(viewHolder.imageView);

        // A new listener on each bind carries the position this holder now shows.
        viewHolder.imageView.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
