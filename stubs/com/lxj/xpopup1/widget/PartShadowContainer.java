/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): the frame that holds a part-shadow popup's content. */
package com.lxj.xpopup1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PartShadowContainer extends FrameLayout {
    public PartShadowContainer(Context context) {
        this(context, null);
    }

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
