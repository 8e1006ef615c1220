/*
 * Holds a rectangle and an angle; getRectF creates an empty RectF on first access, so it never
 * returns null.
 */
package com.elbetra.assistants.ui.live.path;

import android.graphics.RectF;

public class AnimPathCurRectBean {
    public RectF rectF;
    public float angle = 0;

    public RectF getRectF() {
        if (rectF == null) {
            rectF = new RectF();
        }
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }
}
