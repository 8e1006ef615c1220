/*
 * Callback fired when a video view begins drawing its first frame.
 */
package com.elbetra.assistants.ui.live.gj;

public interface IVideoDrawCallback {

    /**
     * 开始绘制
     */
    void onStartDraw();

}
