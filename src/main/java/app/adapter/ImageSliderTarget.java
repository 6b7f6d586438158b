/*
 * Glide target for slider rows: the loaded resource is cast to Drawable, which holds because the
 * adapter starts a default drawable request, and is set as the ImageView's background.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageSliderTarget extends SimpleTarget {
    public final ImageSliderAdapter.SliderHolder holder;

    public ImageSliderTarget(ImageSliderAdapter adapter, ImageSliderAdapter.SliderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        holder.sliderImage.setBackground(drawable);
    }
}
