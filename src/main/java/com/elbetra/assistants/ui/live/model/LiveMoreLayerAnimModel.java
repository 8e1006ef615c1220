/*
 * Plays one timed animation on a ZSLayer. showCustomSingleAnim records the layer's position, scale
 * and rotation, then starts an RxJava intervalRange timer whose ticks move opacity and, depending
 * on the type, scale, rotation or position from hidden toward the recorded state, or the reverse
 * when hiding. No scheduler is given, so ticks arrive on RxJava's computation scheduler and read
 * the shared fields and atomic flags from there. When the timer completes, or a new call or an
 * unknown type interrupts it, onAnimComplete disposes the timer and snaps the layer back to the
 * recorded state with opacity 1 or 0.
 */
package com.elbetra.assistants.ui.live.model;

import com.ObdeTix.box.ZSLayer;
import com.elbetra.assistants.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveMoreLayerAnimModel {

    /**
     * Milliseconds between ticks. count is derived from it, so changing it changes the number of
     * ticks, not the total duration.
     */
    public static final long PERIOD = 20;
    /**
     * Static, so shared by every instance; showCustomSingleAnim overwrites it with 200 before each
     * run, and it is the wait before the first tick.
     */
    public static long DELAY_TIME = 0;
    /**
     * Set when a run starts and cleared by onAnimComplete; a new call checks it so that a run
     * still going is settled first.
     */
    private final AtomicBoolean isAnim = new AtomicBoolean(false);
    /**
     * Direction of the run. It is read on every tick and by onAnimComplete, so update can reverse
     * a running animation and its final opacity.
     */
    private final AtomicBoolean isShowAnim = new AtomicBoolean(false);
    private Disposable disposable;


    /**
     * Instances that clear tears down.
     */
    private static final List<LiveMoreLayerAnimModel> mList = new ArrayList<>();

    /**
     * Layer state recorded at the start of a run; ticks animate relative to it and onAnimComplete
     * writes it back.
     */
    private float positionX;
    private float positionY;
    private float rotation;
    private float scaleWidth = 0;
    private float scaleHeight = 0;
    private int count = 0;
    private ZSLayer lastLayer;

    /**
     * Destroys each listed instance, then empties the list. An exception from one onDestroy is
     * printed and ends the loop, but the list is still cleared.
     */
    public static void clear(){
        try {
            for (LiveMoreLayerAnimModel model : mList) {
                model.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mList.clear();
    }


    /**
     * 动画
     */
    public void showCustomSingleAnim(ZSLayer layer, int animType, int time, boolean isShow) {
        LogUtils.i("showCustomSingleAnim : " + animType + " , time : " + time + " ， " + layer);
        // A null layer or type 0 starts nothing and leaves any running animation untouched.
        if (layer == null || animType == 0) {
            LogUtils.i("showCustomSingleAnim layer == null: ");

            return;
        }
        // Settles the previous run before the fields below are overwritten; if this came later,
        // the old layer would be restored to the new layer's values.
        if (isAnim.get()) {
            onAnimComplete();
        }
        // time is in tenths of a second, and 0 is treated as 10, one second.
        if(time == 0){
            time = 10;
        }
        isShowAnim.set(isShow);
        // 第一步 获取设置的时间 。  根据动画的时间计算出总的次数来 ； 没有毫秒，单位毫秒，转换为 秒
        float mTime = time / 10.0f;
        // 总时长 / 周期 = 次数 总的变化次数 time * 1000 单位 毫秒 // PERIOD 毫秒
        count = (int) ((mTime * 1000) / PERIOD);
        // With the count computed above, time 10 gives 1.0 s and 1000 / 20 = 50 ticks, the first
        // at 200 ms and then one every 20 ms, so the last tick lands at 200 + 49 × 20 = 1180 ms.
        DELAY_TIME = 200;
        positionX = layer.getPositionX();
        positionY = layer.getPositionY();
        scaleWidth = layer.getScaleWidth();
        scaleHeight = layer.getScaleHeight();
        rotation = layer.getRotation();
        lastLayer = layer;
        // A show starts at opacity 0 and a hide at 1, so nothing changes visibly during the wait
        // before the first tick.
        lastLayer.setOpacityPercent(isShow ? 0 : 1);
        isAnim.set(true);
        // 动画类型
        switch (animType) {
            case 1:
                showCustomAnim1();
                break;
            case 2:
                showCustomAnim2();
                break;
            case 3:
                showCustomAnim3();
                break;
            case 4:
                showCustomAnim4();
                break;
            case 5:
                showCustomAnim5();
                break;
            case 6:
                showCustomAnim6();
                break;
            case 7:
                showCustomAnim7();
                break;
            case 8:
                showCustomAnim8();
                break;
            // Any other type settles the layer at once in its final state.
            default:
                onAnimComplete();
                break;
        }
    }

    /**
     * 自定义动画8
     */
    private void showCustomAnim8() {
        // Opacity and scale grow from 0 while up to 1080 degrees (three turns) are added to the
        // recorded rotation. At tick 25 of 50 on a show, progress is 0.5, giving half size, half
        // opacity and +540 degrees. onAnimComplete then resets rotation to the recorded value.
        float maxRotation = 1080;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    // Ticks are numbered 1 to count, so a show's progress rises from 1/count to
                    // exactly 1 and a hide's falls to exactly 0 on the last tick.
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setScaledValue(scaleWidth * progress, scaleHeight * progress);
                    lastLayer.setRotation(rotation + maxRotation * progress);
                }, throwable -> LogUtils.e("showCustomAnim8 旋转放大 " + throwable.getMessage()));
    }

    /**
     * 自定义动画7
     */
    private void showCustomAnim7() {
        // Slides along x from one live width to the left of the recorded x. At progress 0.25 the
        // layer sits 0.75 × sLiveWidth left of it, and a hide moves back out the same way.
        float maxScreenWidth = LiveModel.sLiveWidth;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    // 当前平移的位置
                    float positionX = this.positionX - (1 - progress) * maxScreenWidth;
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setPosition(positionX, this.positionY);
                }, throwable -> LogUtils.e("showCustomAnim7 向右滑入 " + throwable.getMessage()));
    }

    /**
     * 自定义动画6
     */
    private void showCustomAnim6() {
        // Mirror of type 7: x starts one live width to the right of the recorded x and moves back
        // to it.
        float maxScreenWidth = LiveModel.sLiveWidth;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    // 当前平移的位置
                    float positionX = this.positionX + (1 - progress) * maxScreenWidth;
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setPosition(positionX, this.positionY);
                }, throwable -> LogUtils.e("showCustomAnim6 向左滑入 " + throwable.getMessage()));
    }

    /**
     * 自定义动画4
     */
    private void showCustomAnim4() {
        // Adds (1 − progress) × sLiveHeight to the recorded y, so the offset shrinks to zero as
        // progress reaches 1.
        float maxScreenHeight = LiveModel.sLiveHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    // 当前平移的位置
                    float positionY = this.positionY + (1 - progress) * maxScreenHeight;
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setPosition(this.positionX, positionY);
                }, throwable -> LogUtils.e("showCustomAnim4 向上 " + throwable.getMessage()));
    }

    /**
     * 自定义动画5
     */
    private void showCustomAnim5() {
        // Same as type 4 with the offset subtracted, so the layer approaches from the opposite
        // side on y.
        float maxScreenHeight = LiveModel.sLiveHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    // 当前平移的位置
                    float positionY = this.positionY + (progress - 1) * maxScreenHeight;
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setPosition(this.positionX, positionY);
                }, throwable -> LogUtils.e("showCustomAnim5 向下 " + throwable.getMessage()));
    }

    /**
     * 自定义动画3
     */
    private void showCustomAnim3() {
        // Scale runs from the live area's size at progress 0 down to the recorded size at progress
        // 1, because the span is the difference between the two.
        float maxScreenWidth = LiveModel.sLiveWidth - this.scaleWidth;
        float maxScreenHeight = LiveModel.sLiveHeight - this.scaleHeight;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    // 当前放大的倍数
                    float scaleWidth = this.scaleWidth + (1 - progress) * maxScreenWidth;
                    float scaleHeight = this.scaleHeight + (1 - progress) * maxScreenHeight;
                    // 放大的倍数最小是原始的倍数
                    if (scaleWidth < this.scaleWidth) {
                        scaleWidth = this.scaleWidth;
                    }
                    if (scaleHeight < this.scaleHeight) {
                        scaleHeight = this.scaleHeight;
                    }
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setScaledValue(scaleWidth, scaleHeight);
                }, throwable -> LogUtils.e("showCustomAnim3 缩小 " + throwable.getMessage()));
    }

    /**
     * 自定义动画1
     */
    private void showCustomAnim1() {
        // Fades in and grows from zero to the recorded size together; a hide shrinks and fades
        // toward zero.
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    // 当前百分比
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    lastLayer.setOpacityPercent(progress);
                    lastLayer.setScaledValue(scaleWidth * progress, scaleHeight * progress);
                }, throwable -> LogUtils.e("showCustomAnim1 放大 " + throwable.getMessage()));
    }

    /**
     * 自定义动画2
     */
    private void showCustomAnim2() {
        // Opacity only; position, scale and rotation keep their recorded values.
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    // 当前百分比
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    lastLayer.setOpacityPercent(progress);
                }, throwable -> LogUtils.e("showCustomAnim2  " + throwable.getMessage()));
    }

    public boolean isAnim() {
        return isAnim.get();
    }



    private void onCallBack() {

    }

    /**
     * Runs from the timer's doOnComplete on the timer thread, and directly when a run is replaced
     * or the type is unknown. Writing every recorded property plus opacity 1 or 0 makes the end
     * state independent of the last tick, and exceptions from the layer setters are logged instead
     * of propagating.
     */
    public void onAnimComplete() {
        if (disposable != null) {
            disposable.dispose();
        }
        isAnim.set(false);
        try {
            if (lastLayer != null) {
                lastLayer.setPosition(positionX, positionY);
                lastLayer.setScaledValue(scaleWidth, scaleHeight);
                lastLayer.setRotation(rotation);
                lastLayer.setOpacityPercent(isShowAnim.get() ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("onAnimComplete  " + e.getMessage());
        }

    }

    /**
     * Stops further ticks and drops the layer, so a later onAnimComplete skips the restore. isAnim
     * is left as it was.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        lastLayer = null;
    }

    /**
     * Reverses a run in progress: the next tick computes progress in the other direction, and
     * completion uses the new final opacity.
     */
    public void update(boolean isShow) {
        this.isShowAnim.set(isShow);
    }
}
