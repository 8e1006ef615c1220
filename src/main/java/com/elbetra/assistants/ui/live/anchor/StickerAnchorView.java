/*
 * Acts as a widget on the live canvas that can be moved, scaled and rotated. Callers of IWidget
 * place it once with initRect and then move it with updateView, and the view copies that state
 * into its own scale, rotation and translation properties. Translation is kept as a running offset
 * that follows the centre of the latest rectangle. The playback, touch-up, lifecycle and reload
 * callbacks do nothing here. It can also show a centred loading animation through GlideUtils.
 */
package com.elbetra.assistants.ui.live.anchor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;

public class StickerAnchorView extends FrameLayout implements IWidget {

    private float mAngle = 0;

    /**
     * This is the running translation offset and is separate from the rectangle's own coordinates.
     */
    private final PointF mPoint = new PointF(0, 0);
    private float mScale = 1f;
    private RectF mRectF = new RectF();


    private float mScaleX = 1f;
    private float mScaleY = 1f;

    public StickerAnchorView(Context context) {
        this(context, (AttributeSet) null);
    }

    public StickerAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private Runnable onCancelCallBack;

    public StickerAnchorView(@NonNull Context context, Runnable onCancelCallBack) {
        this(context, (AttributeSet) null);
        this.onCancelCallBack = onCancelCallBack;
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

        // Only the centre's shift is added. For example, if the old centre is (100,100) and the
        // new one is (130,90), the offset moves by (30,-10).
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();

        // The caller's RectF object is kept as the current rectangle, so the next call measures
        // its shift from it.
        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;

        update();
    }

    /**
     * All five transform properties are reapplied together, so a change in any one of them takes
     * effect as a whole.
     */
    private void update() {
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
        if (this.getParent() != null) {
            ViewGroup parent;
            parent = (ViewGroup) this.getParent();
            parent.removeView(this);
        }

    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void setLoop(int repeatCount) {

    }

    @Override
    public void onTouchUp() {

    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setPlay(boolean isPlay) {
    }

    @Override
    public void setCutoutType(LayerEntity entity) {
    }

    @Override
    public void initRect(RectF rect) {
        // The offset starts at the rectangle's top-left corner. Only the x scale comes from the
        // width, for example 540 / 1080 = 0.5, and mScaleY keeps its previous value.
        mRectF.set(rect);
        mPoint.set(rect.left, rect.top);
        mScaleX = rect.width() / LiveModel.sLiveWidth;
        LogUtils.e("mScaleX " + mScaleX);
        update();
    }

    @Override
    public void loadComplete() {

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

    private boolean isShow;

    @Override
    public void showWidget(boolean show) {
        // INVISIBLE keeps the view's layout space and touch bounds in the parent, where GONE would
        // remove them.
        setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private ImageView loadingView;

    public void showLoading() {

        // One ImageView is reused. Its layout parameters are reset on every call, but it is added
        // only while it has no parent, so repeated calls never stack copies.
        if (loadingView == null) {
            loadingView = new ImageView(getContext());
        }


        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LiveModel.dp58, LiveModel.dp58);
        lp.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(lp);
        if (loadingView.getParent() == null) {
            addView(loadingView);
        }
        GlideUtils.load(loadingView, R.drawable.anchor_loading, com.dramerix.elbetra.assistant.R.drawable.shape_transparent);
    }

    public void dismissLoading() {
        // This only detaches the ImageView. It stays cached for the next showLoading call.
        if (loadingView != null) removeView(loadingView);
    }
}
