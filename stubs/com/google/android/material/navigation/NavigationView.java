// Stand-in for Material NavigationView: a scrolling column with one clickable row per item of its app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Items already checked in the menu XML get no highlight here until check runs, unlike the
        // Material view.
        addRows(menu);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    // A sub-menu shows as a plain header row followed by its items' rows.
    private void addRows(Menu m) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            rows.addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            } else {
                row.setTag(item);
                // Disabled items still react to clicks here; the Material view ignores them.
                row.setOnClickListener(v -> {
                    if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) check(item);
                });
            }
        }
    }

    // The chosen item is checked last: in a single-choice group setChecked(false) would check the item instead.
    private void check(MenuItem checked) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            MenuItem item = (MenuItem) row.getTag();
            if (item == null) continue;
            if (item != checked) item.setChecked(false);
            row.setSelected(item == checked);
            row.setBackgroundColor(item == checked ? 0x1F000000 : 0);
        }
        checked.setChecked(true);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) check(item);
    }

    /**
     * Rows are built once in the constructor, so later edits to this menu don't show, unlike the
     * Material view.
     */
    public Menu getMenu() {
        return menu;
    }
}
