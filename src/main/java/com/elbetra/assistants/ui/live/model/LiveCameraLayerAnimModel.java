/*
 * Runs timed enter and exit animations on a Sticker through one shared instance, and supplies the
 * option lists shown for camera, layer and background animation pickers. Each showAnim overload
 * captures the sticker's centre and size into instance fields. An RxJava intervalRange then emits
 * ticks 1..count every PERIOD ms after DELAY_TIME, and each tick turns its index into a progress
 * value that moves, scales, rotates or fades the sticker. When the range completes, onAnimComplete
 * or onAnimComplete1 disposes the ticks, sets the final state, clears isAnim and notifies the
 * stored callback. Geometry, flags, callback and subscription are shared by every run, so only one
 * animation is tracked at a time.
 */
package com.elbetra.assistants.ui.live.model;

import android.graphics.RectF;

import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.ui.view.stickerview.Sticker;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveCameraLayerAnimModel {

    /**
     * Tick interval in milliseconds. A time of 10 gives 1000 * 1 / 25 = 40 ticks, one second of
     * movement.
     */
    public static final long PERIOD = 25L;

    /**
     * Passing this value makes both showAnim overloads return without starting anything.
     */
    public static final int ANIM_EMPTY = 0;

    /**
     * Indexes handed to the index overload of showAnim. 9 has no case in its switch and falls to
     * the default branch, which completes at once.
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
     * Ids used to build the sBgList entries. They share numeric values with the custom ids.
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

    /**
     * Same value as the showIndex that selects the camera list in getCustomAnims.
     */
    public static final int LAYER_CAMERA = 1;
    /**
     * Option lists filled once in the static block. Callers get new lists holding the same
     * AnimItemBean objects, so an isSelect flag set through one list shows in every list.
     */
    public static final List<AnimItemBean> sCameraList = new ArrayList<>();
    public static final List<AnimItemBean> sLayerList = new ArrayList<>();
    public static final List<AnimItemBean> sBgList = new ArrayList<>();
    /**
     * Wait before the first tick. Each showAnim call sets it to 250 ms, so the first tick lands at
     * 250 ms and tick 10 at 250 + 9 * 25 = 475 ms.
     */
    public static long DELAY_TIME = 0L;

    static {
        // Entry order here is the order the pickers receive. The camera list holds a CUSTOM_ANIM9
        // entry that the layer list lacks.
        sCameraList.add(new AnimItemBean(ANIM_EMPTY, "无", R.mipmap.item_no_anim, true));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM9, "缩放移动", R.drawable.camera_anim1));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM2, "渐显效果", R.drawable.camera_anim2));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM1, "放大效果", R.drawable.camera_anim9));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM3, "缩小效果", R.drawable.camera_anim3));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM4, "向上滑入", R.drawable.camera_anim4));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM5, "向下滑入", R.drawable.camera_anim5));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM6, "向左滑入", R.drawable.camera_anim6));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM7, "向右滑入", R.drawable.camera_anim7));
        sCameraList.add(new AnimItemBean(CUSTOM_ANIM8, "旋转放大", R.drawable.camera_anim8));

        sLayerList.add(new AnimItemBean(ANIM_EMPTY, "无", R.mipmap.item_no_anim, true));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM2, "渐显效果", R.drawable.layer_anim2));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM1, "放大效果", R.drawable.layer_anim1));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM3, "缩小效果", R.drawable.layer_anim3));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM4, "向上滑入", R.drawable.layer_anim4));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM5, "向下滑入", R.drawable.layer_anim5));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM6, "向左滑入", R.drawable.layer_anim6));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM7, "向右滑入", R.drawable.layer_anim7));
        sLayerList.add(new AnimItemBean(CUSTOM_ANIM8, "旋转放大", R.drawable.layer_anim8));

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

    /**
     * Centre and size captured from the sticker when a run starts, and written back by
     * onAnimComplete as the resting geometry. The RectF overload instead advances them each tick
     * toward its target, and a scaleWidth of 0 marks that nothing is captured.
     */
    private float positionX, positionY;
    private float scaleWidth, scaleHeight;

    /**
     * Subscription of the current run. Disposing it before the range ends means doOnComplete never
     * fires, so neither a completion handler nor the callback runs.
     */
    private Disposable disposable;
    /**
     * Number of ticks in the current run, derived from the time argument.
     */
    private int count;
    /**
     * Sticker of the latest run. onDestroy sets it to null.
     */
    private Sticker lastLayer;
    /**
     * Alpha shown once the sticker is visible. A camera alpha setting of 30 gives 1 - 30 / 100 =
     * 0.7.
     */
    private float mMaxAlpha = 1.0f;

    /**
     * Marks each background option whose path equals the saved background index as selected and
     * clears the rest. The returned list is new, but the flags land on the shared beans.
     */
    public static List<AnimItemBean> getBgAnims() {
        List<AnimItemBean> bgList = new ArrayList<>(sBgList);
        int index = LiveModel.getLayerBgConfig().getBgAnimIndex();
        for (AnimItemBean bean : bgList) {
            bean.isSelect = (index == bean.path);
        }
        return bgList;
    }

    /**
     * A showIndex of 1 yields the camera list, checked against the saved camera index. Any other
     * value yields the layer list with index left at 0, so only beans whose path is 0 come back
     * selected.
     */
    public static List<AnimItemBean> getCustomAnims(int showIndex) {
        List<AnimItemBean> backList = new ArrayList<>();
        int index = 0;
        if (showIndex == 1) {
            index = LiveModel.getLayerBgConfig().getCameraAnimIndex();
            backList.addAll(sCameraList);
        } else {
            backList.addAll(sLayerList);
        }
        LogUtils.i("getCustomAnims : " + showIndex + " , " + index);
        for (int i = 0; i < backList.size(); i++) {
            backList.get(i).isSelect = (index == backList.get(i).path);
        }
        return backList;
    }

    /**
     * Index 3, for example, gives bgAnimation_3.
     */
    public static String getBgAnimDir(int index) {
        return "bgAnimation_" + index;
    }

    public static LiveCameraLayerAnimModel get() {
        return INSTANCE;
    }

    /**
     * Set from the start of a run until a completion handler or onDestroy clears it. Ticks skip
     * sticker updates once it is false, and the index overload refuses to start while it is true.
     */
    private final AtomicBoolean isAnim = new AtomicBoolean(false);

    public boolean isAnim() {
        return isAnim.get();
    }

    private ICompleteCallBack<Boolean> callBack;
    /**
     * Direction of the run: true plays the in form with progress rising toward 1, and false plays
     * the out form with progress falling. Ticks read it afresh, so update changes a run midway.
     */
    private final AtomicBoolean isShowAnim = new AtomicBoolean(false);

    /**
     * Moves and resizes the sticker in a straight line from its current centre and width to those
     * of locat over count ticks. The callback is stored even when the call then returns for a null
     * sticker or ANIM_EMPTY. Unlike the other overload, this one also starts while a run is
     * active.
     */
    public void showAnim(Sticker sticker, int animType, boolean isIn, int time, RectF locat, ICompleteCallBack<Boolean> callBack) {
        LogUtils.i(" camera showAnim anim : " + animType + " , time : " + time + " , " + isIn);
        this.callBack = callBack;
        if (sticker == null || animType == ANIM_EMPTY) {
            return;
        }
        // A time of 0 falls back to the default of 10, one second.
        if (time == 0) {
            time = 10;
        }
        isShowAnim.set(isIn);
        isAnim.set(true);
        sticker.setAnim(isAnim.get());
        // time is in tenths of a second: time 5 gives 1000 * 0.5 / 25 = 20 ticks.
        count = (int) ((float) 1000 * ((float) time / 10.0F) / (float) PERIOD);
        DELAY_TIME = 250;
        // Geometry is captured only when scaleWidth is 0, at the first run or after a completion
        // handler zeroed it. A call made during a run starts from the values the last tick
        // reached, so the move continues without a jump.
        if (scaleWidth == 0) {
            positionX = sticker.getCenterX();
            positionY = sticker.getCenterY();
            scaleWidth = sticker.getCurrentWidth();
            scaleHeight = sticker.getCurrentHeight();
        }
        lastLayer = sticker;
        mMaxAlpha = 1.0f - LiveModel.getLayerBgConfig().getCameraAlpha() / 100.0f;
        lastLayer.setAlpha(mMaxAlpha);

        // Start values and deltas are fixed before subscribing because the tick lambda overwrites
        // the fields they come from.
        float sx = positionX;
        float sy = positionY;
        float sw = scaleWidth;
        float sh = scaleHeight;
        float dx = locat.centerX() - positionX;
        float dy = locat.centerY() - positionY;
        float dw = locat.width() - scaleWidth;
        float dh = locat.height() - scaleHeight;

        // Disposing the previous run also skips its onAnimComplete and its callback.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    // rate reaches exactly 1 on the last tick, when aLong equals count. With 40
                    // ticks, tick 10 sits a quarter of the way along.
                    float rate = aLong / (float) count;
                    positionX = sx + dx * rate;
                    positionY = sy + dy * rate;
                    scaleWidth = sw + dw * rate;
                    scaleHeight = sh + dh * rate;
                    if (isAnim.get()) {
                        lastLayer.setWHPosRotation(scaleWidth, positionX, positionY);
                    }
                }, throwable -> {
                });
    }

    /**
     * Starts one of the preset animations on the sticker. While a run is active it returns with no
     * effect, so a second call never interrupts the first.
     */
    public void showAnim(Sticker sticker, int index, boolean isIn, int time, ICompleteCallBack<Boolean> callBack) {
        LogUtils.i(" camera showAnim anim1 : " + index + " , time : " + time + " , " + isIn);
        // Calls that return here never get a callback of their own, and a running animation
        // keeps its callback.
        if (sticker == null || index == ANIM_EMPTY || isAnim.get()) {
            return;
        }
        this.callBack = callBack;
        if (time == 0) {
            time = 10;
        }
        isShowAnim.set(isIn);
        isAnim.set(true);

        count = (int) ((float) 1000 * ((float) time / 10.0F) / (float) PERIOD);
        DELAY_TIME = 250;
        // Unlike the RectF overload, geometry is always recaptured here, so the preset animates
        // around the sticker's current centre and width.
        positionX = sticker.getCenterX();
        positionY = sticker.getCenterY();

        scaleWidth = sticker.getCurrentWidth();
        scaleHeight = sticker.getCurrentHeight();

        lastLayer = sticker;
        mMaxAlpha = 1.0f - LiveModel.getLayerBgConfig().getCameraAlpha() / 100.0f;
        // The in form starts hidden and the out form starts opaque. Most presets raise alpha to
        // mMaxAlpha at tick 10.
        lastLayer.setAlpha(isShowAnim.get() ? 0f : 1f);
        LogUtils.i("rotation  , positionX " + positionX + " positionY : " + positionY + "scaleWidth : " + scaleWidth + " scaleHeight : " + scaleHeight);
        // Values without a case, such as CUSTOM_ANIM9, complete at once through onAnimComplete,
        // which restores the captured geometry and notifies the callback.
        switch (index) {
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
                onAnimComplete();
                break;
        }
    }

    /**
     * Keeps the sticker hidden for the whole range; its ticks do nothing. It is revealed at
     * mMaxAlpha only in onAnimComplete1, whatever the direction.
     */
    private void showCustomAnim10() {
        lastLayer.setAlpha(0f);
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete1)
                .subscribe(aLong -> {
                }, throwable -> {
                });
    }

    /**
     * Spins through up to 720 degrees while scaling width by progress. In the in form, tick 20 of
     * 40 gives v 0.5, so half the width and 360 degrees.
     */
    private void showCustomAnim8() {
        float maxRatote = 360 * 2.0f;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    float rotation = maxRatote * v;
                    if (isAnim.get()) {
                        // Alpha is raised only at tick 10. Runs shorter than 10 ticks (time 1 or
                        // 2, giving 4 or 8 ticks) leave it to the completion handler.
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setWHRotation(scaleWidth * v, rotation);
                    }
                }, throwable -> {
                });
    }

    /**
     * x is offset by (1 - v) live widths to the left. The in form starts about one width left of
     * positionX and slides to it, and the out form slides back left.
     */
    private void showCustomAnim7() {
        float screenWidth = LiveModel.sLiveWidth;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    float xPostion = positionX - (1.0f - v) * screenWidth;
                    if (isAnim.get()) {
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setPosition(xPostion, positionY);
                    }
                }, throwable -> {
                });

    }

    /**
     * Mirror of showCustomAnim7: the offset is added, so the sticker enters from and leaves toward
     * larger x.
     */
    private void showCustomAnim6() {
        float screenWidth = LiveModel.sLiveWidth;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    float xPostion = positionX + (1.0f - v) * screenWidth;
                    if (isAnim.get()) {
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setPosition(xPostion, positionY);
                    }
                }, throwable -> {
                });

    }

    /**
     * y is offset by (1 - v) live heights. The in form starts at about positionY plus one height
     * and ends at positionY, and the out form moves back the same way.
     */
    private void showCustomAnim4() {
        float screenH = LiveModel.sLiveHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    float yPostion = positionY + (1.0f - v) * screenH;
                    if (isAnim.get()) {
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setPosition(positionX, yPostion);
                    }
                }, throwable -> {
                });
    }

    /**
     * Mirror of showCustomAnim4: the offset is subtracted, so the sticker starts about one live
     * height toward smaller y.
     */
    private void showCustomAnim5() {
        float screenH = LiveModel.sLiveHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    float yPosition = positionY + (-1.0f + v) * screenH;
                    if (isAnim.get()) {
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setPosition(positionX, yPosition);
                    }
                }, throwable -> {
                });

    }

    /**
     * Shrinks from about the live width down to the captured width. With live width 1000, captured
     * width 400 and v 0.5, w is 400 + 600 * 0.5 = 700.
     */
    private void showCustomAnim3() {
        float cameraW = LiveModel.sLiveWidth - scaleWidth;
        float cameraH = LiveModel.sLiveHeight - scaleHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    float w = scaleWidth + cameraW * (1.0f - v);
                    float h = scaleHeight + cameraH * (1.0f - v);
                    // When the sticker is larger than the live area the spans are negative, and
                    // these clamps stop w and h at the captured size.
                    if (w < scaleWidth) {
                        w = scaleWidth;
                    }
                    if (h < scaleHeight) {
                        h = scaleHeight;
                    }
                    if (isAnim.get()) {
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setScaledValue(w);
                    }
                }, throwable -> {
                });
    }

    /**
     * Width grows from near 0 to the captured width as v rises, and the out form shrinks it the
     * same way.
     */
    private void showCustomAnim1() {
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    if (isAnim.get()) {
                        if (aLong == 10) {
                            lastLayer.setAlpha(mMaxAlpha);
                        }
                        lastLayer.setScaledValue(scaleWidth * v);
                    }
                }, throwable -> {
                });
    }

    /**
     * 0 ~ 1
     */
    private void showCustomAnim2() {
        // Alpha follows progress, capped at mMaxAlpha. Unlike the other presets, it updates the
        // sticker on every tick without checking isAnim.
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float v;
                    if (isShowAnim.get()) {
                        v = aLong / (float) count;
                    } else {
                        v = 1 - aLong / (float) count;
                    }
                    if (v > mMaxAlpha) {
                        v = mMaxAlpha;
                    }
                    lastLayer.setAlpha(v);
                }, throwable -> {
                });
    }

    /**
     * Finishes a run from doOnComplete on RxJava's computation thread, or directly from the
     * default branch of the switch. While isAnim is set and a sticker is held, it writes the
     * captured centre and width back and sets alpha to mMaxAlpha (in form) or 0 (out form). It
     * then zeroes the size so the next RectF call recaptures.
     */
    public void onAnimComplete() {
        if (disposable != null) {
            disposable.dispose();
        }
        LogUtils.i("onAnimComplete " + isShowAnim.get() + " ， " + isAnim.get());
        if (isAnim.get() && lastLayer != null) {
            float alpha;
            if (isShowAnim.get()) {
                alpha = mMaxAlpha;
            } else {
                alpha = 0f;
            }
            lastLayer.setWHPosRotation(scaleWidth, positionX, positionY);
            lastLayer.setAlpha(alpha);
            scaleWidth = 0f;
            scaleHeight = 0f;
        }
        isAnim.set(false);
        if (lastLayer != null) {
            lastLayer.setAnim(isAnim.get());
        }
        // isAnim was cleared just above, so onLoadOk normally receives false.
        onCallBack();
    }

    /**
     * Ends a CUSTOM_ANIM10 run. It leaves position and size untouched and makes the sticker
     * visible at mMaxAlpha whatever the direction.
     */
    public void onAnimComplete1() {
        LogUtils.i("onAnimComplete1  " + isShowAnim.get() + " ， " + isAnim.get());
        isAnim.set(false);
        if (disposable != null) {
            disposable.dispose();
        }
        scaleWidth = 0f;
        scaleHeight = 0f;
        if (lastLayer != null) {
            lastLayer.setAnim(false);

            lastLayer.setAlpha(mMaxAlpha);
        }
        onCallBack();
    }

    /**
     * Stops a run silently: it clears the callback instead of calling it and leaves alpha and
     * position where the last tick put them.
     */
    public void onAnimComplete2() {
        LogUtils.i("onAnimComplete2  " + isShowAnim.get() + " ， " + isAnim.get());
        isAnim.set(false);
        if (disposable != null) {
            disposable.dispose();
        }
        if (lastLayer != null) {
            lastLayer.setAnim(isAnim.get());
        }
        scaleWidth = 0f;
        scaleHeight = 0f;
        callBack = null;
    }

    private void onCallBack() {
        if (callBack != null) {
            callBack.onLoadOk(isAnim.get());
        }
    }

    /**
     * Cancels ticks, clears isAnim and drops the sticker. The captured geometry stays as it
     * was.
     */
    public void onDestroy() {
        // Because the run is disposed rather than completed, no completion handler or callback
        // fires. callBack itself is kept.
        if (disposable != null) {
            disposable.dispose();
        }
        isAnim.set(false);
        lastLayer = null;
    }

    /**
     * Created eagerly and returned by get(). The private constructor below prevents other
     * instances.
     */
    private static final LiveCameraLayerAnimModel INSTANCE = new LiveCameraLayerAnimModel();

    private LiveCameraLayerAnimModel() {
    }

    /**
     * Flips the direction for the remaining ticks and for the final alpha chosen in
     * onAnimComplete. Switching mid-run makes progress jump from v to 1 - v, for example from 0.25
     * to 0.75 at tick 10 of 40.
     */
    public void update(boolean isShowAnim) {
        this.isShowAnim.set(isShowAnim);
    }
}
