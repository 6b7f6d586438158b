package app.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;

import c.c.a.g.a.f_2;
import c.c.a.g.b.b_2;

/**
 * Puts the drawable it receives on a program row as the ImageView background. The adapter argument
 * is not kept.
 */
public class ProgramImageTarget2 extends f_2 {
    public final ProgramAdapter.ProgramHolder holder;

    public ProgramImageTarget2(ProgramAdapter adapter, ProgramAdapter.ProgramHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        // resource must be a Drawable, or the cast throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        int i = Build.VERSION.SDK_INT;
        holder.image.setBackground(drawable);
    }
}
