// Stand-in for AndroidX RecyclerView: one child per adapter item, stacked in a line or grid, scrolled by offsetting children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * Scrolling happens only through scrollBy here: there is no touch drag, fling or smooth scroll,
 * which AndroidX RecyclerView handles itself.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Every notify call here rebinds the whole list at once, without the insert and remove
         * animations AndroidX runs for a changed range.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView r : new ArrayList<>(views)) r.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int type, position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return type;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView view;
    }

    public static class State {
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect insets = new Rect();

        LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        /**
         * Never called in this stub; AndroidX calls it as dragging or flinging starts and stops.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter adapter;
    private LayoutManager layout;
    private final State state = new State();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final Rect tmp = new Rect();
    Object flingListener;
    private int offset, content, cross;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager lm) {
        layout = lm;
        if (lm != null) lm.view = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.views.remove(this);
        adapter = a;
        if (a != null) a.views.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        setWillNotDraw(false);
        if (isLaidOut()) arrange(true);
        requestLayout();
    }

    /**
     * Ignored here; AndroidX uses it to avoid remeasuring the list itself when the adapter's
     * contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @Override
    public void scrollBy(int dx, int dy) {
        if (layout == null) return;
        boolean v = vertical();
        int max = Math.max(0, content - (v ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight()));
        int moved = Math.max(0, Math.min(max, offset + (v ? dy : dx))) - offset;
        offset += moved;
        for (ViewHolder h : holders) {
            if (v) h.itemView.offsetTopAndBottom(-moved);
            else h.itemView.offsetLeftAndRight(-moved);
        }
        invalidate();
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, v ? 0 : moved, v ? moved : 0);
    }

    /**
     * A view is created and bound for every item, even off screen, and holders are never recycled,
     * unlike AndroidX, which binds only items near the visible area and reuses holders.
     */
    void rebuild() {
        int n = adapter == null || layout == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = i < holders.size() ? holders.get(i) : null;
            if (h == null || h.type != type) {
                if (h != null) {
                    h.position = NO_POSITION;
                    removeView(h.itemView);
                }
                h = adapter.onCreateViewHolder(this, type);
                h.type = type;
                ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
                LayoutParams lp = checkLayoutParams(p) ? (LayoutParams) p : generateLayoutParams(p == null ? generateDefaultLayoutParams() : p);
                h.itemView.setLayoutParams(lp);
                if (i < holders.size()) holders.set(i, h);
                else holders.add(h);
            }
            h.position = i;
            adapter.onBindViewHolder(h, i);
            if (h.itemView.getParent() == null) addView(h.itemView, i);
        }
        while (holders.size() > n) {
            ViewHolder h = holders.remove(holders.size() - 1);
            h.position = NO_POSITION;
            removeView(h.itemView);
        }
        if (isLaidOut()) arrange(true);
        requestLayout();
    }

    private boolean vertical() {
        return !(layout instanceof LinearLayoutManager) || ((LinearLayoutManager) layout).orientation == LinearLayoutManager.VERTICAL;
    }

    private static int spec(int avail, int used, int size, boolean main) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (avail < 0 || main && size == ViewGroup.LayoutParams.WRAP_CONTENT) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(Math.max(0, avail - used), size == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private void arrange(boolean place) {
        arrange(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom(), place);
    }

    // Measures every child inside w x h (-1 = unbounded), records the content extent along (content) and across
    // (cross) the scroll axis, and when place is set lays the children out, shifted back by the scroll offset.
    private void arrange(int w, int h, boolean place) {
        boolean v = vertical();
        int span = layout instanceof LinearLayoutManager ? ((LinearLayoutManager) layout).span : 1;
        int cell = (v ? w : h) < 0 ? -1 : (v ? w : h) / span, n = holders.size(), line = 0;
        int[] starts = new int[n];
        content = cross = 0;
        for (int i = 0; i < n; i++) {
            View c = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect in = lp.insets;
            in.set(0, 0, 0, 0);
            for (ItemDecoration d : decorations) {
                tmp.set(0, 0, 0, 0);
                d.getItemOffsets(tmp, c, this, state);
                in.set(in.left + tmp.left, in.top + tmp.top, in.right + tmp.right, in.bottom + tmp.bottom);
            }
            int usedX = in.left + in.right + lp.leftMargin + lp.rightMargin, usedY = in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            c.measure(spec(v ? cell : w, usedX, lp.width, !v), spec(v ? h : cell, usedY, lp.height, v));
            int col = i % span, along = v ? c.getMeasuredHeight() + usedY : c.getMeasuredWidth() + usedX;
            if (col == 0) {
                content += line;
                line = 0;
            }
            starts[i] = content;
            line = Math.max(line, along);
            cross = Math.max(cross, col * Math.max(cell, 0) + (v ? c.getMeasuredWidth() + usedX : c.getMeasuredHeight() + usedY));
        }
        content += line;
        if (!place) return;
        offset = Math.max(0, Math.min(offset, content - (v ? h : w)));
        for (int i = 0; i < n; i++) {
            View c = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int across = (i % span) * Math.max(cell, 0), along = starts[i] - offset;
            int x = getPaddingLeft() + lp.insets.left + lp.leftMargin + (v ? across : along);
            int y = getPaddingTop() + lp.insets.top + lp.topMargin + (v ? along : across);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    // Decorated start/end of item i along the scroll axis (margins and decoration offsets included).
    private int start(int i) {
        View c = holders.get(i).itemView;
        LayoutParams lp = (LayoutParams) c.getLayoutParams();
        return vertical() ? c.getTop() - lp.insets.top - lp.topMargin : c.getLeft() - lp.insets.left - lp.leftMargin;
    }

    private int end(int i) {
        View c = holders.get(i).itemView;
        LayoutParams lp = (LayoutParams) c.getLayoutParams();
        return vertical() ? c.getBottom() + lp.insets.bottom + lp.bottomMargin : c.getRight() + lp.insets.right + lp.rightMargin;
    }

    private boolean shows(int i, boolean completely) {
        boolean v = vertical();
        int lo = v ? getPaddingTop() : getPaddingLeft(), hi = v ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        int s = start(i), e = end(i);
        return completely ? s >= lo && e <= hi && lo < hi : s < hi && e > lo;
    }

    int find(boolean last, boolean completely) {
        int n = holders.size();
        for (int k = 0; k < n; k++) {
            int i = last ? n - 1 - k : k;
            if (shows(i, completely)) return i;
        }
        return NO_POSITION;
    }

    View viewAt(int position) {
        return position >= 0 && position < holders.size() && shows(position, false) ? holders.get(position).itemView : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? -1 : MeasureSpec.getSize(widthSpec) - pw;
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? -1 : MeasureSpec.getSize(heightSpec) - ph;
        arrange(w, h, false);
        boolean v = vertical();
        setMeasuredDimension(resolveSize((v ? cross : content) + pw, widthSpec), resolveSize((v ? content : cross) + ph, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(true);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : decorations) d.onDrawOver(c, this, state);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
