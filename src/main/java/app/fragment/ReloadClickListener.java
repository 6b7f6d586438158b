/*
 * Reload tap handler: it shows EmptyFragment's progress bar, then posts a RetryRunnable to run one
 * second later on a Handler bound to the current thread's looper.
 */
package app.fragment;

import android.os.Handler;
import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final EmptyFragment fragment;

    public ReloadClickListener(EmptyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        EmptyFragment.getProgressBar(this.fragment).setVisibility(View.VISIBLE);

        new Handler().postDelayed(new RetryRunnable(this), 1000);
    }
}
