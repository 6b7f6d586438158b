// Stand-in for AndroidX LinearLayoutManager: tells its RecyclerView to stack items along one axis; answers visibility queries.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;
    int span = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    // reverseLayout is not honoured: items always run from the start.
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int findFirstVisibleItemPosition() {
        return view == null ? RecyclerView.NO_POSITION : view.find(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return view == null ? RecyclerView.NO_POSITION : view.find(true, true);
    }

    public View findViewByPosition(int position) {
        return view == null ? null : view.viewAt(position);
    }
}
