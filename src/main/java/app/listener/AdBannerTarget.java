/*
 * Receives the loaded ad banner from Glide and sets it as the background of the news detail
 * activity's adBanner view. The resource is cast to Drawable, so the load must produce a drawable.
 */
package app.listener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.solvaren.yabantv.Activity.NewsDetailActivity;

public class AdBannerTarget extends SimpleTarget {
    public final NewsDetailActivity activity;

    public AdBannerTarget(NewsDetailActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable d = ((Drawable) resource);

        this.activity.adBanner.setBackground(d);
    }
}
