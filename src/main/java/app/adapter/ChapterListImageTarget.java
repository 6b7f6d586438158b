/*
 * Glide target that puts a loaded image on a chapter row's image view as its background rather
 * than its source drawable; only the holder it was built for is stored.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ChapterListImageTarget extends SimpleTarget{
    public final ProgramChapterAdapter.ProgramChapterViewHolder holder;

    public ChapterListImageTarget(ProgramChapterAdapter adapter, ProgramChapterAdapter.ProgramChapterViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition)
    {
        Drawable drawable = (Drawable)resource;
        holder.image.setBackground(drawable);
    }
}
