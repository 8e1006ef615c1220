/*
 * Video player with its own layout that adds a speed button opening a ChoiceSpeedPopup, custom
 * fullscreen icons, and a thumbnail shown in both the inline and fullscreen views. Two ImageViews
 * hold the same loaded thumbnail: one is set as the inline thumb at construction, and the other is
 * moved into each new fullscreen player. The thumbs are hidden once the playing UI appears and
 * shown again with the complete-clear UI. setCanWatch(false) and disableStartButton lock controls
 * by consuming their touches.
 */
package com.elbetra.assistants.ui.view.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.lxj.xpopup1.XPopup;
import com.lxj.xpopup1.enums.PopupPosition;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public class GSYVideoPlayer9_16 extends StandardGSYVideoPlayer {

    private String url;
    private boolean isCanWatch;
    private ImageView ivThumb;
    private ImageView ivFullThumb;

    private TextView tvSpeed;

    public GSYVideoPlayer9_16(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer9_16(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Looked up after super returns, once the layout from getLayoutId is in place; the popup
        // opens with the constructor's context.
        tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed.setOnClickListener(v -> {
            showSpeedPopup(context);
        });
        ivThumb = new ImageView(context);
        // A separate view for fullscreen, because one View can have only one parent and ivThumb
        // stays in the inline player.
        ivFullThumb = new ImageView(context);
        setThumbImageView(ivThumb);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // Detach the fullscreen thumb from any earlier parent, such as a previous fullscreen
        // player, because Android refuses to add a View that already has a parent.
        ViewParent parent = ivFullThumb.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(ivFullThumb);
        }
        gsyBaseVideoPlayer.setThumbImageView(ivFullThumb);
        return gsyBaseVideoPlayer;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_full_screen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_full_screen_cancel;
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    private void showSpeedPopup(Context context){
        // Opens above the speed button, shifted left by 8 dp, with the current speed marked. The
        // pick goes straight to setSpeed, and the popup is destroyed on dismiss, so each tap
        // builds a fresh one.
        float speedTemp = getSpeed();
        int dpX = SizeUtils.dp2px(-8f);
        new XPopup.Builder(context).atView(tvSpeed)
                .dismissOnTouchOutside(true).isDestroyOnDismiss(true)
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .popupPosition(PopupPosition.Top)
                .offsetX(dpX).offsetY(0)
                .asCustom(new ChoiceSpeedPopup(context, speedTemp, this::setSpeed)).show();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_9_16;
    }

    @Override
    protected void updateStartImage() {
        View mStartButton = this.mStartButton;
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Selected exactly while mCurrentState is 2; every other state leaves the start button
            // unselected.
            imageView.setSelected(mCurrentState == 2);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setCanWatch(boolean canWatch) {
        // true only records the flag and returns; controls locked by an earlier false call stay
        // locked.
        this.isCanWatch = canWatch;
        if (isCanWatch) {
            return;
        }
        if (mProgressBar != null) {
            mProgressBar.setEnabled(false);
            mProgressBar.setActivated(false);
            // A touch listener returning true consumes every event, so the bar can be neither
            // tapped nor dragged even if its enabled state changes later.
            mProgressBar.setOnTouchListener((v, event) -> true);
        }
        if (tvSpeed != null) {
            tvSpeed.setEnabled(false);
            tvSpeed.setActivated(false);
            tvSpeed.setOnTouchListener((v, event) -> true);
        }

        if (mFullscreenButton != null) {
            mFullscreenButton.setEnabled(false);
            mFullscreenButton.setActivated(false);
            mFullscreenButton.setOnTouchListener((v, event) -> true);
        }
    }

    public void disableStartButton() {
        if (mStartButton != null) {
            mStartButton.setEnabled(false);
            mStartButton.setActivated(false);
            mStartButton.setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected void releaseVideos() {
        super.releaseVideos();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        showThumb(false);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        showThumb(true);
    }

    public void loadThumb(String url) {
        this.url = url;
        // Both thumbs load the same URL so the inline and fullscreen views show one image.
        GlideUtils.load(ivThumb, url);
        GlideUtils.load(ivFullThumb, url);
    }

    public void showThumb(boolean isShow) {
        // INVISIBLE rather than GONE keeps each thumb's layout space.
        ivThumb.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        ivFullThumb.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }
}
