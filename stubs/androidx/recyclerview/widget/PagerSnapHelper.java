// Stand-in for AndroidX PagerSnapHelper: attaching changes nothing (the host RecyclerView takes no fling to snap after).
package androidx.recyclerview.widget;

public class PagerSnapHelper {
    public void attachToRecyclerView(RecyclerView recyclerView) {
    }
}
