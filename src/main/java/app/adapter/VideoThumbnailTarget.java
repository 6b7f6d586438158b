package app.adapter;

import android.graphics.drawable.Drawable;

import c.c.a.g.a.f_2;
import c.c.a.g.b.b_2;

public class VideoThumbnailTarget extends f_2 {
    public final VideoAdapter.VideoViewHolder holder;

    public VideoThumbnailTarget(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        Drawable d = ((Drawable)resource);

        // The loaded image becomes the row's image background. The resource must be a Drawable, or
        // the cast throws.
        this.holder.image.setBackground(d);
    }


}
