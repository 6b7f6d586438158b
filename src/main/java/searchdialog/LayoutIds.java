package searchdialog;

/**
 * Layouts the search dialog inflates.
 */
public final class LayoutIds {
    public static final int dialog_layout = com.solvaren.yabantv.R.layout.dialog_layout;
    public static final int items_view = com.solvaren.yabantv.R.layout.items_view;
}
