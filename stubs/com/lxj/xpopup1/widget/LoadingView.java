/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): the spinning loading indicator (drawn as nothing; visibility only). */
package com.lxj.xpopup1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
