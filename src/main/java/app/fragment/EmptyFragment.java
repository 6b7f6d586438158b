/*
 * Placeholder screen with a reload button and a progress bar. A tap goes to ReloadClickListener,
 * which shows the bar and, a second later, may swap in a HomeFragment.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.solvaren.yabantv.R;

public class EmptyFragment extends Fragment {

    public Button reloadButton;
    public ProgressBar progressBar;
    /**
     * Static accessor used by ReloadClickListener and RetryRunnable. It returns null before
     * onCreateView has run.
     */
    public static ProgressBar getProgressBar(EmptyFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty, container, false);

        reloadButton = (Button) view.findViewById(R.id.btnReload);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        reloadButton.setOnClickListener(new ReloadClickListener(this));

    }
}
