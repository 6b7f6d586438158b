/*
 * Glide target for NewsAdapter rows that puts the loaded image on the holder's newsImage view as
 * its background.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class NewsListImageTarget extends SimpleTarget {
    public final NewsAdapter.NewsHolder holder;

    /**
     * The adapter argument is not stored; only the holder is kept.
     */
    public NewsListImageTarget(NewsAdapter adapter, NewsAdapter.NewsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable target = (Drawable) resource;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.newsImage.setBackground(target);
        }
    }
}
