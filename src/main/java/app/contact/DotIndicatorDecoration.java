/*
 * Draws a row of page-indicator dots under a horizontal RecyclerView, one per adapter item, plus a
 * highlight that slides as the first visible item scrolls. getItemOffsets reserves a strip at each
 * item's bottom and onDrawOver paints into it. All sizes derive from the system density, read once
 * when the class loads.
 */
package app.contact;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {

    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public final int bottomOffset;
    public final float strokeWidth;
    public final float dotDiameter;
    public final float dotSpacing;
    public int activeColor = 0xDEFFFFFF;
    public int inactiveColor = 0x33AAAAAA;
    public final Interpolator interpolator;
    public final Paint paint;

    public DotIndicatorDecoration() {
        bottomOffset = (int) (16 * density);
        strokeWidth = 4 * density;
        // Circles are stroked with radius dotDiameter/2 and a stroke equal to dotDiameter, so each
        // renders as a filled disc twice dotDiameter across.
        dotDiameter = strokeWidth;
        dotSpacing = 8 * density;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Clears any prior offsets so that only a bottom strip of bottomOffset pixels is reserved
        // under every item.
        outRect.set(0, 0, 0, 0);

        outRect.bottom = bottomOffset;
    }

    // Draws one dot per item, then the active dot shifted by the current scroll progress.
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        float dotsWidth = dotDiameter * itemCount;
        float space = dotSpacing * Math.max(0, itemCount - 1);
        float dotsLength = dotsWidth + space;
        // Horizontal start of the row. With 3 items at density 1 the row spans 3*4 + 2*8 = 28 px,
        // so on a 300 px list dotOffX is (300 - 28) / 2 = 136.
        float dotOffX = (parent.getWidth() - dotsLength) / 2;
        // Vertical centre of the reserved strip, half of bottomOffset above the parent's bottom
        // edge.
        float dotOffY = (parent.getHeight() - (float) bottomOffset / 2);

        float dotPosX = dotOffX;
        paint.setColor(inactiveColor);
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(dotPosX, dotOffY, (dotDiameter / 2), paint);
            dotPosX += dotDiameter + dotSpacing;
        }
        // Requires a LinearLayoutManager; any other layout manager throws ClassCastException at
        // this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild = layoutManager.findViewByPosition(activePosition);
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // Eased fraction of the first visible item scrolled past the left edge. For example, left
        // -150 with width 300 gives 0.5, which the accelerate-decelerate curve maps to 0.5.
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        paint.setColor(activeColor);
        if (progress == 0) {
            float highlightPosX = (dotDiameter + dotSpacing) * activePosition + dotOffX;
            canvas.drawCircle(highlightPosX, dotOffY, dotDiameter / 2, paint);
        } else {
            // Shifts the highlight by progress times one dot pitch past the active dot, so at 0.5
            // it sits halfway to the next dot.
            float highlightPosX = dotSpacing * progress + dotDiameter * progress + ((dotDiameter + dotSpacing) * activePosition + dotOffX);
            canvas.drawCircle(highlightPosX, dotOffY, dotDiameter / 2, paint);
        }
    }
}
