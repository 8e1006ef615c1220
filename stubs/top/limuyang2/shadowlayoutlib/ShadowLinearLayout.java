/* Stand-in for ShadowLayout (top.limuyang2.shadowlayoutlib): a LinearLayout that would draw a shadow around its
 * content; the stand-in lays out like a plain LinearLayout and draws no shadow. */
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShadowLinearLayout extends LinearLayout {
    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
