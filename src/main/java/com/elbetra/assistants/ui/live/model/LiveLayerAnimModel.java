/*
 * Builds the pickable animation lists for the camera, layer and background pickers, marking the
 * entry whose path matches the saved config index. It also runs timed enter and exit animations on
 * a ZSLayer through one shared singleton. A start call saves the layer's position, size and
 * rotation into fields. An RxJava intervalRange stream then emits ticks 1..count every PERIOD ms
 * after DELAY_TIME, and each tick turns its number into a fraction that drives opacity, position,
 * size or rotation. The custom effects finish through onAnimComplete, which restores the saved
 * transform and notifies the stored callback; the rect move and CUSTOM_ANIM10 clear state in their
 * own completion handlers.
 */
package com.elbetra.assistants.ui.live.model;

import android.graphics.RectF;

import com.ObdeTix.box.ZSLayer;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Instance state belongs to the single INSTANCE, so a new start overwrites the layer, saved
 * transform and callback of any run in progress.
 */
public class LiveLayerAnimModel {

    /**
     * Filled once by the static block. getCustomAnims and getBgAnims copy these into new lists
     * that hold the same bean objects, so the isSelect they write stays on these shared beans
     * until the next call rewrites it.
     */
    public static final List<AnimItemBean> sCameraList = new ArrayList<>();
    public static final List<AnimItemBean> sLayerList = new ArrayList<>();
    public static final List<AnimItemBean> sBgList = new ArrayList<>();

    /**
     * layerType values for getCustomAnims: LAYER_CAMERA picks the camera list and its saved index;
     * any other value picks the layer list with the index fixed at 0.
     */
    public static final int LAYER_DEFAULT = 0;
    public static final int LAYER_CAMERA = 1;

    /**
     * Marks the beans whose path equals the chosen index, so for the default type only the
     * ANIM_EMPTY entry is selected. Example: a saved camera index of 4 selects "向上滑入" and clears
     * the rest. An index matching no path leaves nothing selected.
     */
    public static List<AnimItemBean> getCustomAnims(int layerType) {
        List<AnimItemBean> animList = new ArrayList<>();
        int cameraAnimIndex;
        if (layerType == LAYER_CAMERA) {
            cameraAnimIndex = LiveModel.getLayerBgConfig().getCameraAnimIndex();
            animList.addAll(sCameraList);
        } else {
            cameraAnimIndex = 0;
            animList.addAll(sLayerList);
        }
        LogUtils.i("getCustomAnims : " + layerType + " , " + cameraAnimIndex);
        for (int i = 0; i < animList.size(); i++) {
            animList.get(i).isSelect = cameraAnimIndex == animList.get(i).path;
        }
        return animList;
    }

    /**
     * Same selection rule as getCustomAnims, applied to the background list with the saved
     * background index.
     */
    public static List<AnimItemBean> getBgAnims() {
        List<AnimItemBean> animList = new ArrayList<>(sBgList);
        int bgAnimIndex = LiveModel.getLayerBgConfig().getBgAnimIndex();
        for (AnimItemBean bean : animList) {
            bean.isSelect = bgAnimIndex == bean.path;
        }
        return animList;
    }

    /**
     * Path ids that the five-argument showAnim dispatches on; each picker entry stores one of them
     * as its path.
     */
    public static final int CUSTOM_ANIM1 = 1;
    public static final int CUSTOM_ANIM2 = 2;
    public static final int CUSTOM_ANIM3 = 3;
    public static final int CUSTOM_ANIM4 = 4;
    public static final int CUSTOM_ANIM5 = 5;
    public static final int CUSTOM_ANIM6 = 6;
    public static final int CUSTOM_ANIM7 = 7;
    public static final int CUSTOM_ANIM8 = 8;
    public static final int CUSTOM_ANIM9 = 9;
    public static final int CUSTOM_ANIM10 = 10;

    /**
     * Path 0 means no animation: both showAnim overloads return at once through onAnimComplete.
     */
    public static final int ANIM_EMPTY = 0;

    /**
     * Matched against getBgAnimIndex in getBgAnims; the showAnim switch here does not dispatch on
     * these ids.
     */
    public static final int BG_ANIM1 = 1;
    public static final int BG_ANIM2 = 2;
    public static final int BG_ANIM3 = 3;
    public static final int BG_ANIM4 = 4;
    public static final int BG_ANIM5 = 5;
    public static final int BG_ANIM6 = 6;
    public static final int BG_ANIM7 = 7;
    public static final int BG_ANIM8 = 8;
    public static final int BG_ANIM9 = 9;
    public static final int BG_ANIM10 = 10;

