/*
 * Forwards every touch on the view to the layout's texture-view touch handler and returns whatever
 * that handler decides.
 */
package com.lansosdk.box;

import android.view.MotionEvent;
import android.view.View;

final class LayoutTouchListener implements View.OnTouchListener {
    private LSOFrameLayout frameLayout;

    LayoutTouchListener(LSOFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return frameLayout.onTextureViewTouchEvent(motionEvent);
    }
}
