/*
 * Shows the live background as either a video or a still image, with optional blur, a transition
 * animation and touch gestures. changeBackGround saves the entity's volume and loop, reads the
 * global blur, and copies the outgoing background into the animation image view before running a
 * transition. It then hands the path to changeBg, which fills the video view or the image view.
 * The fields lastBgPath, isVideo, bgVague and imageBitmap carry that state to the later blur,
 * loop, volume and reset handlers. Touches become two-finger taps that toggle video playback, or
 * one-finger swipes passed to LiveBgModel as a direction code.
 */
package com.elbetra.assistants.ui.live.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.anim.Anim;
import com.elbetra.assistants.ui.live.anim.AnimCaChu;
import com.elbetra.assistants.ui.live.anim.AnimJianXian;
import com.elbetra.assistants.ui.live.anim.AnimKaiMuShi;
import com.elbetra.assistants.ui.live.anim.AnimLunZi;
import com.elbetra.assistants.ui.live.anim.AnimPiLie;
import com.elbetra.assistants.ui.live.anim.AnimQiPan;
import com.elbetra.assistants.ui.live.anim.AnimX;
import com.elbetra.assistants.ui.live.anim.AnimXiangNeiRongJie;
import com.elbetra.assistants.ui.live.anim.AnimXiangWuHua;
import com.elbetra.assistants.ui.live.anim.AnimYuanXingKuoZhan;
import com.elbetra.assistants.ui.live.filter.GPUImageGaussianBlurFilter;
import com.elbetra.assistants.ui.live.filter.MyLiveBgBlurFilter;
import com.elbetra.assistants.ui.live.gj.media.MediaPlayerWrapper;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.view.stickerview.LayerContainer;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ViewLiveBgBinding;

import io.reactivex.disposables.Disposable;

import jp.co.cyberagent.android.ltx.GPUImage;

public class LiveBgView extends FrameLayout {

    private final ViewLiveBgBinding bind;
    private Bitmap errBgBitmap;
    /**
     * Blur strength; 0 or below means no blur, and onBgVague caps it at 100.
     */
    private int bgVague;
    /**
     * True while the current background plays as video; decides whether snapshots, blur and loop
     * settings go to the video view or the image view.
     */
    private boolean isVideo;
    /**
     * Path of the last background that loaded; used to skip reloading an unchanged video and to
     * re-decode the image when only blur changes.
     */
    private String lastBgPath;
    /**
     * Touch state for one gesture, reset on each ACTION_DOWN.
     */
    private boolean isHasActionPointerDown;
    private float downX, downY;
    private boolean isTowFingerClick;
    private float bgVolume;
    private String bgId;
    /**
     * Loop setting of the current background; 0 is passed on as looping and any other value as
     * play-once.
     */
    private int bgLoop;
    /**
     * True when auto switching is active, which forces play-once so that video completion can move
     * to the next background.
     */
    private boolean isAutoSwitchBg;
    private Disposable disposable;
    private GPUImageGaussianBlurFilter filter;
    /**
     * Last decoded image, or the error bitmap, kept so it can be shown under the transition when
     * the background changes.
     */
    private Bitmap imageBitmap;

    public LiveBgView(Context context) {
        this(context, null);
    }

