/*
 * Glide target for program rows that casts the loaded resource to Drawable and sets it as the row
 * ImageView's background; only the holder is stored.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ProgramListImageTarget extends SimpleTarget {
    public final ProgramAdapter.ProgramHolder holder;

    public ProgramListImageTarget(ProgramAdapter adapter, ProgramAdapter.ProgramHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        holder.image.setBackground(drawable);
    }
}