    static {

        //相机
        sCameraList.add(new AnimItemBean(ANIM_EMPTY, "无", R.mipmap.item_no_anim, true));
        // CUSTOM_ANIM9 is not a case in the five-argument showAnim switch, so passing it there
        // ends at once through the default branch.
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM9, "缩放移动", R.drawable.camera_anim1));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM2, "渐显效果", R.drawable.camera_anim2));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM1, "放大效果", R.drawable.camera_anim9));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM3, "缩小效果", R.drawable.camera_anim3));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM4, "向上滑入", R.drawable.camera_anim4));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM5, "向下滑入", R.drawable.camera_anim5));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM6, "向左滑入", R.drawable.camera_anim6));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM7, "向右滑入", R.drawable.camera_anim7));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM8, "旋转放大", R.drawable.camera_anim8));

        //图层
        sLayerList.add(new AnimItemBean(ANIM_EMPTY, "无", R.mipmap.item_no_anim, true));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM2, "渐显效果", R.drawable.layer_anim2));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM1, "放大效果", R.drawable.layer_anim1));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM3, "缩小效果", R.drawable.layer_anim3));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM4, "向上滑入", R.drawable.layer_anim4));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM5, "向下滑入", R.drawable.layer_anim5));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM6, "向左滑入", R.drawable.layer_anim6));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM7, "向右滑入", R.drawable.layer_anim7));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM8, "旋转放大", R.drawable.layer_anim8));

        //背景
        sBgList.add(new AnimItemBean(ANIM_EMPTY, "无", R.mipmap.item_no_anim, true));
        sBgList.add(new AnimItemBean(BG_ANIM1, "渐隐淡入", R.drawable.bg_anim1));
        sBgList.add(new AnimItemBean(BG_ANIM2, "开幕式", R.drawable.bg_anim2));
        sBgList.add(new AnimItemBean(BG_ANIM3, "气泡缩放", R.drawable.bg_anim3));
        sBgList.add(new AnimItemBean(BG_ANIM4, "顺时针", R.drawable.bg_anim4));
        sBgList.add(new AnimItemBean(BG_ANIM5, "网格擦除", R.drawable.bg_anim5));
        sBgList.add(new AnimItemBean(BG_ANIM6, "雾化", R.drawable.bg_anim6));
        sBgList.add(new AnimItemBean(BG_ANIM7, "向上擦除", R.drawable.bg_anim7));
        sBgList.add(new AnimItemBean(BG_ANIM8, "栅格化", R.drawable.bg_anim8));
        sBgList.add(new AnimItemBean(BG_ANIM9, "左右分割", R.drawable.bg_anim9));
        sBgList.add(new AnimItemBean(BG_ANIM10, "X分割", R.drawable.bg_anim10));

    }

    private static final LiveLayerAnimModel INSTANCE = new LiveLayerAnimModel();
    /**
     * True from a start until completion, cancellation or onDestroy; the five-argument showAnim
     * treats it as busy. Ticks and completion run on RxJava's computation scheduler, so it is read
     * and written from more than one thread.
     */
    private final AtomicBoolean isAnim = new AtomicBoolean(false);
    /**
     * Direction: true runs the fraction up toward 1 (appear), false down toward 0. Ticks read it
     * every time, so update can flip it mid-run, and onAnimComplete uses it for the final opacity.
     */
    private final AtomicBoolean isShowAnim = new AtomicBoolean(false);

    //每20毫秒发射一个
    public static final long PERIOD = 20;
    /**
     * Wait before the first tick. Every start sets it to 200 ms before subscribing, and it is
     * static, so all uses share it.
     */
    public static long DELAY_TIME = 0;

    /**
     * Handle of the running tick stream; disposing it stops the ticks, and its completion handler
     * then does not run.
     */
    private Disposable disposable;
    /**
     * Number of ticks, time / 10 × 1000 / PERIOD, so time counts tenths of a second. Time 10 gives
     * 50 ticks of 20 ms, one second after the 200 ms delay.
     */
    private int count;
    private ZSLayer lastLayer;

    /**
     * Opacity ceiling, 1 − cameraAlpha / 100: cameraAlpha 30 gives 0.7, and the effects clamp
     * their fade to it.
     */
    private float mMaxAlpha = 1f;
    /**
     * Rest transform saved at start and written back by onAnimComplete. A scaleWidth of 0 doubles
     * as "nothing saved", so completion paths reset it. The rect overload also rewrites position
     * and size here on each tick.
     */
    private float scaleWidth, scaleHeight, positionX, positionY, rotation;
    private ICompleteCallBack<Boolean> callBack;

    /**
     * Example: index 3 gives "bgAnimation_3".
     */
    public static String getBgAnimDir(int bgAnimIndex) {
        return "bgAnimation_" + bgAnimIndex;
    }

    private LiveLayerAnimModel() {
    }

    public static LiveLayerAnimModel get() {
        return INSTANCE;
    }

    public boolean isAnim() {
        return isAnim.get();
    }

    /**
     * 背景、相框动画
     */
    public void showAnim(ZSLayer lastZsLayer, int path, boolean isShow, int time, RectF endRect, ICompleteCallBack<Boolean> isCallBack) {
        // Moves and resizes the layer toward endRect's centre and size. The callback is stored
        // before the early return, so a null layer or ANIM_EMPTY still notifies this caller
        // through onAnimComplete.
        this.callBack = isCallBack;
        if (lastZsLayer == null || path == ANIM_EMPTY) {
            onAnimComplete();
            return;
        }

        // Zero falls back to 10, which is 50 ticks.
        time = time == 0 ? 10 : time;
        isShowAnim.set(isShow);
        isAnim.set(true);
        count = (int) (time / 10.0f * 1000.0f / PERIOD);
        DELAY_TIME = 200;

        //记录状态
        if (this.scaleWidth == 0) {
            // The layer is read only when nothing is saved. A start that interrupts an earlier
            // rect run finds the fields holding that run's last tick, so it continues from where
            // that run stopped.
            this.positionX = lastZsLayer.getPositionX();
            this.positionY = lastZsLayer.getPositionY();
            this.scaleWidth = lastZsLayer.getScaleWidth();
            this.scaleHeight = lastZsLayer.getScaleHeight();
        }

        lastLayer = lastZsLayer;
        mMaxAlpha = 1.0f - LiveModel.getLayerBgConfig().getCameraAlpha() / 100f;
        // Opacity goes to the ceiling at start whatever isShow is; hiding only drops to 0 in the
        // completion handler.
        this.lastLayer.setOpacityPercent(mMaxAlpha);

        // 起点、终点
        final float startX = this.positionX;
        final float startY = this.positionY;
        final float startW = this.scaleWidth;
        final float startH = this.scaleHeight;

        final float endX = endRect.centerX();
        final float endY = endRect.centerY();
        final float endW = endRect.width();
        final float endH = endRect.height();

        // 距离
        final float paintX = endX - startX;
        final float paintY = endY - startY;
        final float paintW = endW - startW;
        final float paintH = endH - startH;

        // The old stream is disposed without running its completion, so its saved values stay and
        // feed the start point above.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> {
                    // Only opacity is finalized here; position and size already equal endRect from
                    // the last tick. This completion then reports to the callback.
                    this.lastLayer.setOpacityPercent(isShow ? mMaxAlpha : 0);
                    isAnim.set(false);
                    scaleWidth = 0;
                    scaleHeight = 0;
                    onCallBack();
                })
                .subscribe(aLong -> {
                    // Tick n gives n/count, so the last tick lands exactly on endRect. Example:
                    // start x 100, end x 300, count 50, tick 25 gives 0.5 and x = 200. Size
                    // follows the same line, and rotation is untouched.
                    float percent = aLong / (float) count;
                    positionX = paintX * percent + startX;
                    positionY = paintY * percent + startY;

                    scaleWidth = paintW * percent + startW;
                    scaleHeight = paintH * percent + startH;
                    this.lastLayer.setPosition(positionX, positionY);
                    this.lastLayer.setScaledValue(scaleWidth, scaleHeight);
                }, throwable -> {
                });
    }


    /**
     * 显示和取消动画  自定义
     */
    public void showAnim(ZSLayer layerBean, int path, boolean isShow, int time, ICompleteCallBack<Boolean> callBack) {
        // Stores the callback first, so every early exit below notifies this caller.
        this.callBack = callBack;
        LogUtils.i("showCustomSingleAnim anim1 : " + path + " , time : " + time + " , " + isAnim);
        if (layerBean == null || path == ANIM_EMPTY) {
            onAnimComplete();
            return;
        }
        // A call during another run ends that run through onAnimComplete, restoring its saved
        // transform and final opacity. It then returns without starting the new effect.
        if (isAnim.get()) {
            onAnimComplete();
            return;
        }
        // Example: time 5 gives 5 / 10 × 1000 / 20 = 25 ticks, half a second after the delay.
        time = time == 0 ? 10 : time;
        isShowAnim.set(isShow);
        isAnim.set(true);
        count = (int) (time / 10.0f * 1000.0f / PERIOD);
        DELAY_TIME = 200;

        //记录状态
        this.positionX = layerBean.getPositionX();
        this.positionY = layerBean.getPositionY();
        this.scaleWidth = layerBean.getScaleWidth();
        this.scaleHeight = layerBean.getScaleHeight();
        this.rotation = layerBean.getRotation();
        lastLayer = layerBean;
        mMaxAlpha = 1.0f - LiveModel.getLayerBgConfig().getCameraAlpha() / 100f;
        // Starts at the opacity the first ticks rise from (showing) or fall from (hiding).
        this.lastLayer.setOpacityPercent(isShow ? 0 : mMaxAlpha);
        LogUtils.i("showCustomSingleAnim anim : " + path + " , time : " + time + " , " + isAnim + " , " + mMaxAlpha);
        switch (path) {
            case CUSTOM_ANIM1:
                showCustomAnim1();
                break;
            case CUSTOM_ANIM2:
                showCustomAnim2();
                break;
            case CUSTOM_ANIM3:
                showCustomAnim3();
                break;
            case CUSTOM_ANIM4:
                showCustomAnim4();
                break;
            case CUSTOM_ANIM5:
                showCustomAnim5();
                break;
            case CUSTOM_ANIM6:
                showCustomAnim6();
                break;
            case CUSTOM_ANIM7:
                showCustomAnim7();
                break;
            case CUSTOM_ANIM8:
                showCustomAnim8();
                break;
            case CUSTOM_ANIM10:
                showCustomAnim10();
                break;
            default:
                // CUSTOM_ANIM9 and any unknown path land here and finish immediately with the
                // callback.
                onAnimComplete();
                break;
        }

    }

    //旋转放大
    private void showCustomAnim8() {
        // Size becomes saved × fraction and rotation becomes saved + 1080 × fraction while fading.
        // At fraction 0.5 the size is half and rotation is saved + 540. Hiding runs it backward,
        // and onAnimComplete restores rotation.
        float paintW = 1080f;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    // Showing, tick n gives n/count, rising to 1; hiding gives 1 − n/count,
                    // reaching 0 on the last tick. Opacity is min(fraction, mMaxAlpha), so with a
                    // 0.7 ceiling it stops rising after 70% of the run.
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }
                    float alpha = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(alpha);
                    this.lastLayer.setScaledValue(scaleWidth * percent, scaleHeight * percent);
                    this.lastLayer.setRotation(rotation + paintW * percent);
                }, throwable -> {
                });
    }

    //向右滑入
    private void showCustomAnim7() {
        // x = positionX − liveWidth × (1 − fraction): the layer starts one live width left of rest
        // and ends at rest. Example: width 1080 at fraction 0.25 gives positionX − 810.
        float paintW = LiveModel.sLiveWidth;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }

                    float offsetX = 1 - percent;
                    offsetX = paintW * offsetX;

                    float x = positionX - offsetX;

                    percent = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(percent);

                    this.lastLayer.setPosition(x, positionY);
                }, throwable -> {
                });
    }

    //向左滑入
    private void showCustomAnim6() {
        // Mirror of showCustomAnim7: the offset is added, so the layer starts one live width to
        // the right of rest.
        float paintW = LiveModel.sLiveWidth;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }

                    float offsetX = 1 - percent;
                    offsetX = paintW * offsetX;

                    float x = positionX + offsetX;

                    percent = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(percent);

                    this.lastLayer.setPosition(x, positionY);


                }, throwable -> {
                });
    }

    //向上滑入
    private void showCustomAnim4() {
        // Here offsetX carries a vertical offset: y = positionY + liveHeight × (1 − fraction),
        // starting one live height greater than rest.
        float paintH = LiveModel.sLiveHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }

                    float offsetX = 1 - percent;
                    offsetX = paintH * offsetX;

                    float y = positionY + offsetX;

                    percent = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(percent);

                    this.lastLayer.setPosition(positionX, y);
                }, throwable -> {
                });
    }

    //向下滑入
    private void showCustomAnim5() {
        // percent − 1 is negative, so y = positionY − liveHeight × (1 − fraction), starting one
        // live height less than rest.
        float paintH = LiveModel.sLiveHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }

                    float offsetX = percent - 1;
                    offsetX = paintH * offsetX;

                    float y = positionY + offsetX;

                    percent = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(percent);

                    this.lastLayer.setPosition(positionX, y);
                }, throwable -> {
                });
    }

    //缩小效果
    private void showCustomAnim3() {
        // The gap from the saved size to the live size, captured once. Size = saved + gap × (1 −
        // fraction), shrinking from the live area to rest. Example: saved width 400, live 1080 at
        // fraction 0.5 gives 740.
        float paintW = LiveModel.sLiveWidth - scaleWidth;
        float paintH = LiveModel.sLiveHeight - scaleHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }

                    float moveW = 1 - percent;
                    moveW = paintW * moveW;
                    float moveH = 1 - percent;
                    moveH = paintH * moveH;

                    float w = scaleWidth + moveW;
                    float h = scaleHeight + moveH;

                    // If the layer is already larger than the live area, the gap is negative and
                    // this pins size at the saved value, leaving only the fade.
                    w = Math.max(w, scaleWidth);
                    h = Math.max(h, scaleHeight);

                    percent = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(percent);

                    this.lastLayer.setScaledValue(w, h);
                }, throwable -> {
                });
    }


    //放大效果
    private void showCustomAnim1() {
        // Size = saved × fraction, growing from near zero. Hiding reaches 0 on the last tick, then
        // onAnimComplete restores the size at opacity 0.
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float percent;
                    if (isShowAnim.get()) {
                        percent = aLong / (float) count;
                    } else {
                        percent = 1 - aLong / (float) count;
                    }
                    float alpha = Math.min(percent, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(alpha);
                    this.lastLayer.setScaledValue(scaleWidth * percent, scaleHeight * percent);
                }, throwable -> {
                });
    }

    //渐显效果
    private void showCustomAnim2() {
        // Opacity only; position, size and rotation keep the values saved at start.
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float alpha;
                    if (isShowAnim.get()) {
                        alpha = aLong / (float) count;
                    } else {
                        alpha = 1 - aLong / (float) count;
                    }
                    alpha = Math.min(alpha, mMaxAlpha);
                    this.lastLayer.setOpacityPercent(alpha);
                }, throwable -> {
                });
    }

    /**
     * Hides at once and then just waits count ticks. Completion clears the flag and saved size
     * without restoring or touching opacity, so the layer stays at 0 whatever isShow is.
     */
    private void showCustomAnim10() {
        LogUtils.e("showCustomAnim10");
        this.lastLayer.setOpacityPercent(0);
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> {
                    isAnim.set(false);
                    this.scaleWidth = 0;
                    this.scaleHeight = 0;
                    onCallBack();
                })
                .subscribe(aLong -> {
                }, throwable -> {
                });
    }

    /**
     * Shared end for the custom effects, early exits and the busy case. Disposing a stream that
     * has already completed has no effect. The transform is restored only when scaleWidth shows a
     * saved state, so an early exit with nothing saved just notifies.
     */
    public void onAnimComplete() {
        if (disposable != null)
            disposable.dispose();
        isAnim.set(false);
        //恢复状态
        if (lastLayer != null && this.scaleWidth != 0) {
            this.lastLayer.setPosition(positionX, positionY);
            this.lastLayer.setScaledValue(scaleWidth, scaleHeight);
            this.lastLayer.setRotation(rotation);
            // After a hide the layer is back at its rest transform but at opacity 0, so it is in
            // place yet invisible.
            float alpha = isShowAnim.get() ? mMaxAlpha : 0;
            this.lastLayer.setOpacityPercent(isShowAnim.get() ? mMaxAlpha : 0);
            LogUtils.i("onAnimComplete alpha " + alpha);
            // Clearing the sentinel makes the next rect start read the layer again.
            this.scaleWidth = 0;
            this.scaleHeight = 0;
        }
        onCallBack();
    }

    /**
     * Reports isAnim, which each caller in this class clears just before, so the value is false
     * unless another start set it in between.
     */
    private void onCallBack() {
        if (callBack != null) {
            callBack.onLoadOk(isAnim.get());
        }
    }

    /**
     * Stops without restoring the transform or notifying, and keeps the stored callback.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        isAnim.set(false);
        this.scaleWidth = 0;
        this.scaleHeight = 0;
        lastLayer = null;
    }

    /**
     * Flips the direction for the remaining ticks of a custom effect. Example: at tick 10 of 50
     * while showing the fraction is 0.2; after update(false), tick 11 gives 1 − 11/50 = 0.78, a
     * jump. The rect overload ignores it, because its completion uses the isShow argument captured
     * at start.
     */
    public void update(boolean isShow) {
        this.isShowAnim.set(isShow);
    }
}
