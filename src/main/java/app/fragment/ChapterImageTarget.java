package app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;

import c.c.a.g.a.f_2;
import c.c.a.g.b.b_2;

/**
 * Puts the drawable it receives on the chapter image as its background.
 */
public class ChapterImageTarget extends f_2{

    public final ChapterDetailFragment fragment;

    public ChapterImageTarget(ChapterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        // resource must be a Drawable, or the cast throws ClassCastException.
        Drawable drawable = (Drawable)resource;
        int i = Build.VERSION.SDK_INT;
        fragment.chapterImage.setBackground(drawable);
    }
}
