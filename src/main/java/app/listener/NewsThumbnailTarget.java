package app.listener;

import android.graphics.drawable.Drawable;

import c.c.a.g.a.f_2;
import c.c.a.g.b.b_2;

import com.solvaren.yabantv.Activity.NewsDetailActivity;

public class NewsThumbnailTarget extends f_2 {
    public final NewsDetailActivity activity;

    public NewsThumbnailTarget(NewsDetailActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        Drawable d = ((Drawable) resource);

        // The loaded image becomes newsImage's background. The resource must be a Drawable, or the
        // cast throws.
        this.activity.newsImage.setBackground(d);
    }
}
