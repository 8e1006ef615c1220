/*
 * Lists the calls a sticker forwards to the view it wraps: playback, visibility, alpha, volume,
 * geometry, cutout, loop count and lifecycle.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.graphics.RectF;
import android.view.View;

import com.elbetra.assistants.model.sq.enity.LayerEntity;

public interface IWidget {

    /**********相机的接口************/

    void setPlay(boolean isPlay);

    void loadComplete();

    View getView();

    void release();

    RectF getCurRectInView();

    /**
     * LmSticker passes the mapped bounds, the x scale, the y scale and the matrix angle, all read
     * from its own matrix.
     */
    void updateView(RectF rectf, float scale, float originScaleY, float rotaion);

    void showWidget(boolean visible);

    boolean isVisibility();

    void setCutoutType(LayerEntity entity);

    void initRect(RectF rect);

    void setVolume(float volume);

    void setAlpha(float alpha);

    void reload();

    void onTouchUp();

    void onPause();

    void onResume();

    /**
     * 设置播放次数
     */
    void setLoop(int loop);

}
