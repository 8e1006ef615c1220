/*
 * Shows a single image as a sticker layer, loading it through GlideUtils with a transparent
 * placeholder and the live width and height from LiveModel. Like the clock sticker, it keeps a
 * rectangle, center-based translation, scale and rotation that update applies to the view.
 * initRect makes it fully transparent and loadComplete makes it opaque. showWidget toggles
 * visibility separately, so both must allow it for the image to show.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;

public class StickerImageView extends AppCompatImageView implements IWidget{
    private float mAngle = 0;
    private final PointF mPoint = new PointF(0, 0);
    private float mScale = 1;
    private RectF mRectF = new RectF();
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    public StickerImageView(@NonNull Context context) {
        this(context, null);
    }



    public StickerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * path is passed as an Object directly to GlideUtils.load1, along with the transparent
     * placeholder and LiveModel's live size.
     */
    public void setImage(Object path) {
        GlideUtils.load1(this, path, R.mipmap.transparent, LiveModel.sLiveWidth, LiveModel.sLiveHeight);
    }

    @Override
    public void setCutoutType(LayerEntity entity) {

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
        // Translation grows by the move of the rect's center: a center going from (40, 40) to (55,
        // 30) adds (15, -10).
        mPoint.x += (rectF.centerX() - mRectF.centerX());
        mPoint.y += (rectF.centerY() - mRectF.centerY());
        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;
        update();
    }

    /**
     * Applies the stored scale, rotation and translation to the view's properties and requests a
     * redraw.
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
    public void setVolume(float volume) {

    }

    @Override
    public void setLoop(int loop) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void reload() {

    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    @Override
    public void initRect(RectF rectF) {
        // Copies the rect, starts the translation at its top-left, and hides the image with alpha
        // 0 until loadComplete.
        mRectF.set(rectF);
        mPoint.set(rectF.left, rectF.top);
        setAlpha(0);
        update();
    }

    @Override
    public void loadComplete() {
        // Restores full opacity, leaving the visibility set by showWidget as it is.
        setAlpha(1f);
    }

    @Override
    public void showWidget(boolean isShow) {
        setVisibility(isShow ? VISIBLE : INVISIBLE);
    }
}
