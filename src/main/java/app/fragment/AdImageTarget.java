/*
 * Glide target for the loaded ad picture: it casts the resource to Drawable and sets it as the
 * background of HomeFragment's ad view, not as its image source.
 */
package app.fragment;

import android.graphics.drawable.Drawable;

public class AdImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final HomeFragment fragment;

    public AdImageTarget(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition glideAnimation) {
        Drawable resourceDrawable = (Drawable) resource;

        HomeFragment.getAdImageView(this.fragment).setBackground(resourceDrawable);

    }
}
