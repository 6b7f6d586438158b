/*
 * Receives a loaded video thumbnail from Glide and sets it as the background of the row's image
 * view rather than its image content, which is why a null path clears the background.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class VideoThumbnailTarget extends SimpleTarget {
    public final VideoAdapter.VideoViewHolder holder;

    public VideoThumbnailTarget(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable d = ((Drawable)resource);

        this.holder.image.setBackground(d);
    }


}
