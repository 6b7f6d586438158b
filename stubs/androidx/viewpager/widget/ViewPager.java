// Stand-in for AndroidX ViewPager: keeps pages current-1..current+1 instantiated and shows only the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * No touch handling: pages change only through setCurrentItem or setAdapter, whereas AndroidX
 * ViewPager also changes them by swiping.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int current;
    private final SparseArray<Object> pages = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter a) {
        for (int k = 0; k < pages.size(); k++) adapter.destroyItem(this, pages.keyAt(k), pages.valueAt(k));
        pages.clear();
        adapter = a;
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the page switches at once, and onPageScrolled and
     * onPageScrollStateChanged are never called, unlike AndroidX.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        current = item;
        populate();
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    public int getCurrentItem() {
        return current;
    }

    private void populate() {
        int n = adapter == null ? 0 : adapter.getCount();
        for (int k = pages.size() - 1; k >= 0; k--) {
            int p = pages.keyAt(k);
            if (p < current - 1 || p > current + 1 || p >= n) {
                adapter.destroyItem(this, p, pages.valueAt(k));
                pages.removeAt(k);
            }
        }
        for (int p = Math.max(0, current - 1); p <= Math.min(n - 1, current + 1); p++) {
            if (pages.indexOfKey(p) < 0) pages.put(p, adapter.instantiateItem(this, p));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Neighbour pages are made INVISIBLE here; AndroidX leaves them visible and only
            // positions them off screen.
            c.setVisibility(pageOf(c) == current ? VISIBLE : INVISIBLE);
        }
        if (isLaidOut()) place();
        requestLayout();
    }

    private int pageOf(View child) {
        for (int k = 0; k < pages.size(); k++) {
            if (adapter.isViewFromObject(child, pages.valueAt(k))) return pages.keyAt(k);
        }
        return -1;
    }

    // Each page fills the pager; neighbours sit one width to the left or right, outside the visible area.
    private void place() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int p = pageOf(c), left = getPaddingLeft() + (p < 0 ? 0 : p - current) * w;
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            c.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place();
    }
}
