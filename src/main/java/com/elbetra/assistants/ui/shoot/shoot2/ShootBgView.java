/*
 * Shows the shoot-screen background, either as a video in bind.videoView or as a still bitmap in
 * bind.imageView. changeBackGround records the background id here and in ShootModel.curBgId, then
 * sends the entity's path to loadVideo or loadImage. A null entity falls back to
 * ShootModel.getDefaultBg(), which never returns null, so that fallback cannot recurse. The
 * background list is read from SQLite into mBgList on first demand. A two-finger tap flips
 * LiveModel's shared play flag and pauses or resumes the video, and onDestroy releases the video
 * view.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ViewLiveBgBinding;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShootBgView extends FrameLayout {
    /**
     * Cached backgrounds: loadAllBg replaces the whole contents and deleteBackGround removes
     * single entries.
     */
    protected final List<ShootBgEntity> mBgList = new ArrayList<>();
    /**
     * Id of the background on screen; deleteBackGround compares against it to decide whether to
     * fall back to the default.
     */
    protected String curBgId;
    private ViewLiveBgBinding bind;
    private int mCurBgIndex;
    private float bgVolume;
    private int bgLoop;
    /**
     * True while the video view is the active background. loadVideo reads it before updating it,
     * to pick startVideo's second argument.
     */
    private boolean isVideo;
    private float downY, downX;
    /**
     * Per-gesture state: whether a second finger touched down, and whether its pointer-up already
     * counted as a two-finger tap.
     */
    private boolean isHasActionPointerDown, isTowFingerClick;
    private boolean isAutoSwitchBg;
    private Disposable disposable;

    private Bitmap imageBitmap;
    private String bgId;

    /**
     * Decoded on first use in loadErrBg and reused after that.
     */
    private Bitmap errBgBitmap;

    public ShootBgView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates with attachToRoot true, so the layout's image and video views become children
        // of this FrameLayout.
        bind = ViewLiveBgBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ShootBgView(@NonNull Context context) {
        this(context, null);
    }

    public ShootBgView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    //////////////////////////////Bg逻辑
    public void loadAllBg() {
        List<ShootBgEntity> bgs = SQLiteModel.getInstance().getShootBgs();
        // Clearing first keeps entries from piling up when the list is loaded again.
        mBgList.clear();
        mBgList.addAll(bgs);
    }


    public void loadDefaultBg() {
        changeBackGround(ShootModel.getDefaultBg());
    }

    public void updateBackGround(ShootBgEntity bgEntity, int position) {
        mCurBgIndex = position;
        changeBackGround(bgEntity);
    }


    public void deleteBackGround(ShootBgEntity shootBgEntity) {
        if (shootBgEntity == null) {
            return;
        }
        mBgList.remove(shootBgEntity);
        // Only deleting the background currently on screen triggers the switch to the default;
        // other deletions just shrink the list.
        if (shootBgEntity.getBgId().equals(curBgId)) {
            loadDefaultBg();
        }
    }

    public List<ShootBgEntity> getBgList() {
        // Loads lazily. If the table returns no rows, each call queries again.
        if (mBgList.isEmpty()) {
            loadAllBg();
        }
        return mBgList;
    }


    public void changeBackGround(ShootBgEntity shootBgEntity) {
        if (shootBgEntity == null) {
            loadDefaultBg();
            return;
        }

        curBgId = shootBgEntity.getBgId();
        ShootModel.curBgId = curBgId;
        // The volume is re-read from the toggle config on every change, which overrides any value
        // set earlier through setBgVideoVolume.
        bgVolume = LiveModel.getToggleConfig().getRealBgVolume();
        String path = shootBgEntity.getPath();
        // An empty path never reaches loadVideo; loadImage turns it into the bundled background
        // bitmap.
        if (!TextUtils.isEmpty(path) && MaterialModel.isLiveLocalSupportVideo(path)) {
            loadVideo(path);
        } else {
            loadImage(path);
        }
        LogUtils.i("isVideo " + isVideo + "  " + path + " , ");
    }

    private void loadVideo(String path) {
        // When this check returns true, the video is hidden and released, and the error image is
        // shown in its place.
        if (FileConfig.checkSupporMaxVideoWH(path)) {
            LogUtils.e("updateBackGround checkSupporMaxWH is true ");
            isVideo = false;
            bind.videoView.setVisibility(View.INVISIBLE);
            bind.videoView.release();
            loadErrBg(true);
            return;
        }
        // isVideo still holds the previous state here: 0 is passed when a video was already
        // playing, 3 when switching from an image. Setting isVideo before this call would always
        // pass 0.
        bind.videoView.startVideo(path, isVideo ? 0 : 3);
        isVideo = true;
        bind.videoView.setVolume(bgVolume);
        bind.videoView.setBlurSize(0);
        bind.videoView.setLoop(bgLoop);
        setAutoSwitchType(LiveModel.getBgAutoSwitch());
        bind.videoView.start();
        // After an image background the video view is INVISIBLE, so it is revealed only after
        // refreshVideo's delay.
        if (bind.videoView.getVisibility() != View.VISIBLE) {
            refreshVideo();
        }
    }


    public void loadImage(String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path uses the bundled background resource instead of a file.
            imageBitmap = ImageUtils.getBitmap(R.mipmap.anchor_video_record_bg);
        } else {
            imageBitmap = checkMaxBgImage(path);
        }

        // If decoding fails, loadErrBg puts the error bitmap in imageBitmap. If that bitmap also
        // fails to decode, imageBitmap stays null and the image view is cleared.
        if (imageBitmap == null) {
            loadErrBg(false);
        }
        bind.imageView.setImageBitmap(imageBitmap);
        // Image mode hides and releases the video view, so a later video background goes through
        // refreshVideo again.
        isVideo = false;
        bind.videoView.setVisibility(View.INVISIBLE);
        bind.videoView.release();

    }

    private Bitmap checkMaxBgImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The rotation is read from the file before decoding, so it can be applied to the bitmap
        // afterwards.
        int rotateDegree = ImageUtils.getRotateDegree(path);
        Bitmap bitmap = ImageUtils.getBitmap(path);
        if (bitmap == null) {
            LogUtils.e("updateBackGround 资源加载失败 bitmap is null" + path);
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            LogUtils.e("updateBackGround 资源加载失败 width or height = 0 " + path);
            return null;
        }
        // Aspect ratio is kept when shrinking. For example, if a 4000x3000 image exceeds the
        // limits, wh = 1.333, width becomes 1080 and height 810, and the file is decoded again at
        // 1080x810.
        float wh = width / height;
        if (width > LiveModel.MAX_RES_WIDTH || height > LiveModel.MAX_RES_HEIGHT) {
            width = 1080;
            height = width / wh;
            bitmap = ImageUtils.getBitmap(path, (int) width, (int) height);
        }
        if (rotateDegree > 0) {
            // Rotates about the centre of the current size. The final true lets the library
            // recycle the unrotated bitmap.
            bitmap = ImageUtils.rotate(bitmap, rotateDegree, width / 2, height / 2, true);
        }

        return bitmap;
    }

    private void refreshVideo() {
        int count = 6;
        int period = 30;
        // Runs after 6 * 30 + 10 = 190 ms. isVideo is checked when the callback runs, so switching
        // to an image within that window keeps the video view hidden.
        postDelayed(() -> {
            LogUtils.i("refreshVideo VISIBLE " + isVideo);
            if (isVideo) bind.videoView.setVisibility(VISIBLE);
        }, count * period + 10);
    }


    public void loadErrBg(boolean isVideo) {
        // Decodes only once; later calls reuse the cached error bitmap.
        if (errBgBitmap == null) {
            errBgBitmap = ImageUtils.getBitmap(R.mipmap.err_bg);
        }
        if (errBgBitmap != null) {
            imageBitmap = errBgBitmap;
            bind.imageView.setImageBitmap(errBgBitmap);
        }
    }

    public void onBgPlay(boolean isPlay) {
        // Stores the play state in LiveModel before resuming or pausing the video view.
        LiveModel.setRemoteControlBgPlayState(isPlay);
        if (isPlay) {
            onResume();
        } else {
            onPause();
        }
    }

    private void closeVideoAutoSwitchBg() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setAutoSwitchType(int autoType) {
    }

    public void onResume() {
        bind.videoView.onResume();
    }

    public void onPause() {
        bind.videoView.onPause();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action separates ACTION_POINTER_DOWN and ACTION_POINTER_UP from the pointer
        // index, so a second finger is recognised.
        final int action = event.getActionMasked();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Resets both flags at the start of every gesture.
                isHasActionPointerDown = false;
                isTowFingerClick = false;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isHasActionPointerDown = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (isHasActionPointerDown) {
                    // getX()/getY() give the first pointer's position. The tap counts only if that
                    // finger stayed within isPressed's bounds of where it went down.
                    isTowFingerClick = isPressed(downX, downY, x, y);
                    if (isTowFingerClick) {
                        LogUtils.i("双指点击");
                        onTwoFingerClick();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isHasActionPointerDown) {
                    // Checks again at the final up only if the pointer-up did not already fire, so
                    // a single gesture never toggles playback twice.
                    if (!isTowFingerClick) {
                        if (isPressed(downX, downY, x, y)) {
                            LogUtils.i("双指点击");
                            onTwoFingerClick();
                        }
                    }
                } else {
                    float deltaX = x - downX;
                    float deltaY = y - downY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    if (absDeltaX > absDeltaY) {

                    } else {

                    }
                }
                break;
        }

        // Returning true for ACTION_DOWN makes the view receive the rest of the gesture, including
        // the pointer events.
        return true;

    }

    /**
     * 双指点击
     */
    public void onTwoFingerClick() {
        // Flips the shared flag first, so onBgPlay stores and applies the new state.
        LiveModel.mRemoteToggleBean.isPlayBgVideo = !LiveModel.mRemoteToggleBean.isPlayBgVideo;
        onBgPlay(LiveModel.mRemoteToggleBean.isPlayBgVideo);
    }


    /**
     * Counts as a tap when the movement on each axis is at most LiveModel.dp10; the bound itself
     * is included.
     */
    protected boolean isPressed(float downX, float downY, float upX, float upY) {
        float offsetX = Math.abs(upX - downX);
        float offsetY = Math.abs(upY - downY);
        return offsetX <= LiveModel.dp10 && offsetY <= LiveModel.dp10;
    }

    /**
     * 处理滑动逻辑
     */
    private void onFingerScrollTouch(int slidePreGroup) {
    }

    public void onDestroy() {
        // Releases the player and stops any pending auto-switch subscription.
        bind.videoView.release();
        closeVideoAutoSwitchBg();
    }

    /**
     * 背景音量
     */
    public void setBgVideoVolume(int value) {
        // Takes a 0-100 percent value, so 50 becomes 0.5f.
        bgVolume = value / 100f;
        bind.videoView.setVolume(bgVolume);
    }
}
