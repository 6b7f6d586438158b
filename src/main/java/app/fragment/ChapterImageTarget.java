/*
 * Glide target for the chapter detail image: casts the loaded resource to Drawable and sets it as
 * the background of the fragment's chapterImage view.
 */
package app.fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ChapterImageTarget extends SimpleTarget{

    public final ChapterDetailFragment fragment;

    public ChapterImageTarget(ChapterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable)resource;
        fragment.chapterImage.setBackground(drawable);
    }
}
