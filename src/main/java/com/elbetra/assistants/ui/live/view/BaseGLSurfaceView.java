/*
 * Wraps a GLSurfaceView with a translucent surface so it can act as an IWidget, a movable and
 * scalable item on screen. The view keeps its current area as a RectF and applies moves, scale and
 * rotation through View transform properties, with no relayout. initRect sets the starting area
 * and the translation origin. updateView shifts the translation by how far the area's centre
 * moved, then applies everything through update. reset replays updateView with the starting area,
 * unit scale and zero angle. Most of the other interface callbacks are left empty here.
 */
package com.elbetra.assistants.ui.live.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseGLSurfaceView extends GLSurfaceView implements IWidget {

    /**
     * Rotation in degrees, passed straight to setRotation.
     */
    public float mAngle;

    public float mScale = 1;
    public PointF mPoint = new PointF();
    public RectF mRectF = new RectF();

    //原文件宽高
    public int mOriginalWidth, mOriginalHeight;

    public int glWidth, glHeight;

    public RectF mOriginalRectF = new RectF(); //初始区域

    public int originalTextId = -1;

    //是否已经释放
    public final AtomicBoolean isRelease = new AtomicBoolean(false);


    private float mScaleX = 1, mScaleY = 1;

    public BaseGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);//半透明 surface
    }


    public BaseGLSurfaceView(Context context) {
        this(context, null);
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

        // Translation accumulates only the change in centre. For example, if the old centre is
        // (100,100) and the new one is (130,90), mPoint gains (30,-10), so earlier offsets are
        // kept.
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();

        // mRectF now refers to the caller's RectF object itself, so later edits to that object
        // change getCurRectInView and the next centre delta. After reset it is the same object as
        // mOriginalRectF, so initRect's set calls write both.
        mRectF = rectF;

        mScaleX = scaleX;
        mScaleY = scaleY;
        this.mAngle = angle;
        update();
    }

    /**
     * Scale and rotation apply about the view's pivot and translation offsets the laid-out
     * position, so no layout pass is needed. postInvalidate may be called off the UI thread.
     */
    private void update() {
        setScaleX(mScaleX);
        setScaleY(mScaleY);
        setRotation(mAngle);
        setTranslationX(mPoint.x);
        setTranslationY(mPoint.y);
        postInvalidate();
    }

    @Override
    public void release() {

    }


    @Override
    public void onTouchUp() {

    }


    @Override
    public void showWidget(boolean isShow) {
        // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
        setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Override
    public void initRect(RectF rectF) {
        mOriginalRectF.set(rectF);
        mRectF.set(rectF);
        // Translation starts at the area's left/top, and updateView later adds centre deltas to
        // it.
        mPoint.set(rectF.left, rectF.top);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void setVolume(float volume) {

    }


    @Override
    public void setLoop(int isLoop) {

    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    @Override
    public void reload() {

    }


    @Override
    public void setCutoutType(LayerEntity cutoutType) {

    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == VISIBLE;
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void reset() {
        LogUtils.e("reset");
        // Because the centre delta is measured against the current mRectF, passing the original
        // area moves the translation back by the total shift applied through updateView, with
        // scale 1 and angle 0.
        updateView(mOriginalRectF, 1, 1, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
