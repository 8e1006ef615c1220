/*
 * A camera preview view built on the live camera compositor, with helpers for background media,
 * foreground image/video/surface layers, color and AI keying, filters, pinch gestures and resource
 * size checks. Layer loads start through the superclass and report back through listeners, and the
 * result is passed to a caller callback, usually re-posted to the UI thread with post(). The
 * cached cameraLayer field is read by the mirror, round, alpha, filter and rectangle helpers but
 * is only refreshed by getCameraLayer(), which the keying, strength, threshold and opacity methods
 * call first. init() must run before helpers that use the screen size or the background blur
 * filter. Many interface methods are empty here or return fixed values.
 */
package com.elbetra.assistants.ui.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ObdeTix.AiMattingAPI.LSOMattingAuth;
import com.ObdeTix.BridaTixFilter.BridaTixFilter;
import com.ObdeTix.BridaTixFilter.BridaTixGaussianBlurFilter;
import com.ObdeTix.box.IVideoController2;
import com.ObdeTix.box.LSOAIMattingType;
import com.ObdeTix.box.LSOCamLayer;
import com.ObdeTix.box.LSOGreenMattingType;
import com.lansosdk.box.LSOScaleType;
import com.ObdeTix.box.OnAddForeGroundLayerListener;
import com.ObdeTix.box.OnAddLayerResultListener;
import com.ObdeTix.box.OnLayerTextureOutListener;
import com.ObdeTix.box.OnReleaseCompletedListener;
import com.ObdeTix.box.OnSwitchStatusListener;
import com.ObdeTix.box.OnSwitchSurfaceListener;
import com.ObdeTix.box.OnVideoControllerListener;
import com.ObdeTix.box.ZSLayer;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.model.event.UpdateLiveStickerParamsEvent;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.lansosdk.box.LSOCameraLive;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ILSOCameraView; onResume, the sticker, volume-toggle, size and reset hooks have empty
 * bodies here, and isShowAnimPath always returns false.
 */
public class BaseLSOCameraView extends LSOCameraLive implements ILSOCameraView {
    /**
     * onTouchEvent moves currentStatus between STATUS_IDLE and STATUS_POINT_MOVE, and pinch
     * scaling runs only while it holds STATUS_POINT_MOVE.
     */
    protected static final int STATUS_IDLE = 0;
    protected static final int STATUS_MOVE = 1;//单指移动中 + 手势移动
    protected static final int STATUS_POINT_MOVE = 4;//多指移动中

    protected int currentStatus;

    protected static final long LONG_PRESS = 500;
    /**
     * Pixel sizes computed once, when the class is loaded.
     */
    protected static final int dp1 = SizeUtils.dp2px(1);
    protected static final int dp3 = SizeUtils.dp2px(3);

    protected final int dp50 = SizeUtils.dp2px(50);
    /**
     * Copied from LiveModel.dp50 when the class is initialized, so later changes to that field are
     * not seen here.
     */
    public static final int ON_TOUCH_SLIDE = LiveModel.dp50;
    /**
     * Both stay 0 until init() runs, which puts resetLayer at (0, 0) and skews
     * getRandomX/getRandomY.
     */
    protected int screenWidth, screenHeight;


    public BaseLSOCameraView(Context context) {
        this(context, null);
    }

    public BaseLSOCameraView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLSOCameraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before resetLayer, getRandomX, getRandomY and any positive onBgVague call; it
     * takes the screen size from LiveModel and creates the single blur filter that onBgVague
     * reuses.
     */
    public void init() {
        screenWidth = (int) LiveModel.sScreenWidth;
        screenHeight = (int) LiveModel.sScreenHeight;
        currentStatus = STATUS_IDLE;

        bgBlurFilter = new BridaTixGaussianBlurFilter();
    }

