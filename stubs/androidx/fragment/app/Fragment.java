// Stand-in for AndroidX Fragment: a piece of an activity's screen with its own view and lifecycle callbacks.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    private boolean created;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    // Runs onCreate (first time only), onCreateView and onViewCreated, putting the view into container.
    void attach(FragmentActivity a, ViewGroup container, boolean replace) {
        activity = a;
        if (!created) {
            created = true;
            onCreate(null);
        }
        view = onCreateView(a.getLayoutInflater(), container, null);
        if (replace) container.removeAllViews();
        if (view != null) {
            container.addView(view);
            onViewCreated(view, null);
        }
    }

    void detach() {
        activity = null;
        view = null;
    }
}
