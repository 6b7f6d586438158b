// Stand-in for AndroidX DrawerLayout: a FrameLayout whose child with layout_gravity start is a drawer, GONE until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /**
     * AndroidX's DrawerListener also has onDrawerStateChanged, which this one lacks.
     */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) child.setVisibility(GONE);
    }

    // LEFT (START taken as left-to-right) or RIGHT, else 0; an unset layout_gravity is -1.
    private static int side(int gravity) {
        int s = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != -1 && (s == Gravity.LEFT || s == Gravity.RIGHT) ? s : 0;
    }

    private static int side(View child) {
        return side(((LayoutParams) child.getLayoutParams()).gravity);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (side(c) != 0 && side(c) == side(gravity)) return c;
        }
        return null;
    }

    private View required(int gravity) {
        View d = drawer(gravity);
        if (d == null) throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
        return d;
    }

    public void openDrawer(int gravity) {
        View d = required(gravity);
        // Opening is immediate here: listeners get slide 1 and opened at once, where AndroidX
        // animates and reports opened after settling.
        if (d.getVisibility() == VISIBLE) return;
        d.setVisibility(VISIBLE);
        d.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerSlide(d, 1f);
            l.onDrawerOpened(d);
        }
    }

    public void closeDrawer(int gravity) {
        View d = required(gravity);
        if (d.getVisibility() != VISIBLE) return;
        d.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerSlide(d, 0f);
            l.onDrawerClosed(d);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View d = drawer(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }
}