    @Override
    public boolean start() {
        try {
            // Any exception from starting the superclass is printed and reported as false, the
            // same result as a failed start.
            return super.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //播放或暂停背景
    public void onBgPlay(boolean isPlay) {
        // A null player means no video background is set, so the call does nothing.
        MediaPlayer mediaPlayer = getMediaPlayer();
        if (mediaPlayer == null) return;
        if (isPlay) {
            // Returns early when already playing, so start() is only called on a player that is
            // paused or stopped; pause() below is called with no such check.
            if (mediaPlayer.isPlaying()) return;
            mediaPlayer.start();
        } else {
            mediaPlayer.pause();
        }
    }

    //播放或暂停图层视频
    public void onPlayLayer(ZSLayer layer, boolean isPlay) {
        if (layer == null) return;
        // Any exception thrown while starting or pausing through the controller is printed and
        // swallowed, so the caller gets no failure signal.
        IVideoController2 controller2 = layer.getVideoController();
        try {
            if (isPlay) {
                controller2.start();
            } else {
                controller2.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBgPath(@NonNull String path, float volume) {
        setBgPath(path, volume, null);
    }

    public void setBgPath(@NonNull String path, float volume, ILayerLoadCallBack<LSOCamLayer> load) {
        // Both results are re-posted with post(), so the callback runs on the UI thread whatever
        // thread the superclass reports on; a null callback turns the load into a silent one.
        super.setBackGroundPath(path, volume, new OnAddLayerResultListener() {
            @Override
            public void onSuccess(LSOCamLayer lsoCamLayer) {
                post(() -> {
                    if (load != null) {
                        load.onSuccess(lsoCamLayer);
                    }
                });
            }

            @Override
            public void onError(String s) {
                post(() -> {
                    if (load != null) {
                        load.onErr("背景加载失败 " + s);
                    }
                });
            }
        });
    }

    public void loadBitmapBg(@NonNull Bitmap bitmap, ILayerLoadCallBack<LSOCamLayer> load) {
        // Same flow as setBgPath, but the background comes from an in-memory bitmap; errors reach
        // the callback with the same prefix.
        super.setBackGroundBitmap(bitmap, new OnAddLayerResultListener() {
            @Override
            public void onSuccess(LSOCamLayer lsoCamLayer) {
                post(() -> {
                    if (load != null) {
                        load.onSuccess(lsoCamLayer);
                    }
                });
            }

            @Override
            public void onError(String s) {
                post(() -> {
                    if (load != null) {
                        load.onErr("背景加载失败 " + s);
                    }
                });
            }
        });
    }

    /**
     * Releases without a caller callback; the outcome only shows in the log.
     */
    public void releaseLayer(ZSLayer zsLayer) {
        releaseLayer(zsLayer, new OnReleaseCompletedListener() {
            @Override
            public void onSuccess() {
                LogUtils.i("releaseLayer onSuccess ");
            }

            @Override
            public void onError(String s) {
                LogUtils.e("releaseLayer onError " + s);
            }
        });
    }

    /**
     * Exceptions from setPosition are printed and logged, not rethrown, so a failed move leaves
     * the layer where it was.
     */
    protected void setLayerPositionTryCatch(ZSLayer zsLayer, float layerX, float layerY) {
        try {
            zsLayer.setPosition(layerX, layerY);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setLayerPositionTryCatch err " + e.getMessage());
        }
    }

    /**
     * Cache of the camera layer, null until getCameraLayer() runs; setMirror, setRound,
     * onCameraAlpha, setFilter and getCurCameraRectF read this field and do nothing (or use the
     * canvas size) while it is null.
     */
    protected ZSLayer cameraLayer;

    /**
     * 获取相机图层并保存到 cameraLayer
     */
    @Override
    public ZSLayer getCameraLayer() {
        // Each call overwrites the cache, so a layer the superclass later returns replaces the
        // stale one here.
        cameraLayer = super.getCameraLayer();
        return cameraLayer;
    }


    @Override
    public void setCameraCutout(int type) {
        LogUtils.e("setCameraMatting : " + type);
        // Refreshes the cache before keying is changed.
        getCameraLayer();
        // The matting type is set before the thresholds because setLayerColorMin/Max choose the
        // green, red or blue setter from the layer's current matting type; the other order would
        // write the old color's thresholds. For type 2, RED_MATTING is set first, so the min and
        // max go to the red thresholds.
        if (type == 1) {//绿幕抠像
            setAIMattingType(LSOAIMattingType.NONE);//不使用AI
            setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);//使用绿色抠像
            setLayerStrength(ShootModel.getToggleConfig().getCameraLevel());
            setLayerColorMin(ShootModel.getToggleConfig().getCameraGreenMin());
            setLayerColorMax(ShootModel.getToggleConfig().getCameraGreenMax());
        } else if (type == 2) {//红幕抠像
            setAIMattingType(LSOAIMattingType.NONE);//不使用AI
            setGreenMattingType(LSOGreenMattingType.RED_MATTING);//使用红色抠像

            setLayerStrength(ShootModel.getToggleConfig().getCameraLevel());
            setLayerColorMin(ShootModel.getToggleConfig().getCameraRedMin());
            setLayerColorMax(ShootModel.getToggleConfig().getCameraRedMax());
        } else if (type == 3) {//蓝幕抠像
            setAIMattingType(LSOAIMattingType.NONE);//不使用AI
            setGreenMattingType(LSOGreenMattingType.BLUE_MATTING);//使用蓝色抠像

            setLayerStrength(ShootModel.getToggleConfig().getCameraLevel());
            setLayerColorMin(ShootModel.getToggleConfig().getCameraBlueMin());
            setLayerColorMax(ShootModel.getToggleConfig().getCameraBlueMax());
        } else if (type == 4) {//AI抠像
            // AI matting turns on only once LSOMattingAuth reports loading finished; otherwise
            // keying is turned off entirely rather than left in a half-set state.
            if (LSOMattingAuth.isLoadFinish()) {
                setGreenMattingType(LSOGreenMattingType.NONE);
                setAIMattingType(LSOAIMattingType.AI_MATTING);
            } else {
                setGreenMattingType(LSOGreenMattingType.NONE);
                setAIMattingType(LSOAIMattingType.NONE);
            }
        } else {
            // Any type other than 1 to 4, including 0, disables both color and AI keying.
            setGreenMattingType(LSOGreenMattingType.NONE);
            setAIMattingType(LSOAIMattingType.NONE);
        }
    }

    @Override
    public void onTxVolumeToggle(boolean isToggle) {

    }

    @Override
    public void onUpdateLiveStickerParamsEvent(UpdateLiveStickerParamsEvent event) {

    }

    public void onCameraShoot() {
    }

    public void onCameraCilp(boolean clipRect) {

    }

    public void onCameraProtect(boolean toggle) {

    }

    public void setCameraTransparency(int alpha) {

    }

    @Override
    public void changeCameraAuto() {
    }

    @Override
    public void onCameraAlpha(float alpha) {
        // Uses the cached layer without refreshing it, so this does nothing until getCameraLayer()
        // has run once.
        if (cameraLayer != null) {
            cameraLayer.setOpacityPercent(alpha);
        }
    }

    @Override
    public void changeCameraSize(boolean isPlayEnterAnim, float positionX, float positionY, float scaleWidth, float scaleHeight) {
    }

    @Override
    public void resetCamera() {
    }

    @Override
    public boolean isShowAnimPath() {
        return false;
    }

    @Override
    public void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener l) {
        super.setOnCameraLayerTextureOutListener(l);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置图层是否可见
     *
     * @param show true 显示 ， false 隐藏
     */
    public void setLayerVisible(ZSLayer zsLayer, boolean show) {
        // Sets both flags: showing a layer also resets its opacity to full, dropping any earlier
        // partial opacity.
        if (zsLayer != null) {
            zsLayer.setVisibility(show);
            zsLayer.setOpacityPercent(show ? 1f : 0f);
        }
    }

    /**
     * 设置相机是否镜像
     */
    public void setMirror(boolean mirror) {
        // The second argument is passed as false, so the mirror call always uses that fixed
        // setting.
        if (cameraLayer != null) {
            cameraLayer.setLayerMirror(mirror, false);
        }
    }

    /**
     * 设置相机是否圆角
     */
    public void setRound(boolean round) {
        if (round) {
            // A new mask bitmap is decoded from resources on every call with round true, even when
            // cameraLayer is null, and is handed over with the recycle flag set.
            Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_corners);
            if (cameraLayer != null) {
                cameraLayer.setMaskBitmapWithRecycle(maskBitmap, true);
            }
        } else {
            if (cameraLayer != null) {
                cameraLayer.cancelMaskBitmap();
            }
        }
    }

    /**
     * 设置是否圆角
     */
    public void setRound(boolean round, ZSLayer layer) {
        // Same as setRound(boolean) for an arbitrary layer, but the mask is decoded only when the
        // layer is non-null.
        if (round) {
            if (layer != null) {
                Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.white_corners);
                layer.setMaskBitmapWithRecycle(maskBitmap, true);
            }
        } else {
            if (layer != null) {
                layer.cancelMaskBitmap();
            }
        }
    }

    /**
     * Last background volume as a 0..1 gain; it starts at full volume.
     */
    protected float currentVolume = 1f;

    /**
     * 设置背景视频的声音
     *
     * @param volume 0-100
     */
    @Override
    public void setBgVideoVolume(int volume) {
        // Maps the 0-100 input to a gain, for example 50 gives 0.5, and applies it to both
        // channels; the value is stored even when no player exists yet.
        currentVolume = volume / 100.f;
        try {
            if (getMediaPlayer() != null) {
                getMediaPlayer().setVolume(currentVolume, currentVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setBgVideoVolume err " + e.getMessage());
        }
    }

    /**
     * Last blur strength, kept in the range 0 to 100 once a background layer exists.
     */
    protected float bgVague = 0;
    private BridaTixGaussianBlurFilter bgBlurFilter;

    @Override
    public void onBgVague(int vague) {
        // Stored before the layer check, so the value is kept even when there is no background
        // layer to blur.
        bgVague = vague;
        try {
            LSOCamLayer lsoCamLayer = getBackGroundLayer();
            if (lsoCamLayer == null) return;
            // Clamped, for example 150 becomes 100.
            if (bgVague > 100) bgVague = 100;
            // Zero or a negative value removes the blur filter instead of setting a zero blur
            // factor.
            if (bgVague <= 0) {
                bgVague = 0;
                lsoCamLayer.removeFilter(bgBlurFilter);
            } else {
                // Needs the filter created in init(); the same filter instance is updated and set
                // again on each call.
                bgBlurFilter.setBlurFactor(bgVague);
                lsoCamLayer.setFilter(bgBlurFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setBgVideoVolume err " + e.getMessage());
        }
    }

    /**
     * Returns the first foreground layer whose tag equals path, or null; path must not be null
     * because equals is called on it.
     */
    protected ZSLayer findLayer(String path) {
        List<ZSLayer> zsLayers = getLSOLayerList();
        for (ZSLayer layer : zsLayers) {
            if (path.equals(layer.getTag())) {
                return layer;
            }
        }
        return null;
    }

    /**
     * A null list from the superclass becomes a new empty list, so callers can iterate and call
     * size() without a null check.
     */
    protected List<ZSLayer> getLSOLayerList() {
        List<ZSLayer> zsLayers = getForeGroundLayerList();
        if (zsLayers == null) {
            return new ArrayList<>();
        }
        return zsLayers;
    }

    /**
     * Result callback for the layer loaders; onErr gets a message that starts with the loader's
     * name.
     */
    public interface ILayerLoadCallBack<T> {
        void onSuccess(@NonNull T layer);

        void onErr(String err);
    }

    /**
     * onSuccess delivers the layer with its input Surface and SurfaceTexture, and onEnd follows
     * when the surface layer is released.
     */
    public interface ISurfaceLayerLoadCallBack {
        void onSuccess(@NonNull ZSLayer layer, @NonNull Surface surface, SurfaceTexture surfaceTexture);

        void onErr(String err);

        void onEnd();
    }

    protected void addImageLayer(
            @NonNull String path,
            ILayerLoadCallBack<ZSLayer> load) {
        // A missing file is reported synchronously on the calling thread, unlike the posted async
        // results below.
        if (!FileConfig.isFileExists(path)) {
            if (load != null) {
                load.onErr("addBitmapLayer 文件已删除不存在 " + path);
            }
            return;
        }
        // Two async steps: create an empty foreground layer, then switch its content to the image
        // file; an error in either step reaches onErr.
        addForeGroundLayer(new OnAddForeGroundLayerListener() {
            @Override
            public void onSuccess(final ZSLayer zsLayer2) {
                zsLayer2.switchPath(path, new OnSwitchStatusListener() {
                    @Override
                    public void onSuccess(ZSLayer zsLayer, final int i, final int i1) {
                        // The loaded layer starts fully transparent, so it stays hidden until the
                        // caller raises its opacity, for example with setLayerVisible.
                        zsLayer.setOpacityPercent(0f);
                        post(() -> {
                            if (load != null) {
                                load.onSuccess(zsLayer);
                            }
                        });
                    }

                    @Override
                    public void onError(String s) {
                        post(() -> {
                            if (load != null) {
                                load.onErr("addImageLayer layer err " + s);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String err) {
                post(() -> {
                    if (load != null) {
                        load.onErr("addImageLayer layer err " + err);
                    }
                });
            }
        });
    }

    protected void addImageLayer(
            @NonNull Bitmap path,
            ILayerLoadCallBack<ZSLayer> load) {
        // Same two-step flow as the path version, but the content comes from a bitmap and the
        // opacity is left unchanged, so the layer can show at once.
        addForeGroundLayer(new OnAddForeGroundLayerListener() {
            @Override
            public void onSuccess(final ZSLayer zsLayer2) {
                // The false argument is passed through to the bitmap switch unchanged.
                zsLayer2.switchBitmap(path, false, new OnSwitchStatusListener() {
                    @Override
                    public void onSuccess(ZSLayer zsLayer, final int i, final int i1) {
                        post(() -> {
                            if (load != null) {
                                load.onSuccess(zsLayer);
                            }
                        });
                    }

                    @Override
                    public void onError(String s) {
                        post(() -> {
                            if (load != null) {
                                load.onErr("addImageLayer layer err " + s);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String err) {
                post(() -> {
                    if (load != null) {
                        load.onErr("addImageLayer layer err " + err);
                    }
                });
            }
        });
    }

    protected void addVideoLayer(
            @NonNull String path,
            ILayerLoadCallBack<ZSLayer> load) {
        // Missing files are reported at once on the calling thread, as in addImageLayer.
        if (!FileConfig.isFileExists(path)) {
            if (load != null) {
                load.onErr("addVideoLayer 文件已删除不存在 " + path);
            }
            return;
        }
        addForeGroundLayer(new OnAddForeGroundLayerListener() {
            @Override
            public void onSuccess(final ZSLayer zsLayer2) {
                // Loads the file through the green-screen video path, and the layer again starts
                // at opacity 0.
                zsLayer2.switchGreenFilePath(path, new OnSwitchStatusListener() {
                    @Override
                    public void onSuccess(ZSLayer zsLayer, final int i, final int i1) {
                        zsLayer.setOpacityPercent(0f);
                        post(() -> {
                            if (load != null) {
                                load.onSuccess(zsLayer);
                            }
                        });
                    }

                    @Override
                    public void onError(String s) {
                        post(() -> {
                            if (load != null) {
                                load.onErr("addVideoLayer layer err " + s);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String err) {
                post(() -> {
                    if (load != null) {
                        load.onErr("addVideoLayer layer err " + err);
                    }
                });
            }
        });
    }

    protected void addSurfaceLayer(
            int width,
            int height,
            ISurfaceLayerLoadCallBack load) {
        // Creates a foreground layer whose content comes from a Surface of the given size, for an
        // external producer to draw into.
        addForeGroundLayer(new OnAddForeGroundLayerListener() {
            @Override
            public void onSuccess(final ZSLayer zsLayer2) {
                zsLayer2.switchSurface(width, height, new OnSwitchSurfaceListener() {
                    @Override
                    public void onSurfaceLayerCreated(ZSLayer zsLayer) {

                    }

                    @Override
                    public void onSurfaceTextureAvailable() {
                    }

                    // Success fires only once the texture and surface exist, and it passes the
                    // outer layer, zsLayer2, since no layer comes with this event.
                    @Override
                    public void onSurfaceTextureCreated(SurfaceTexture texture, Surface surface) {
                        post(() -> {
                            if (load != null) {
                                load.onSuccess(zsLayer2, surface, texture);
                            }
                        });
                    }

                    @Override
                    public void onSurfaceLayerError(String err) {
                        // Unlike success and release, these errors are not posted, so onErr runs
                        // on whatever thread the superclass reports on.
                        if (load != null) {
                            load.onErr("addSurfaceLayer layer err " + err);
                        }
                    }

                    @Override
                    public void onSurfaceLayerRelease() {
                        LogUtils.e("onAddMulti onSurfaceLayerRelease : ");
                        // Posted to the UI thread so the caller can tidy up after the surface
                        // layer is released.
                        post(() -> {
                            if (load != null) {
                                load.onEnd();
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(String err) {
                if (load != null) {
                    load.onErr("addSurfaceLayer layer err " + err);
                }
            }
        });

    }

    /**
     * oldDistance is the pointer spread taken at the start of a pinch; oldRotation is not set in
     * this class.
     */
    protected float oldDistance, oldRotation;
    private IScaleListener iScaleListener;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // x and y are read here, but no branch of the switch uses them.
        final int action = event.getActionMasked();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {//单点向下
                // A new gesture always starts idle; with one pointer down calculateDistance
                // returns 0.
                currentStatus = STATUS_IDLE;
                oldDistance = calculateDistance(event);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {//多点向下
                // A second finger starts a pinch, and the spread taken now is the base that later
                // scale ratios use.
                currentStatus = STATUS_POINT_MOVE;
                oldDistance = calculateDistance(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only pinch moves report anything; single-finger moves leave the layers and the
                // listener untouched.
                if (currentStatus == STATUS_POINT_MOVE) {
                    //多指缩放
                    float newDistance = calculateDistance(event);
                    // The ratio is to the spread at pointer-down, not to the previous move, so it
                    // is cumulative: 200 px at start and 300 px now gives 1.5, and pinching back
                    // to 100 px gives 0.5.
                    float scale = newDistance / oldDistance;
                    if (iScaleListener != null) {
                        iScaleListener.scale(scale);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {//多点抬起
                // Lifting any one pointer ends the pinch; scaling resumes only after another
                // pointer goes down and resets the base distance.
                currentStatus = STATUS_IDLE;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {//单点抬起  被取消
                currentStatus = STATUS_IDLE;
                break;
            }
        }
        // Every event is consumed, so this view gets the full gesture sequence and views behind it
        // do not.
        return true;
    }

    /**
     * Uses only pointers 0 and 1; fewer than two pointers, or a null event, gives 0.
     */
    protected float calculateDistance(@Nullable final MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Euclidean distance, done in double and cast back: (0,0) to (3,4) gives 5.
     */
    protected float calculateDistance(final float x, final float y, final float x1, final float y1) {
        final double x2 = x - x1;
        final double y2 = y - y1;
        return (float) Math.sqrt(x2 * x2 + y2 * y2);
    }


    /**
     * Angle of the line between pointers 0 and 1; fewer than two pointers gives 0.
     */
    protected float calculateRotation(@Nullable final MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * atan2 gives degrees in the range -180 to 180, measured from pointer 1 toward pointer 0:
     * pointer 0 at (100,100) and pointer 1 at (0,0) gives 45.
     */
    protected float calculateRotation(final float x, final float y, final float x1, final float y1) {
        final double x2 = x - x1;
        final double y2 = y - y1;
        final double radians = Math.atan2(y2, x2);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Inclusive threshold: pressed at 200 and checked at 700 with a threshold of 500 counts as a
     * long press.
     */
    protected boolean isLongPressed(long lastPressedTime, long thisPressedTime, long longPressTime) {
        long intervalTime = thisPressedTime - lastPressedTime;
        return intervalTime >= longPressTime;
    }

    /**
     * A square test, not a circle: each axis may move up to LiveModel.dp10 on its own, so a
     * diagonal drift slightly beyond dp10 in straight-line distance still counts as a press.
     */
    protected boolean isPressed(final float x, final float y, final float x1, final float y1) {
        float intervalX = Math.abs(x1 - x);
        float intervalY = Math.abs(y1 - y);
        return intervalX <= LiveModel.dp10 && intervalY <= LiveModel.dp10;
    }

    /**
     * 设置滤镜
     *
     * @param filter
     */
    public void setFilter(BridaTixFilter filter) {
        // These three target the cached camera layer, so they do nothing until getCameraLayer()
        // has set it.
        setFilter(cameraLayer, filter);
    }

    /**
     * 移除滤镜
     *
     * @param filter
     */
    public void removeFilter(BridaTixFilter filter) {
        removeFilter(cameraLayer, filter);
    }

    public void removeAllFilter() {
        removeAllFilter(cameraLayer);
    }

    public void setFilter(ZSLayer layer, BridaTixFilter filter) {
        if (layer != null) layer.setFilter(filter);
    }

    public void removeFilter(ZSLayer layer, BridaTixFilter filter) {
        if (layer != null) layer.removeFilter(filter);
    }

    public void removeAllFilter(ZSLayer layer) {
        if (layer != null) layer.removeAllFilter();
    }

    public interface OnTakePictureListener {
        /**
         * bitmap is null when capture threw an exception.
         */
        void onTakePicture(Bitmap bitmap);
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return super.getSurfaceTexture();
    }

    /**
     * Synchronous: the current frame is read from the texture view at the requested size and
     * handed over before the method returns.
     */
    public void takePicture(int width, int height, OnTakePictureListener listener) {
        try {
            // With no texture view or no listener nothing is captured and the listener is not
            // called.
            if (textureRenderView != null && listener != null) {
                Bitmap helpBitmap = textureRenderView.getBitmap(width, height);
                listener.onTakePicture(helpBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // Failure is signalled by a null bitmap instead of an exception.
                listener.onTakePicture(null);
            }
        }
    }

    public interface IScaleListener {
        /**
         * level is the current pinch spread divided by the spread when the second finger went
         * down.
         */
        void scale(float level);
    }

    /**
     * Only one listener is held; a new call replaces it, and null stops scale reports.
     */
    public void setScaleListener(IScaleListener listener) {
        this.iScaleListener = listener;
    }


    public void setLayerStrength(int level) {
        setLayerStrength(level, 0);
    }

    public void setLayerStrength(int level, int type) {
        // Goes through getCameraLayer(), so it also refreshes the cached layer.
        ZSLayer zsLayer = getCameraLayer();
        if (zsLayer != null) {
            LogUtils.i("相机绿幕强度 : " + level);
            zsLayer.setGreenMattingLevel(level);
        }
    }

    public void setLayerColorMin(int min) {
        setLayerColorMin(min, 0);
    }

    public void setLayerColorMin(int min, int type) {
        // Writes only the threshold for the layer's current matting type; with no color matting
        // set, the value is logged and dropped.
        ZSLayer zsLayer = getCameraLayer();
        if (zsLayer == null) return;
        LogUtils.i("setLayerColorMin : " + min + " ， " + zsLayer.getGreenMattingType());
        if (zsLayer.getGreenMattingType() == LSOGreenMattingType.GREEN_MATTING) {
            zsLayer.setMattingGreenMinThreshold(min);
        } else if (zsLayer.getGreenMattingType() == LSOGreenMattingType.RED_MATTING) {
            zsLayer.setMattingRedMinThreshold(min);
        } else if (zsLayer.getGreenMattingType() == LSOGreenMattingType.BLUE_MATTING) {
            zsLayer.setMattingBlueMinThreshold(min);
        }
    }

    public void setLayerColorMax(int max) {
        setLayerColorMax(max, 0);
    }

    public void setLayerColorMax(int max, int type) {
        // Same dispatch as setLayerColorMin, for the upper threshold.
        ZSLayer zsLayer = getCameraLayer();
        if (zsLayer == null) return;
        LogUtils.i("setLayerColorMax : " + max + " ， " + zsLayer.getGreenMattingType());
        if (zsLayer.getGreenMattingType() == LSOGreenMattingType.GREEN_MATTING) {
            zsLayer.setMattingGreenMaxThreshold(max);
        } else if (zsLayer.getGreenMattingType() == LSOGreenMattingType.RED_MATTING) {
            zsLayer.setMattingRedMaxThreshold(max);
        } else if (zsLayer.getGreenMattingType() == LSOGreenMattingType.BLUE_MATTING) {
            zsLayer.setMattingBlueMaxThreshold(max);
        }
    }

    /**
     * 获取相机位置信息  (无相机图层时为画布的长和宽
     * 左上点 x, 左上点 y, 右下点 x, 右下点 y
     */
    private RectF mCameraRectF = new RectF();

    public RectF getCurCameraRectF() {
        mCameraRectF.setEmpty();
        if (cameraLayer == null) {
            // Without a camera layer the whole live canvas is returned.
            mCameraRectF.set(0, 0, LiveModel.sLiveWidth, LiveModel.sLiveHeight);
            return mCameraRectF;
        }
        // The layer position is its center: center (540, 960) with a 400 x 300 scaled size gives
        // left 340, top 810, right 740, bottom 1110.
        mCameraRectF.set(
                cameraLayer.getPositionX() - cameraLayer.getScaleWidth() / 2.0f,
                cameraLayer.getPositionY() - cameraLayer.getScaleHeight() / 2.0f,
                cameraLayer.getPositionX() + cameraLayer.getScaleWidth() / 2.0f,
                cameraLayer.getPositionY() + cameraLayer.getScaleHeight() / 2.0f
        );
        return mCameraRectF;
    }

    public void setOpacityPercent(int opacityPercent) {
        // Refreshes the cached camera layer before applying the opacity.
        ZSLayer zsLayer = getCameraLayer();
        setOpacityPercent(zsLayer, opacityPercent);
    }

    public void setOpacityPercent(ZSLayer zsLayer, int opacityPercent) {
        if (zsLayer != null)
            zsLayer.setOpacityPercent(opacityPercent);
    }

    /**
     * Puts the layer back at the screen center, 540 x 960 on a 1080 x 1920 screen, with crop-fill
     * scaling and no rotation.
     */
    public void resetLayer(ZSLayer zsLayer) {
        if (zsLayer != null) {
            LogUtils.e("resetLayer " + zsLayer.getTag());
            setLayerPositionTryCatch(zsLayer, screenWidth / 2, screenHeight / 2);
            zsLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            zsLayer.setRotation(0);
        }
    }

    /**
     * Counts foreground layers only; 0 when the superclass list is null.
     */
    public int getLayerSize() {
        return getLSOLayerList().size();
    }

    /**
     * 获取随机X坐标
     *
     * @return
     */
    public int getRandomX(int width) {
        // Left bound is half the width, at least 100; the right bound leaves room for the full
        // width past it: screen 1080 and width 200 give a range of 100 to 780.
        int xStart = Math.max(width / 2, 100);
        int xEnd = screenWidth - width - xStart;
        // Math.random() gives a value from 0 up to but not including 1, so the rounded result
        // falls within the range.
        return (int) Math.round(Math.random() * (xEnd - xStart) + xStart);
    }

    /**
     * 获取随机Y坐标
     *
     * @return
     */
    public int getRandomY(int height) {
        // Top bound is half the height, at least 200.
        int key = Math.max(height / 2, 200);
        // A small item has its height treated as half the screen, which keeps it in the upper
        // part: screen 1920 and height 300 give 500 < 960, so height becomes 960, yEnd is 760, and
        // the result is 200 to 760.
        if ((height + key) < (screenHeight / 2)) {
            height = screenHeight / 2;
        }
        int yEnd = screenHeight - height - key;
        return (int) Math.round(Math.random() * (yEnd - key) + key);
    }


    /**
     * Returns true when the video cannot be used: it is larger than LiveModel's maximum, or its
     * metadata could not be read or parsed.
     */
    public boolean checkSupporMaxVideoWH(String path) {
        // 创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 设置视频文件路径
            retriever.setDataSource(path);
            // 获取视频信息
            String videoRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int rotation = Integer.parseInt(videoRotation);
            int width = Integer.parseInt(widthString);
            int height = Integer.parseInt(heightString);

            // For a portrait-rotated video the stored size is swapped before the check: 1920 x
            // 1080 with rotation 90 is checked as 1080 x 1920.
            if (rotation == 90 || rotation == 270) {
                width = Integer.parseInt(heightString);
                height = Integer.parseInt(widthString);
            }
            LogUtils.i("checkSupporVideoWH   " + width + " : " + height + " ， " + rotation);
            // Either side over its limit rejects the video and shows a toast with the size.
            if (width > LiveModel.MAX_RES_WIDTH || height > LiveModel.MAX_RES_HEIGHT) {
                LiveModel.showToast("当前视频资源尺寸过大 " + width + ":" + height);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse error on missing metadata, is treated as
            // unsupported.
            return true;
        } finally {
            try {
                // Released on every path; a failing release is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean checkSupporMaxImageWH(String path) {
        try {
            // Decodes the whole image just to read its size, then recycles it on the size-checked
            // paths.
            Bitmap bitmap = ImageUtils.getBitmap(path);
            if (bitmap == null) {
                LogUtils.e("checkSupporMaxImageWH 资源加载失败 bitmap is null" + path);
                return true;
            }
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            // A zero-sized decode is treated as a load failure and reported as unsupported.
            if (width == 0 || height == 0) {
                LogUtils.e("checkSupporMaxImageWH 资源加载失败 width or height = 0 " + path);
                return true;
            }
            // Same limits as for video, but with no rotation swap.
            if (width > LiveModel.MAX_RES_WIDTH || height > LiveModel.MAX_RES_HEIGHT) {
                LiveModel.showToast("当前图片资源尺寸过大 " + width + ":" + height);
                bitmap.recycle();
                return true;
            }

            bitmap.recycle();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean checkSupporMaxWH(String path) {
        // Sends paths that FileConfig.isVideo1 accepts to the video check and everything else to
        // the image check; true always means unsupported.
        if (FileConfig.isVideo1(path)) {
            return checkSupporMaxVideoWH(path);
        } else {
            return checkSupporMaxImageWH(path);
        }
    }

    protected void setLayerVolume(ZSLayer zsLayer, float volume) {
        // Both the layer and its controller must exist; errors from setVolume are printed and
        // swallowed.
        if (zsLayer != null && zsLayer.getVideoController() != null) {
            try {
                IVideoController2 videoController = zsLayer.getVideoController();
                videoController.setVolume(volume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    protected void setTxVideoPlayLoop(ZSLayer zsLayer, boolean isLooping) {
        if (zsLayer == null) return;
        IVideoController2 videoController2 = zsLayer.getVideoController();
        if (videoController2 != null) {
            // Registers a completion handler on the controller before the looping flag is set.
            videoController2.setOnVideoControllerListener(new OnVideoControllerListener() {
                @Override
                public void onPlayProgress(ZSLayer zsLayer, long l, int i) {

                }

                @Override
                public void onCompleted(final ZSLayer zsLayer) {
                    // On completion the layer goes to removeLayerAndSaveLayerPosition, which has
                    // an empty body in this class.
                    LogUtils.i("setTxVideoPlayLoop onCompleted " + zsLayer);
                    //播放完成后移除图层
                    BaseLSOCameraView.this.removeLayerAndSaveLayerPosition(zsLayer);
                }
            });
            videoController2.setLooping(isLooping);
        }
    }

    /**
     * 监听视频播放完成 移除
     *
     * @param zsLayer
     */
    public void removeLayerAndSaveLayerPosition(ZSLayer zsLayer) {

    }

    /**
     * Reads the current frame at the requested size from the texture view directly, with no null
     * check or catch, unlike takePicture.
     */
    public Bitmap getCametaBitmap(int width, int height) {
        return textureRenderView.getBitmap(width, height);
    }
}
