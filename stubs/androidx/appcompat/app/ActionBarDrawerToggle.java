// Stand-in for AppCompat ActionBarDrawerToggle: a toolbar navigation button that opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        drawer = drawerLayout;
        this.toolbar = toolbar;
        openRes = openDrawerContentDescRes;
        closeRes = closeDrawerContentDescRes;
    }

    /**
     * The click listener is set only here; AppCompat sets it in the constructor when given a
     * toolbar.
     */
    public void syncState() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START);
            else drawer.openDrawer(Gravity.START);
        });
        describe(drawer.isDrawerOpen(Gravity.START));
    }

    private void describe(boolean open) {
        toolbar.setNavigationContentDescription(open ? closeRes : openRes);
    }

    /**
     * Empty here; AppCompat animates its arrow.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        describe(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        describe(false);
    }
}
