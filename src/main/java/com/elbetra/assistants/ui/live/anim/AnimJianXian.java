package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;

public class AnimJianXian extends Anim {
    public AnimJianXian(EnterAnimLayout view) {
        super(view);
    }

    /**
     * Fades through view alpha instead of clipping: rate 0.5 gives half opacity. An exit
     * animation fades out instead.
     */
    @Override
    public void handleCanvas(Canvas canvas,float rate) {
        view.setAlpha(isExitAnim ? 1 - rate : rate);
    }
}
