/*
 * Handles the "more" link in ContentAdapter rows: type 1 opens NewsFragment, type 2 opens
 * ProgramFragment, and any other type does nothing.
 */
package app.adapter;

import android.view.View;

import com.solvaren.yabantv.Activity.MainActivity;
import com.solvaren.yabantv.R;

import app.fragment.NewsFragment;
import app.fragment.ProgramFragment;

public class NavClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int type;

    public NavClickListener(ContentAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the matching drawer item on the static navigationView, sets the
        // action bar title and replaces the main fragment; the adapter's context must be a
        // MainActivity.
        if (type == 1) {
            MainActivity.navigationView.setCheckedItem(R.id.nav_news);
            ((MainActivity) adapter.context).getSupportActionBar().setTitle("    Haberler");
            NewsFragment newsFragment = new NewsFragment();
            ContentAdapter.showFragment(adapter, newsFragment);
        }
        if (type == 2) {
            MainActivity.navigationView.setCheckedItem(R.id.nav_programs);
            ((MainActivity) adapter.context).getSupportActionBar().setTitle("    Programlar");
            ProgramFragment programFragment = new ProgramFragment();
            ContentAdapter.showFragment(adapter, programFragment);
        }
    }

}
