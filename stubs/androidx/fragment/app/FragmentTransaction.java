// Stand-in for AndroidX FragmentTransaction: one replace, run on the main looper after the current message.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

public class FragmentTransaction {
    private final FragmentManager manager;
    int containerId;
    Fragment fragment;
    Fragment previous;
    boolean backStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        backStack = true;
        return this;
    }

    /**
     * Unlike AndroidX, committing the same transaction a second time does not throw here.
     */
    public int commit() {
        new Handler(Looper.getMainLooper()).post(() -> manager.run(this));
        return backStack ? manager.nextId++ : -1;
    }
}
