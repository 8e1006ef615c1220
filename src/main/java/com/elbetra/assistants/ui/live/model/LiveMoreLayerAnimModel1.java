/*
 * Animates a Sticker in two timed phases. showAnim records the sticker's centre, size and volume,
 * mutes it and sets its alpha, then a one-shot RxJava timer waits out the start delay before one
 * of eight per-tick animations runs on a second timer. Each tick derives progress from its index
 * and count, and tick 10 restores alpha, volume and visibility. Ending comes in three forms:
 * onAnimComplete settles after a normal run, onAnimComplete2 settles after an interruption, and
 * onAnimComplete1 only stops both timers. The atomic flags isAnim, isDelay and isShowAnim carry
 * state between the caller and the timer threads.
 */
package com.elbetra.assistants.ui.live.model;

import com.elbetra.assistants.ui.view.stickerview.Sticker;
import com.elbetra.assistants.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 处理图层属性在动画过程中的变化
 */
public class LiveMoreLayerAnimModel1 {

    public static final long PERIOD = 25; // 注意：这个要跟创建周期定时器的时间一模一样
    /**
     * Static and shared by all instances. showAnim sets it to 100, the wait in ms between the end
     * of the start delay and the first animation tick.
     */
    public static long DELAY_TIME = 0;
    private final AtomicBoolean isAnim = new AtomicBoolean(false);
    private final AtomicBoolean isShowAnim = new AtomicBoolean(false);
    /**
     * Set by showAnim when a start delay is requested and cleared only by showAnim and
     * onStartDelayComplete. While it is set, onAnimComplete2 leaves the sticker at alpha 0.
     */
    private final AtomicBoolean isDelay = new AtomicBoolean(false);
    /**
     * Alpha ceiling passed to showAnim; restored alpha equals it, and the type 2 fade never
     * exceeds it.
     */
    private float mMaxAlpha = 1.0f;

    /**
     * disposable drives the per-tick animation; delayDisposable is the one-shot start delay.
     */
    private Disposable disposable,delayDisposable; // 看门狗，用于自己停止

    /**
     * Instances that clear tears down.
     */
    private static final List<LiveMoreLayerAnimModel1> mList = new ArrayList<>();

    /**
     * Sticker centre and size recorded at the start; ticks offset from them, and both settle
     * methods write them back.
     */
    private float positionX;
    private float positionY;
    private float scaleWidth = 0;
    private float scaleHeight = 0;
    /**
     * Sticker volume recorded at the start. The sticker is muted for the run and gets this value
     * back at tick 10 or on settling.
     */
    private float volume;
    private int count = 0;

    private long startDelayMs = 0;

    /**
     * The sticker being animated. Every tick and every settle method writes to it, and onDestroy
     * nulls it.
     */
    private Sticker lastLayer;

