/*
 * Glide target for program rows in HomeAdapter that sets the loaded original image as the row
 * image's background.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ProgramImageTarget extends SimpleTarget {
    public final HomeAdapter.ProgramViewHolder holder;

    public ProgramImageTarget(HomeAdapter adapter, HomeAdapter.ProgramViewHolder holder) {
         this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable target = (Drawable) resource;
        // Below API 16 (JELLY_BEAN) setBackground is unavailable, so nothing is applied to the
        // view.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.imageView.setBackground(target);
        }
    }
}
