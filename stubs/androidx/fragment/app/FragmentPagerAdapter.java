// Stand-in for AndroidX FragmentPagerAdapter: each page is a fragment (made once by getItem) whose view sits in the pager.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private final SparseArray<Fragment> made = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = made.get(position);
        if (f == null) made.put(position, f = getItem(position));
        f.attach(manager.activity, container, false);
        return f;
    }

    // Like a detach: the view goes, the fragment stays with its activity for a later instantiateItem.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        container.removeView(f.view);
        f.view = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
