/*
 * A sticker whose content is an IWidget view; it passes state changes to that widget and keeps the
 * starting bounds for its width and height. Visibility, alpha, geometry and reload calls run on
 * the spot on the main looper and are otherwise posted to MyApp.pHandler. Camera stickers keep
 * rotation out of the matrix: the view's own rotation is the starting angle saved when the second
 * finger lands, plus the gesture's angle change.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.font.LiveMarqueeChildView2;

public class LmSticker extends Sticker {

    private final IWidget iWidget;
    private final RectF realBounds;//view初始大小

    public LmSticker(IWidget view, RectF rectF, String key) {
        this(view, rectF, key, -1);
    }

    public LmSticker(final IWidget iWidget, RectF bounds, String key, int type) {
        this.iWidget = iWidget;
        this.realBounds = bounds;
        this.key = key;
        this.type = type;
        // The id is the creation time in milliseconds, so two stickers built in the same
        // millisecond get the same id.
        this.id = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean isVisibility() {
        return iWidget.isVisibility();
    }

    @Override
    public boolean isVisibilityAndNotAlpha() {
        return isVisibility() && getView().getAlpha() != 0f;
    }

    @Override
    public int getWidth() {
        return (int) realBounds.width();
    }

    @Override
    public int getHeight() {
        return (int) realBounds.height();
    }

    @Override
    public void initOriginWh(float oW) {
        // The width is raised to at least 1, and the height keeps the bounds' aspect ratio: bounds
        // of 200x100 with oW 50 give scale 0.25, so originHeight is 25.
        if (oW < 1) {
            oW = 1;
        }
        float scale = oW / getWidth();
        originWidth = oW;
        originHeight = getHeight() * scale;
    }

    @Override
    public void release() {
        super.release();
        iWidget.release();
    }

    @Override
    public @NonNull
    IWidget getWidget() {
        return iWidget;
    }

    @Override
    public @NonNull
    View getView() {
        return iWidget.getView();
    }

    @Override
    public void setAlpha(float alpha) {
        // Called off the main looper, the change is posted and applied later, after this method
        // has returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            iWidget.setAlpha(alpha);
        } else {
            MyApp.pHandler.post(() -> iWidget.setAlpha(alpha));
        }
    }

    @Override
    public void setShowAndAlpha(boolean show) {
        super.setShowAndAlpha(show);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            iWidget.showWidget(show);
            iWidget.setAlpha(show ? 1 : 0);
            // The geometry is pushed again after showing, so the widget gets the sticker's current
            // bounds, scale and angle.
            updateView();
        } else {
            MyApp.pHandler.post(() -> {
                iWidget.showWidget(show);
                iWidget.setAlpha(show ? 1 : 0);
                updateView();
            });
        }
    }

    public void showWidget(boolean visibility) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            iWidget.showWidget(visibility);
        } else {
            MyApp.pHandler.post(() -> iWidget.showWidget(visibility));
        }
    }

    public void updateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            iWidget.updateView(getMappedBound(), getCurrentScale(), getCurrentScaleY(), getMatrixAngle());
        } else {
            // In the posted lambda the matrix values are read when it runs, not when it is posted,
            // so it applies the latest geometry.
            MyApp.pHandler.post(() -> iWidget.updateView(getMappedBound(), getCurrentScale(), getCurrentScaleY(), getMatrixAngle()));
        }
    }

    public void onTouchUp() {
        super.onTouchUp();
        iWidget.onTouchUp();
    }

    public void setLoop(int loop) {
        iWidget.setLoop(loop);
    }

    public void setVolume(float volume) {
        super.setVolume(volume);
        iWidget.setVolume(volume);
    }

    public void setCutout(LayerEntity cutoutType) {
        iWidget.setCutoutType(cutoutType);
    }

    @Override
    public void setPlay(boolean isPlay) {
        iWidget.setPlay(isPlay);
    }

    public void loadComplete() {
        super.loadComplete();
        iWidget.loadComplete();
    }

    public void setLock(boolean isLock) {
        super.setLock(isLock);
        // The lock is passed on only for font stickers whose view is a LiveMarqueeChildView2;
        // other widgets are not told.
        if (isFont()) {
            View view = iWidget.getView();
            if (view instanceof LiveMarqueeChildView2) {
                ((LiveMarqueeChildView2) view).setLock(isLock);
            }
        }
    }

    /**
     * Saved by onTouchPointerDown and reset to 0 by onTouchPointerUp; setViewRotation adds the
     * gesture's angle change to it.
     */
    private float onDownRotation = 0f;//第二指按下时View的旋转角度

    @Override
    public float getViewRotation() {
        // A camera reports the rotation of its view; every other sticker reports its matrix angle.
        if (isCamera()) {
            return iWidget.getView().getRotation();
        }
        return getMatrixAngle();
    }

    //当前矩阵的旋转角度
    public float getMatrixAngle() {
        // A camera always reports 0 here, because its rotation lives on the view and not in the
        // matrix.
        if (isCamera()) {
            return 0;
        }
        return super.getMatrixAngle();
    }

    @Override
    public void setViewRotation(float rotation) {
        // Other sticker types ignore this call, because they rotate through the matrix.
        if (isCamera()) {
            iWidget.getView().setRotation(onDownRotation + rotation);
        }
    }

    @Override
    public void resetViewRotation() {
        iWidget.getView().setRotation(0);
    }

    @Override
    public void onTouchPointerDown() {
        onDownRotation = getViewRotation();
    }

    @Override
    public void onTouchPointerUp() {
        onDownRotation = 0f;
    }

    public void reload() {
        super.reload();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            iWidget.reload();
        } else {
            MyApp.pHandler.post(iWidget::reload);
        }
    }
}
