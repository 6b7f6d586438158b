// Stand-in for AndroidX FragmentActivity: an Activity that owns a FragmentManager; back pops its back stack first.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }

    @Override
    public void onBackPressed() {
        if (fragments == null || !fragments.pop()) super.onBackPressed();
    }
}
