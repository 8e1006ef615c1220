/*
 * Changes only the separator that splits altvLightStr. The parent constructor already calls this
 * override while styling, which works because it returns a constant.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AutoLinkStyleTextView whose altvLightStr lists its links separated by spaces.
 */
public class AutoLinkStyleSpaceTextView extends AutoLinkStyleTextView {
    public AutoLinkStyleSpaceTextView(Context context) {
        super(context);
    }

    public AutoLinkStyleSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String linkSeparator() {
        // "a  b" gives links a and b. A leading space yields an empty piece, which links() drops.
        return "\\s+";
    }
}
