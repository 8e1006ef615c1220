/*
 * Makes an SVGAPlayer a sticker widget through IWidget: placement with translation, scale and
 * rotation, plus playback that depends on visibility. isShow starts false, so start and
 * startAnimation, including the automatic start after a decode, only play after showWidget(true);
 * while hidden, startAnimation pauses instead. release stops and clears the animation, releases
 * the shared sound manager and removes the view from its parent.
 */
package com.elbetra.assistants.ui.live.zj;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.opensource.svgaplayer.SVGASoundManager;

public class StickerSVGAView extends SVGAPlayer implements IWidget {

    public StickerSVGAView(Context context) {
        this(context, null);
    }

    public StickerSVGAView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerSVGAView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);
    }

    @Override
    public void setLoop(int loop) {
        // IWidget loop 0 means loop forever; any other value, such as 3, plays the animation once.
        super.setSvgaLoop(loop == 0);
    }

    @Override
    public void setCutoutType(LayerEntity cutoutType) {

    }

    @Override
    public void onResume() {
        start();
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public RectF getCurRectInView() {
        return mRectF;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void updateView(RectF rectF, float scaleX, float scaleY, float angle) {

        // As in the web sticker, only the shift of the rect's center moves the view, while size is
        // applied through scale.
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();

        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;

        update();
    }

    private void update() {
        // Exceptions from the transform setters are printed, and a redraw is still posted.
        try {
            setScaleX(mScaleX);
            setScaleY(mScaleY);
            setRotation(mAngle);
            setTranslationX(mPoint.x);
            setTranslationY(mPoint.y);
        } catch (Exception e) {
            e.printStackTrace();
        }

        postInvalidate();
    }

    @Override
    public void release() {
        stopAnimation(true);
        clear();
        // The sound manager is a shared singleton; the next parse sets it up again when checkInit
        // reports it is not initialized.
        SVGASoundManager.INSTANCE.release();
        if (null != getParent()) {
            // The cast assumes the parent is a ViewGroup, as any attached parent view is.
            final ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
    }

    @Override
    public void onTouchUp() {

    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void initRect(RectF rectF) {
        // The rect is copied, and the translation starts at its top-left corner.
        mRectF.set(rectF);
        mPoint.set(rectF.left, rectF.top);
        update();
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void showWidget(boolean isShow) {
        // isShow is set before start or pause, so the guard in start sees the new value.
        this.isShow = isShow;
        setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (isShow) {
            start();
        } else {
            pause();
        }
    }

    /**
     * Defaults to false, so a freshly created view stays paused until showWidget(true).
     */
    private boolean isShow;

    @Override
    public void start() {
        if (isShow) {
            super.start();
        }
    }

    /**
     * onParserComplete calls this override, so a decode that finishes while the view is hidden
     * leaves it paused.
     */
    @Override
    public void startAnimation() {
        if (isShow) {
            super.startAnimation();
        } else {
            pause();
        }
    }

    private float mAngle = 0;
    private final PointF mPoint = new PointF(0, 0);
    private float mScale = 1.0f;//view在编辑模式下的缩放值，
    private RectF mRectF = new RectF();
    private float mScaleX = 1f;
    private float mScaleY = 1f;
}
