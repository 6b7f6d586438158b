package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.c.a.g.a.f_2;
import c.c.a.g.b.b_2;

/**
 * Puts the loaded drawable on the holder's newsImage as its background, not as its image content.
 */
public class SliderImageTarget extends f_2 {
    public final NewsAdapter.NewsHolder holder;

    public SliderImageTarget(NewsAdapter adapter, NewsAdapter.NewsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable b_2 transition) {
        Drawable target = (Drawable) resource;
        // View.setBackground exists only from API 16 (JELLY_BEAN). On older devices the view keeps
        // its old background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.newsImage.setBackground(target);
        }
    }
}
