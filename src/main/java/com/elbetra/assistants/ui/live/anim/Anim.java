package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;

/**
 * One transition of an EnterAnimLayout: each frame handleCanvas clips (or fades) the canvas for
 * the progress rate, 0 at the start and 1 at the end. w and h are the view's size when the
 * animation was made. An entry animation reveals the content; isExitAnim makes it hide it.
 */
public abstract class Anim {
    protected final EnterAnimLayout view;
    protected float w;
    protected float h;
    protected boolean isExitAnim = false;

    public Anim(EnterAnimLayout view) {
        this.view = view;
        this.w = view.getWidth();
        this.h = view.getHeight();
    }

    public abstract void handleCanvas(Canvas canvas, float rate);

    /**
     * Runs this animation on the view over duration ms.
     */
    public void startAnimation(long duration) {
        view.startAnim(this, duration);
    }
}