    public LiveBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bind = ViewLiveBgBinding.inflate(LayoutInflater.from(context), this, true);
        init();
    }

    private void init() {
        // One filter instance is reused for every blur render and destroyed in onDestroy.
        filter = new MyLiveBgBlurFilter();
        ///监听视频播放
        bind.videoView.setIMediaCallback(new MediaPlayerWrapper.MediaCallback() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //如果是自动切换背景时，播放一次，准备切换下一张背景
                LiveBgModel.getModel().onAutoSwitchBg();
            }
        });
    }

    //============================= 更新背景  ===============================
    public void changeBackGround(BgEntity data) {
        long time = System.currentTimeMillis();
        this.bgId = data.getBackgroundId();
        this.bgVolume = data.getRealVolume();
        this.bgLoop = data.loop;
        // Blur comes from the global toggle config, not from the entity.
        this.bgVague = LiveModel.getToggleConfig().getBgVague();
        String path = data.getPath();

        // For the same path with common playback on, nothing reloads: a video only gets its
        // volume, blur and loop mode reapplied and is restarted, and an image returns unchanged.
        if (LiveModel.getToggleConfig().isCommBgPlay() && path != null && path.equals(lastBgPath)) {
            if (MaterialModel.isLiveSupportVideo(path)) {
                bind.videoView.setVolume(bgVolume);
                bind.videoView.setBlurSize(bgVague);
                setAutoSwitchType(LiveModel.getBgAutoSwitch());
                bind.videoView.start();
            }
            return;
        }

        ///先将之前的背景显示在闪烁图片上
        if (!TextUtils.isEmpty(lastBgPath)) {
            if (isVideo) {
                bind.ivAnim.setImageBitmap(bind.videoView.getBitmap());
            } else {
                if (imageBitmap != null) {
                    bind.ivAnim.setImageBitmap(imageBitmap);
                }
            }
            onBgAnim();
        }

        changeBg(path);
    }

    private void changeBg(String path) {
        if (MaterialModel.isLiveLocalSupportVideo(path)) {
            //视频尺寸超出支持范围时加载错误背景
            if (FileConfig.checkSupporMaxVideoWH(path)) {
                LogUtils.e("updateBackGround checkSupporMaxWH is true ");
                isVideo = false;
                bind.videoView.setVisibility(INVISIBLE);
                bind.videoView.release();
                loadErrBg(true);
                // Returns before lastBgPath changes, so the same path is not treated as
                // already shown and is retried next time.
                return;
            }
            // isVideo still describes the previous background at this point, so the second
            // argument is 0 when a video was already showing and 3 otherwise.
            bind.videoView.startVideo(path, isVideo ? 0 : 3);
            isVideo = true;

            bind.videoView.setVolume(bgVolume);
            bind.videoView.setBlurSize(bgVague);
            setAutoSwitchType(LiveModel.getBgAutoSwitch());
            bind.videoView.start();

            // After an image the video view is still hidden; refreshVideo reveals it after a short
            // delay.
            if (bind.videoView.getVisibility() != VISIBLE) {
                refreshVideo();
            }

        } else {
            // Images are decoded and scaled here; with no blur a null result shows the error
            // background, and with blur loadBlurBitmap handles null the same way.
            imageBitmap = checkMaxBgImage(path);
            if (bgVague <= 0) {
                if (imageBitmap == null) {
                    loadErrBg(false);
                } else {
                    bind.imageView.setImageBitmap(imageBitmap);
                }
            } else {
                loadBlurBitmap(imageBitmap);
            }
            isVideo = false;
            // The video view is hidden and released so no earlier video keeps playing behind the
            // image.
            bind.videoView.setVisibility(INVISIBLE);
            bind.videoView.release();
        }
        // Set for both images and playable videos; only the oversized-video case returns before
        // this.
        lastBgPath = path;
        LogUtils.i("isVideo " + isVideo + "  " + path + " , " + bgVague);
    }

    /**
     * Decodes the file and rotates it by its stored orientation. It returns null when decoding
     * fails or either side is 0. If either side exceeds the LiveModel limits, the file is decoded
     * again at width 1080 with the aspect ratio kept. For example, 3840x2160 gives scale 1.777…,
     * height 607.5, and a decode at 1080x607.
     */
    private Bitmap checkMaxBgImage(String path) {
        ///判断图片的尺寸，如果太大就缩小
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
        float scale = width / height;
        if (width > LiveModel.MAX_RES_WIDTH || height > LiveModel.MAX_RES_HEIGHT) {
            width = 1080f;
            height = width / scale;
            bitmap = ImageUtils.getBitmap(path, (int) (width), (int) (height));
        }
        if (rotateDegree > 0) {
            // Rotation pivots on the centre of the possibly scaled size.
            bitmap = ImageUtils.rotate(bitmap, rotateDegree, width / 2, height / 2, true);
        }
        return bitmap;
    }

    private void refreshVideo() {
        // The delay is 6 * 30 + 10 = 190 ms, and isVideo is checked again when it runs, so an
        // image loaded in the meantime keeps the video view hidden.
        int count = 6;
        int time = 30;
        postDelayed(() -> {
            LogUtils.i("refreshVideo VISIBLE " + isVideo);
            if (isVideo) bind.videoView.setVisibility(VISIBLE);
        }, (count * time) + 10);
    }

    /**
     * Blurs off-screen through GPUImage and shows the rendered copy. The filter's blur size is
     * bgVague / 10, so a vague of 50 gives 5.0.
     */
    private void loadBlurBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            loadErrBg(false);
            return;
        }
        if (bgVague <= 0) {
            bind.imageView.setImageBitmap(bitmap);
        } else {
            GPUImage gpuImage = new GPUImage(getContext());
            gpuImage.setImage(bitmap);
            filter.setBlurSize(bgVague / 10f);
            gpuImage.setFilter(filter);
            gpuImage.requestRender();
            Bitmap bitmapWithFilterApplied = gpuImage.getBitmapWithFilterApplied();
            bind.imageView.setImageBitmap(bitmapWithFilterApplied);
        }
    }

    /**
     * Values above 100 are capped and lower values pass through. Videos apply blur live, while
     * images are re-decoded from lastBgPath and blurred again. Any exception is caught and logged.
     */
    public void onBgVague(int vague) {
        this.bgVague = vague;
        try {
            if (bgVague > 100)
                this.bgVague = 100;

            LogUtils.i("onBgVague " + isVideo + "  " + bgVague);
            if (isVideo) {
                bind.videoView.setBlurSize(bgVague);
            } else {
                loadBlurBitmap(checkMaxBgImage(lastBgPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setBgVideoVolume err " + e.getMessage());
        }
    }

    ///加载错误时的背景图片
    private void loadErrBg(boolean isVideo) {
        if (errBgBitmap == null) {
            errBgBitmap = ImageUtils.getBitmap(R.mipmap.err_bg);
        }
        if (errBgBitmap != null) {
            imageBitmap = errBgBitmap;
            bind.imageView.setImageBitmap(errBgBitmap);
        }
        ///如果是视频循环模式，就切换为下一个背景
        if (isVideo && LiveModel.getToggleConfig().getBgAutoSwitch() == 1) {
            LiveBgModel.getModel().onAutoSwitchBg();
        }
    }

    /////播放背景视频
    public void onBgPlay(boolean play) {
        // The requested play state is recorded in LiveModel before the video is resumed or paused.
        LiveModel.setRemoteControlBgPlayState(play);
        if (play) onResume();
        else onPause();
    }

    /////关闭自动切换背景的轮询
    private void closeVideoAutoSwitchBg() {
        if (disposable != null)
            disposable.dispose();
    }

    /////设置自动轮播
    public void setAutoSwitchType(int type) {
        try {
            // Auto switching forces play-once so onCompletion advances the background. Otherwise
            // polling is disposed and bgLoop decides looping. Exceptions are swallowed.
            isAutoSwitchBg = LiveBgModel.getModel().isLoopChangeNextBg(type);
            if (isAutoSwitchBg) {
                if (isVideo) {
                    bind.videoView.setLoop(1);
                }
            } else {
                closeVideoAutoSwitchBg();
                onBgPlayLoop(bgLoop == 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ///恢复背景视频播放
    public void onResume() {
        // Resumes only while the global play flag is set, so a pause made by the user persists.
        if (LiveModel.mRemoteToggleBean.isPlayBgVideo) {
            bind.videoView.onResume();
        }
    }

    ///暂停背景视频播放
    public void onPause() {
        bind.videoView.onPause();
    }

    ///播放背景切换动画
    public void onBgAnim() {
        // Index 0 or below disables the transition, and nothing starts while one is already
        // running. Index 1 and any unlisted value use AnimJianXian. The duration is the configured
        // time * 100 ms, so 5 gives 500 ms.
        int bgAnimIndex = LiveModel.getLayerBgConfig().getBgAnimIndex();
        LogUtils.i("onBgAnim " + lastBgPath + " , " + bgAnimIndex + " , " + isVideo);
        if (bgAnimIndex <= 0 || bind.animView.isAnimationRun()) return;
        Anim anim;
        switch (bgAnimIndex) {
            case 2:
                anim = new AnimKaiMuShi(bind.animView);
                break;
            case 3:
                anim = new AnimYuanXingKuoZhan(bind.animView);
                break;
            case 4:
                anim = new AnimLunZi(bind.animView);
                break;
            case 5:
                anim = new AnimQiPan(bind.animView);
                break;
            case 6:
                anim = new AnimXiangWuHua(bind.animView);
                break;
            case 7:
                anim = new AnimCaChu(bind.animView);
                break;
            case 8:
                anim = new AnimXiangNeiRongJie(bind.animView);
                break;
            case 9:
                anim = new AnimPiLie(bind.animView);
                break;
            case 10:
                anim = new AnimX(bind.animView);
                break;
            default:
                anim = new AnimJianXian(bind.animView);
                break;
        }
        long duration = LiveModel.getLayerBgConfig().getBgAnimTime() * 100L;
        LogUtils.i("onBgAnim start  , " + bgAnimIndex + " , " + duration);
        anim.startAnimation(duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed; while the animation path view is shown, gestures are ignored.
        if (LiveBgModel.getModel().isShowAnimPathView()) {
            return true;
        }
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isHasActionPointerDown = false;
                isTowFingerClick = false;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isHasActionPointerDown = true;
                break;
            // When a second finger has been down, a lift counts as a two-finger tap if the first
            // finger moved at most dp10 on each axis from where it went down.
            case MotionEvent.ACTION_POINTER_UP:
                if (isHasActionPointerDown) {
                    isTowFingerClick = isPressed(downX, downY, x, y);
                    if (isTowFingerClick) {
                        LogUtils.i("双指点击");
                        onTwoFingerClick();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isHasActionPointerDown) {
                    //单指+双指混合滑动 和 双指点击
                    if (!isTowFingerClick && isPressed(downX, downY, x, y)) {
                        LogUtils.i("双指点击");
                        onTwoFingerClick();
                    }
                } else {
                    //单指滑动
                    float offsetX = x - downX;
                    float offsetY = y - downY;
                    // A larger horizontal movement picks a horizontal swipe, and a tie goes
                    // vertical. The offset must pass ON_TOUCH_SLIDE: 1 is right, 2 left, 3 down, 4
                    // up. For example, (120, -30) gives 90 > 0 and code 1 if 120 is past the
                    // threshold.
                    float moveX = Math.abs(offsetX) - Math.abs(offsetY);
                    if (moveX > 0) {
                        if (offsetX > LayerContainer.ON_TOUCH_SLIDE) {
                            onFingerScrollTouch(1);
                        } else if (offsetX < -LayerContainer.ON_TOUCH_SLIDE) {
                            onFingerScrollTouch(2);
                        }
                    } else {
                        if (offsetY > LayerContainer.ON_TOUCH_SLIDE) {
                            onFingerScrollTouch(3);
                        } else if (offsetY < -LayerContainer.ON_TOUCH_SLIDE) {
                            onFingerScrollTouch(4);
                        }
                    }
                }
                break;
        }
        return true;
    }

    public void onTwoFingerClick(){
        // Flips the global flag and applies it; onResume then reads the new value.
        LiveModel.mRemoteToggleBean.isPlayBgVideo = !LiveModel.mRemoteToggleBean.isPlayBgVideo;
        onBgPlay(LiveModel.mRemoteToggleBean.isPlayBgVideo);
    }

    protected boolean isPressed(float downX, float downY, float upX, float upY) {
        float moveX = Math.abs(upX - downX);
        float moveY = Math.abs(upY - downY);
        return moveX <= LiveModel.dp10 && moveY <= LiveModel.dp10;
    }

    private void onFingerScrollTouch(int slidePreGroup) {
        LiveBgModel.getModel().onSlide(slidePreGroup);
    }

    /**
     * Releases the video, destroys the filter (logging any error), then disposes auto-switch
     * polling.
     */
    public void onDestroy() {
        bind.videoView.release();
        try {
            if (filter != null) {
                filter.destroy();
            }
        } catch (Exception e) {
            LogUtils.e("filter.destroy err ");
        }
        closeVideoAutoSwitchBg();
    }

    public void onUpdateBgAnim() {
        // Waits 100 ms before starting the transition.
        postDelayed(this::onBgAnim, 100);
    }

    ////是否循环播放视频背景
    public void onBgPlayLoop(boolean isLoop) {
        ///自动切换时，视频也要一次播放完成
        if (isAutoSwitchBg) {
            // setLoop(0) loops and 1 plays once, and auto switching always forces play-once.
            bind.videoView.setLoop(1);
        } else {
            bind.videoView.setLoop(isLoop ? 0 : 1);
        }
    }

    ////重置背景
    public void onResetCurBg() {
        // The model's current background and the stored entity are both reset, and volume and loop
        // are re-read from it. If no entity is found, the previous values are kept but still
        // reapplied.
        LiveBgModel.getModel().resetCurBg();
        BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(bgId);
        if (bean != null) {
            bean.reset();
            bgVolume = bean.getRealVolume();
            bgLoop = bean.loop;
        }
        LiveModel.getLayerBgConfig().resetBgConfig();
        bind.videoView.setVolume(bgVolume);
        onBgPlayLoop(bgLoop == 0);
    }

    ////设置背景的声音
    public void onSetCurBgVolume(float volume, boolean isToggle) {
        // The default background is edited on LiveBgModel's current object. Others are updated in
        // the SQLite entity, which then replaces the model's current one. If the entity is
        // missing, the old bgVolume is reapplied.
        if (LiveBgModel.isDefaultBg(bgId)) {
            LiveBgModel.getCurBg().volume = volume;
            bgVolume = LiveBgModel.getCurBgRealVolume();
        } else {
            BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(bgId);
            if (bean != null) {
                bean.volume = volume;
                LiveBgModel.getModel().replaceCurBg(bean);
                bgVolume = bean.getRealVolume();
            }
        }
        bind.videoView.setVolume(bgVolume);
        // isToggle decides whether the change is synced to remote controllers.
        if (isToggle) RemoteControlHelper.syncAllLayerData();
    }

    ////设置当前背景是否循环播放
    public void onCurBgLoop(int loop) {
        // Uses the same default-versus-stored split as the volume setter. bgLoop is updated and
        // synced even when no entity is found.
        if (LiveBgModel.isDefaultBg(bgId)) {
            LiveBgModel.getCurBg().loop = loop;
        } else {
            BgEntity bean = SQLiteModel.getInstance().getBackgroundBean(bgId);
            if (bean != null) {
                bean.loop = loop;
                LiveBgModel.getModel().replaceCurBg(bean);
                bgVolume = bean.getRealVolume();
            }
        }
        bgLoop = loop;
        onBgPlayLoop(loop == 0);
        RemoteControlHelper.syncAllLayerData();
    }

    ////设置背景音量
    public void onSetBgVolume(float volume) {
        // The effective volume is read from LiveBgModel's current background and applied to the
        // video.
        bgVolume = LiveBgModel.getCurBgRealVolume();
        bind.videoView.setVolume(bgVolume);
    }

    public void onReceiverRemoteLayerControlMsg(RemoteLayerBean bean) {
        // Codes are 7 volume, 8 loop, 9 animation style and 10 animation time, and other codes are
        // ignored. Codes 9 and 10 return early when checkVip(10) is true.
        switch (bean.control) {
            case 7:
                onSetCurBgVolume(bean.volume, bean.isToggle());
                break;
            case 8:
                onCurBgLoop(bean.loop);
                break;
            case 9:
                if (LiveVipDialogModel.INSTANCE.checkVip(10)) return;
                LiveModel.setBgAnimIndex(bean.anim);
                onUpdateBgAnim();
                break;
            case 10:
                if (LiveVipDialogModel.INSTANCE.checkVip(10)) return;
                LiveModel.setBgAnimTime(bean.getAnimDurationInt());
                break;
        }
    }

    public void replaceCurBg(String bgPath) {
        // Loads the path directly, without the same-path shortcut, the settings refresh or the
        // transition that changeBackGround performs.
        changeBg(bgPath);
    }
}
