package app.fragment;

import android.view.View;

import b.q.Q;

import com.solvaren.yabantv.R;

/**
 * Runs one second after a reload tap. If Q.a returns true for the activity, it adds a new
 * HomeFragment to frameFragment.
 */
public class RetryRunnable implements Runnable {
    public final ReloadClickListener clickListener;

    public RetryRunnable(ReloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (Q.a(clickListener.fragment.getActivity())) {
            HomeFragment homeFragment = new HomeFragment();
            b.k.a.a_2 fragmentTransaction2 = (b.k.a.a_2) clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction2.a(R.id.frameFragment, homeFragment, null);
            fragmentTransaction2.a();
        }

        // The spinner is hidden whether or not HomeFragment was added.
        EmptyFragment.getProgressBar(clickListener.fragment).setVisibility(View.GONE);

    }
}
