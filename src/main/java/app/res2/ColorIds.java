package app.res2;

import com.dramerix.elbetra.assistant.R;

/**
 * Colour resource ids of the app for code outside its package. These are ids, not colour values:
 * pass them to APIs that take a colour resource (ImmersionBar.statusBarColor), and compare them
 * with ==.
 */
public final class ColorIds {
    public static final int white = R.color.white;
    public static final int transparent = R.color.transparent;

    private ColorIds() {
    }
}
