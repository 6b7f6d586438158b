/*
 * Receives the image Glide loaded for the ProgramDetailFragment ad and sets it as the background
 * of that fragment's adImage view, after casting the resource to a Drawable.
 */
package app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AdBackgroundTarget extends SimpleTarget {

    private final ProgramDetailFragment fragment;

    public AdBackgroundTarget(ProgramDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object drawable, Transition transition) {

        Drawable backGround = (Drawable) drawable;
        // setBackground needs API 16, so on older devices the loaded image is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.adImage.setBackground(backGround);
        }
    }
}
