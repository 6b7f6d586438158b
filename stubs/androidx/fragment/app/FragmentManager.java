// Stand-in for AndroidX FragmentManager: tracks which fragment fills each container and the back stack.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.ViewGroup;
import java.util.ArrayDeque;

public class FragmentManager {
    final FragmentActivity activity;
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private final ArrayDeque<FragmentTransaction> stack = new ArrayDeque<>();
    int nextId;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    // The container is looked up now: it may belong to a fragment view attached since the commit.
    void run(FragmentTransaction t) {
        ViewGroup container = activity.findViewById(t.containerId);
        t.previous = shown.get(t.containerId);
        if (t.previous != null) t.previous.detach();
        shown.put(t.containerId, t.fragment);
        if (t.backStack) stack.push(t);
        t.fragment.attach(activity, container, true);
    }

    boolean pop() {
        FragmentTransaction t = stack.poll();
        if (t == null) return false;
        ViewGroup container = activity.findViewById(t.containerId);
        t.fragment.detach();
        shown.put(t.containerId, t.previous);
        if (t.previous != null) t.previous.attach(activity, container, true);
        else container.removeAllViews();
        return true;
    }
}
