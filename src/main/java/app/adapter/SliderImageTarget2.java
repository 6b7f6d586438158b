package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;

import c.c.a.g.a.f_2;
import c.c.a.g.b.b_2;

/**
 * Puts the drawable it receives on a slider row as the ImageView background, not as its image
 * source.
 */
public class SliderImageTarget2 extends f_2 {
    public final ImageSliderAdapter.SliderHolder holder;

    public SliderImageTarget2(ImageSliderAdapter adapter, ImageSliderAdapter.SliderHolder holder) {
        this.holder = holder;
    }

    /**
     * resource must be a Drawable, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object resource, b_2 transition) {
        Drawable drawable = (Drawable) resource;
        int i = Build.VERSION.SDK_INT;
        holder.sliderImage.setBackground(drawable);
    }
}
