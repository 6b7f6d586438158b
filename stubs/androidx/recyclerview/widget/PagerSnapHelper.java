// Stand-in for AndroidX PagerSnapHelper: takes the list's one fling-listener slot, as the real one does, so a second
// helper on the same list throws; snapping itself is not done (the host RecyclerView takes no fling to snap after).
package androidx.recyclerview.widget;

public class PagerSnapHelper {
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.flingListener != null && recyclerView.flingListener != this) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }
        recyclerView.flingListener = this;
    }
}
