/* Stand-in for the LanSong video SDK: LSOCamRelativeLayout (com.lansosdk.box), a RelativeLayout whose child views a camera
   view may bind as a layer (LSOCamera.setRelativeLayout); unBindViewLayer ends that binding. No view is drawn into a layer. */
package com.lansosdk.box;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LSOCamRelativeLayout extends RelativeLayout {
    private boolean bound;

    public LSOCamRelativeLayout(Context context) { super(context); }

    public LSOCamRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public LSOCamRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void bindViewLayer() { bound = true; }

    public boolean isBound() { return bound; }

    public void unBindViewLayer() { bound = false; }
}
