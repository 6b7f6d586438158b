// Stand-in for AppCompat ActionBar: hands each call on to the window's framework android.app.ActionBar.
package androidx.appcompat.app;

/**
 * Concrete here, unlike AppCompat's abstract ActionBar; each call goes to the wrapped framework
 * bar.
 */
public class ActionBar {
    public static final int DISPLAY_USE_LOGO = android.app.ActionBar.DISPLAY_USE_LOGO;
    public static final int DISPLAY_SHOW_HOME = android.app.ActionBar.DISPLAY_SHOW_HOME;
    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;
    public static final int DISPLAY_SHOW_TITLE = android.app.ActionBar.DISPLAY_SHOW_TITLE;

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void hide() {
        bar.hide();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayOptions(int options) {
        bar.setDisplayOptions(options);
    }

    public void setLogo(int resId) {
        bar.setLogo(resId);
    }
}