    /**
     * Destroys each listed instance, then empties the list. An exception from one onDestroy is
     * printed and ends the loop, but the list is still cleared.
     */
    public static void clear(){
        try {
            for (LiveMoreLayerAnimModel1 model : mList) {
                model.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mList.clear();
    }


    /**
     * 动画 ，time 表示动画执行的时间  ，isShow 是否显示
     *
     * @param time 单位：0.1秒
     */
    public void showAnim(Sticker layer, int animType, int time, float alpha, float delayTime, boolean isShow) {

        // A run or delay still pending is cancelled and its sticker settled before the fields are
        // overwritten. isDelay is cleared first so that onAnimComplete2 restores alpha and
        // geometry instead of leaving alpha at 0.
        if (layer != null && (isAnim.get() || isDelay.get())) {
            if (delayDisposable != null) {
                delayDisposable.dispose();
            }
            isDelay.set(false);
            onAnimComplete2();
        }
        // With no type and no delay there is nothing to animate: the new sticker is recorded and
        // settled in its final state at once. With a null layer, onAnimComplete2 acts on the
        // sticker held from before, if there is one.
        if (layer == null || (animType == 0 && delayTime == 0)) {
            if (layer != null) {
                positionX = layer.getCenterX();
                positionY = layer.getCenterY();
                scaleWidth = layer.getCurrentWidth();
                scaleHeight = layer.getCurrentHeight();
                volume = layer.volume;
                mMaxAlpha = alpha;
                this.isShowAnim.set(isShow);
                lastLayer = layer;
            }
            onAnimComplete2();
            LogUtils.i("showCustomSingleAnim layer == null: ");
            return;
        }

        // time 0 becomes 10, one second. With the count below, time 10 gives 1000 / 25 = 40 ticks,
        // while time 2 gives 8, so the tick-10 step never runs and only completion restores alpha
        // and volume.
        if (time == 0) {
            time = 10;
        }
        this.isShowAnim.set(isShow);
        // 第一步 获取设置的时间 。  根据动画的时间计算出总的次数来 ； 没有毫秒，单位毫秒，转换为 秒
        float mTime = time / 10.0f;
        // 总时长 / 周期 = 次数 总的变化次数 time * 1000 单位 毫秒 // PERIOD 毫秒
        count = (int) ((mTime * 1000) / PERIOD);
        DELAY_TIME = 100;
        // The wait before the first tick is startDelayMs plus DELAY_TIME. Example: delayTime 5 →
        // 500 + 100 = 600 ms.
        startDelayMs = (long) (delayTime * 100);
        positionX = layer.getCenterX();
        positionY = layer.getCenterY();
        scaleWidth = layer.getCurrentWidth();
        scaleHeight = layer.getCurrentHeight();
        volume = layer.volume;
        mMaxAlpha = alpha;
        lastLayer = layer;
        isAnim.set(true);
        // 设置的是否显示和初始化的透明度  ，预先设置，先不显示
        lastLayer.setAlpha(isShowAnim.get() ? 0 : mMaxAlpha);
        // The sticker stays silent through the delay and the first ticks until tick 10 or a settle
        // method restores the recorded volume.
        lastLayer.setVolume(0);
        LogUtils.i("showCustomSingleAnim  : " + isShowAnim.get() + " alpha ： " + layer.getWidget().getView().getAlpha() + " , " +
                positionX + " " + positionY + " " + scaleWidth + " " + scaleHeight + " delayTime： " + delayTime + " ， "+count);
        // This only records whether a delay was asked for; the delay timer below runs either way,
        // firing almost at once when startDelayMs is 0.
        if (delayTime > 0) {
            isDelay.set(true);
        } else {
            isDelay.set(false);
        }
        showCustomAnimDelay(animType);
    }

    /**
     * 延时之后执行对应类型的动画
     * @param animType 动画类型
     */
    private void showCustomAnimDelay(int animType) {
        // Emits once after startDelayMs, then completes; the chosen animation starts only in
        // doOnComplete. If onAnimComplete2 cleared isAnim during the delay, the layer is settled
        // instead of animated. onAnimComplete1 disposes this timer, so neither branch then runs.
        delayDisposable = Observable.intervalRange(0, 1, startDelayMs, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> {
                    if (isAnim.get()){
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
                            // Types outside 1 to 8, including type 0 with a delay, only settle.
                            // onAnimComplete2 runs while isDelay is still set and leaves alpha 0,
                            // then onStartDelayComplete raises alpha to mMaxAlpha and clears the
                            // flag.
                            default:
                                onAnimComplete2();
                                onStartDelayComplete();
                                break;
                        }
                    }else {
                        onAnimComplete2();
                        onStartDelayComplete();
                    }

                })
                .subscribe(aLong -> {

                }, throwable -> {
                });
    }

    /**
     * 延时结束后恢复透明度
     */
    private void onStartDelayComplete() {
        // Closes the delay phase on the paths that do not animate. It is not reached when one of
        // types 1 to 8 starts, so isDelay then stays set until the next showAnim.
        if (lastLayer != null){
            lastLayer.setAlpha(mMaxAlpha);
        }
        isDelay.set(false);
    }

    /**
     * 自定义动画8
     */
    private void showCustomAnim8() {
        // Width grows from 0 to the recorded width while the rotation angle, which is absolute and
        // not added to a recorded angle, runs up to 720 degrees (two turns). At progress 0.5 the
        // sticker has half its width and sits at 360 degrees.
        float maxRotation = 720;
        disposable = Observable.intervalRange(1, count, DELAY_TIME, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(this::onAnimComplete)
                .subscribe(aLong -> {
                    float progress;
                    if (isShowAnim.get()) {
                        progress = (aLong / (float) count);
                    } else {
                        progress = 1f - (aLong / (float) count);
                    }
                    float rotation = maxRotation * progress;
                    // Ticks still arriving after an interruption has cleared isAnim return here
                    // without touching the sticker.
                    if (!isAnim.get()) return;

                    // Tick 10 fires DELAY_TIME + 9 × 25 = 325 ms after this timer starts, and only
                    // then are alpha, volume and visibility restored. When showing, the first nine
                    // ticks therefore move a sticker at alpha 0.
                    if (aLong == 10){
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.setVolume(volume);
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setWHRotation(scaleWidth * progress, rotation);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画7
     */
    private void showCustomAnim7() {
        // Slides the centre along x from one live width to the left of the recorded x. Alpha is
        // not faded per tick; it is only restored at tick 10.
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
                    if (!isAnim.get()) return;
                    if (aLong == 10){
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.setVolume(volume);
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setPosition(positionX, this.positionY);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画6
     */
    private void showCustomAnim6() {
        // Mirror of type 7: the centre x starts one live width to the right and moves back to the
        // recorded x.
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
                    if (!isAnim.get()) return;
                    if (aLong == 10) {
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.setVolume(volume);
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setPosition(positionX, this.positionY);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画4
     */
    private void showCustomAnim4() {
        // Adds (1 − progress) × sLiveHeight to the recorded centre y, so the offset shrinks to
        // zero at progress 1.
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
                    if (!isAnim.get()) return;
                    if (aLong == 10){
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.setVolume(volume);
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setPosition(this.positionX, positionY);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画5
     */
    private void showCustomAnim5() {
        // Same as type 4 with the offset subtracted, so the sticker approaches from the opposite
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
                    if (!isAnim.get()) return;
                    if (aLong == 10){
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.setVolume(volume);
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setPosition(this.positionX, positionY);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画3
     */
    private void showCustomAnim3() {
        // Width shrinks from the live width at progress 0 to the recorded width at progress 1. For
        // example, a recorded width of 540 and a live width of 1080 give 540 + 0.5 × 540 = 810 at
        // progress 0.5.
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

                    if (!isAnim.get()) return;
                    if (aLong == 10){
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.setVolume(volume);
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setScaledValue(scaleWidth);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画1 放大
     */
    private void showCustomAnim1() {


        // Width grows from 0 to the recorded width, and a hide shrinks it back toward 0; nothing
        // else changes per tick.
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

                    if (!isAnim.get()) return;

                    if (aLong == 10){
                        lastLayer.setVolume(volume);
                        lastLayer.setAlpha(mMaxAlpha);
                        lastLayer.showWidget(isShowAnim.get());
                    }

                    lastLayer.setScaledValue(scaleWidth * progress);
                }, throwable -> {
                });
    }

    /**
     * 自定义动画2 显示式
     */
    private void showCustomAnim2() {

        // Fade only. Alpha follows progress but is capped at mMaxAlpha, so mMaxAlpha 0.6 and
        // progress 0.8 give 0.6.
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

                    // 透明度不超过设置的最大值
                    float alpha = progress;
                    if (alpha > mMaxAlpha){
                        alpha = mMaxAlpha;
                    }

                    // Here isAnim guards only the tick-10 step, and alpha below is written on
                    // every tick. Unlike the other types, tick 10 does not set alpha here.
                    if (isAnim.get() && aLong == 10) {
                        lastLayer.setVolume(volume);
                        // 只在第10帧的时候设置是否显示
                        lastLayer.showWidget(isShowAnim.get());
                    }
                    lastLayer.setAlpha(alpha);
                }, throwable -> {
                });
    }

    /**
     * Normal end, reached from doOnComplete on the timer thread. Geometry is written before
     * showWidget; for a hide, alpha returns to mMaxAlpha and showWidget(false) is what hides the
     * sticker. isAnim is cleared last.
     */
    public void onAnimComplete() { // 正常完成
        if (disposable != null) {
            disposable.dispose();
        }
        LogUtils.e("onAnimComplete " + isAnim.get() + " , " + isShowAnim.get() + " ， " + lastLayer.type);
        // 先设置属性，后显示
        if (lastLayer != null) {
            lastLayer.setWHPosRotation(scaleWidth, positionX, positionY);
            lastLayer.setAlpha(mMaxAlpha);
            lastLayer.setVolume(volume);
            lastLayer.showWidget(this.isShowAnim.get());
        }
        isAnim.set(false);
    }
    /**
     * Hard stop. isAnim is cleared first so ticks already in flight return early, then both timers
     * are disposed, so the delay timer's doOnComplete never runs. The sticker is left as the last
     * tick set it, possibly muted or at alpha 0.
     */
    public void onAnimComplete1() {
        LogUtils.e("onAnimComplete1 "  + isShowAnim.get() + " , " + lastLayer);
        isAnim.set(false);
        if (disposable != null) { // 异常情况，用于中断
            disposable.dispose();
        }
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
    }

    /**
     * Stop that settles. It disposes the animation timer but not the delay timer, whose
     * doOnComplete later sees isAnim false and takes its settle path.
     */
    public void onAnimComplete2() { // 异常情况，可以中断
        LogUtils.e("onAnimComplete2 "  + isShowAnim.get() + " , "+ isDelay.get() + " , " + lastLayer);
        if (disposable != null) {
            disposable.dispose();
        }
        isAnim.set(false);

        if (lastLayer == null) return;

        // While isDelay is set, the sticker stays at alpha 0 and its geometry is not rewritten;
        // volume and visibility are restored either way.
        if (isDelay.get()){ // 延时 ，透明度需要动画执行完成之后再设置
            lastLayer.setAlpha(0);
        }else {
            lastLayer.setAlpha(mMaxAlpha);
            lastLayer.setWHPosRotation(scaleWidth, positionX, positionY);
        }
        lastLayer.setVolume(volume);
        lastLayer.showWidget(isShowAnim.get());
    }

    public boolean isAnim() {
        return isAnim.get();
    }

    /**
     * Disposes both timers and drops the sticker, so later onAnimComplete2 calls return at its
     * null check.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        lastLayer = null;
    }

    /**
     * 主要用来消失动画更新是否显示动画的显示属性
     *
     * @param isShow
     */
    public void update(boolean isShow) {
        // Read by every tick and by the settle methods, so changing it mid-run reverses progress
        // and changes the value passed to showWidget.
        this.isShowAnim.set(isShow);
    }

}
