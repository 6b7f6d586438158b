package app.fragment;

import android.view.View;

import base.registry.AppRegistry;

import com.solvaren.yabantv.R;

/**
 * Runs one second after a reload tap. If AppRegistry.isOnline returns true for the activity, it adds a new
 * HomeFragment to frameFragment.
 */
public class RetryRunnable implements Runnable {
    public final ReloadClickListener clickListener;

    public RetryRunnable(ReloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (AppRegistry.isOnline(clickListener.fragment.getActivity())) {
            HomeFragment homeFragment = new HomeFragment();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = clickListener.fragment.getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameFragment, homeFragment, null);
            fragmentTransaction.commit();
        }

        // The spinner is hidden whether or not HomeFragment was added.
        EmptyFragment.getProgressBar(clickListener.fragment).setVisibility(View.GONE);

    }
}
