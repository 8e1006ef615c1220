/*
 * Combines the same IWidget transform handling with a GLTextureView that serves as its own
 * renderer. updateView, update and reset keep the area, translation, scale and rotation exactly as
 * in the surface-view variant, applying them as View transform properties. The three no-argument
 * GLTextureView.Renderer callbacks forward to GL10-style overloads, passing null for gl and
 * config. Those overloads are empty hooks, so any override must not dereference those arguments.
 * showWidget stores the isShow flag, asks for a render and then toggles visibility.
 * transitionMatrix starts as the identity.
 */
package com.elbetra.assistants.ui.live.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.camera.GLTextureView;
import com.elbetra.assistants.ui.live.gj.IVideoDrawCallback;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BaseGLTextureView extends GLTextureView implements IWidget,
        GLTextureView.Renderer {

    public float mScale = 1;
    public PointF mPoint = new PointF();
    private float mScaleX = 1, mScaleY = 1;
    public float mAngle = 0;
    public RectF mRectF = new RectF();
    //原文件宽高
    public int mOriginalWidth, mOriginalHeight;
    public int textureWidth, textureHeight;
    public RectF mOriginalRectF = new RectF(); //初始区域
    public int originalTextId = -1;
    //是否已经释放
    public final AtomicBoolean isRelease = new AtomicBoolean(false);
    public final AtomicBoolean isFirstFrameStartDraw = new AtomicBoolean(false);

    /**
     * A 4x4 matrix as 16 floats in the layout used by android.opengl.Matrix; init sets it to the
     * identity.
     */
    public final float[] transitionMatrix = new float[16];
    public boolean isShow = false;

    /**
     * Stored by setOnDrawCallBack.
     */
    public IVideoDrawCallback mVideoDrawCallback;

    public BaseGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseGLTextureView(Context context) {
        this(context, null);
    }

    public void init(Context context) {
        // The identity matrix leaves coordinates unchanged until something else writes the matrix.
        Matrix.setIdentityM(transitionMatrix, 0);
    }

    @Override
    public void initRect(RectF rectF) {
        mOriginalRectF.set(rectF);
        mRectF.set(rectF);
        mPoint.set(rectF.left, rectF.top);
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void showWidget(boolean isShow) {
        // The flag is written before requestRender, so the frame is requested after the new state
        // is in place.
        this.isShow = isShow;
        requestRender();
        setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onPause() {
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
        // Same centre-delta rule: an old centre of (50,50) and a new one of (60,70) add (10,20) to
        // the translation.
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();

        // Keeps a reference to the caller's RectF, not a copy; after reset this is the
        // mOriginalRectF object itself.
        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;
        update();
    }

    /**
     * Public here, so callers can reapply the stored scale, rotation and translation without
     * changing them.
     */
    public void update() {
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
    public void setVolume(float volume) {

    }

    @Override
    public void setLoop(int isLoop) {

    }

    @Override
    public void setCutoutType(LayerEntity cutoutType) {

    }

    @Override
    public void reload() {
    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void reset() {
        LogUtils.e("reset");
        // Restores the starting area with no scale or rotation; the translation returns by the
        // accumulated centre shift.
        updateView(mOriginalRectF, 1, 1, 0);
    }

    @Override
    public void onResume() {
    }

    public void setOnDrawCallBack(IVideoDrawCallback videoDrawCallback) {
        this.mVideoDrawCallback = videoDrawCallback;
    }

    @Override
    public void onSurfaceDestroy() {

    }

    /**
     * GL10-style hooks; when reached through the bridge methods below, gl and config are null.
     */
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    public void onDrawFrame(GL10 gl) {
    }

    //GLTextureView.Renderer 回调转到 GL10 形式的方法

    @Override
    public void onSurfaceCreated() {
        // Bridges the no-argument renderer callback to the GL10 overload with null arguments.
        onSurfaceCreated(null, null);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // Forwards the new surface size unchanged, with a null gl.
        onSurfaceChanged(null, width, height);
    }

    @Override
    public void onDrawFrame() {
        // Runs once per rendered frame through the GL10 overload, with a null gl.
        onDrawFrame(null);
    }

}
