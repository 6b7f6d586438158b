package app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Receives the loaded ad image and sets it as the background of HomeFragment's adImage.
 */
public class AdImageTarget extends c.c.a.g.a.f_2 {
    public final HomeFragment fragment;

    public AdImageTarget(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object resource, c.c.a.g.b.b_2 glideAnimation) {
        // The resource is cast to Drawable; any other type throws ClassCastException.
        Drawable resourceDrawable = (Drawable) resource;
        int sdkVersion = Build.VERSION.SDK_INT;

        HomeFragment.getAdImageView(this.fragment).setBackground(resourceDrawable);

    }
}
