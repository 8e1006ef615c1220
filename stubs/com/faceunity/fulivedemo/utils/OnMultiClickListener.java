/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.utils.OnMultiClickListener): a click listener that ignores clicks within 500 ms of
   the last one. */
package com.faceunity.fulivedemo.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500) return;
        lastClick = now;
        onMultiClick(v);
    }

    protected abstract void onMultiClick(View v);
}
