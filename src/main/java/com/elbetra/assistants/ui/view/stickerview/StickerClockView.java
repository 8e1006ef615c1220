/*
 * Builds a clock sticker from a ClockBean as children of this RelativeLayout: a background image,
 * the current time with an optional placeholder behind it, and optional year, month, day and
 * weekday labels. setInfo builds the children and then applies the stored transform. A one-second
 * Rx interval updates the time text, and on some ticks it removes every child and rebuilds them
 * from the stored bean. updateView and initRect keep the rectangle, translation, scale and
 * rotation that update applies to the view. Visibility waits on loadComplete: until it runs, the
 * view stays invisible whatever showWidget asks for.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.bean.ClockBean;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.utils.RxSchedulers;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.zenbetix.common.util.TimeUtil;
import com.dramerix.elbetra.assistant.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("SetTextI18n")
public class StickerClockView extends RelativeLayout implements IWidget {


    /**
     * Live time label that each timer tick writes into; every rebuild replaces it with a newly
     * created label.
     */
    ClockText mTime;
    private float mAngle = 0;
    /**
     * Translation applied by update; initRect sets it to the rect's top-left, and updateView
     * shifts it by center deltas.
     */
    private final PointF mPoint = new PointF(0, 0);
    private float mScale = 1;
    private RectF mRectF = new RectF();
    private Disposable disposable;
    /**
     * False until loadComplete runs; initRect resets it, so the view hides again for each new
     * rectangle.
     */
    private final AtomicBoolean isLoadComplete = new AtomicBoolean();
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    /**
     * Kept so the timer can rebuild every child from the same data.
     */
    private ClockBean bean;

    public StickerClockView(@NonNull Context context) {
        this(context, null);
    }

    public StickerClockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerClockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds the children first, then applies the current scale, rotation and translation; called
     * before initRect, it uses zero translation and unit scale.
     */
    public void setInfo(ClockBean bean) {
        initViewByData(bean);
        update();
    }

    /**
     * Children are added in drawing order, so the background goes in first and the text labels are
     * drawn over it.
     */
    private void initViewByData(ClockBean bean) {
        this.bean = bean;
        //背景
        addBg(bean);
        //时间
        AddTime(bean);
        //年
        if (bean.hasYear) {
            addYear(bean);
        }
        //月
        if (bean.hasMonth) {
            addMouth(bean);
        }
        //日
        if (bean.hasDay) {
            addDay(bean);
        }
        //星期
        if (bean.hasWeek) {
            addWeek(bean);
        }

    }

    private void addWeek(ClockBean bean) {
        // weekType 1 lays out all seven labels in a row; any other value shows only today's label.
        if (bean.weekType == 1) {
            //显示所有
            weekShowAllNumber(bean);

        } else {
            //显示当前
            weekShowOnlyCurrent(bean);

        }

    }

    private void weekShowOnlyCurrent(ClockBean bean) {
        ClockText clockText = new ClockText(getContext());
        clockText.setTextSize(bean.weekFontSize);
        clockText.setTextColor(bean.weekColor);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bean.weekWidth, bean.weekHeight);

        Date date = new Date(System.currentTimeMillis());
        int week = TimeUtil.getWeekOfDate(date);
        // getWeekOfDate's value is turned into the displayed label through TimeUtil.
        clockText.setText("" + TimeUtil.getChWeekByEngWeek(week));
        clockText.setGravity(Gravity.CENTER);
        //设置位置
        clockText.setPostionWithParams(this, bean.weekLeft, bean.weekTop, lp);
        //设置字体状态
        weekState(bean, clockText);
    }

    /**
     * weekSelectType 1 marks the label with a 2 px rectangle stroke and 2 px padding in the
     * highlight color; any other value recolors the text instead. Color.parseColor throws
     * IllegalArgumentException if weekHighlightColor is not a color string it accepts.
     */
    public void weekState(ClockBean bean, ClockText clockText) {
        //设置显示状态
        if (bean.weekSelectType == 1) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            int rectColor = Color.parseColor(bean.weekHighlightColor);
            bg.setStroke(2, rectColor);
            clockText.setBackground(bg);
            clockText.setPadding(2, 2, 2, 2);
        } else {
            clockText.setTextColor(bean.weekHighlightColor);
        }
    }

    private void weekShowAllNumber(ClockBean bean) {
        String[] wets = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        int top = bean.weekTop;
        for (int i = 0; i < 7; i++) {
            ClockText clockText = new ClockText(getContext());
            //设置自身大小
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bean.weekWidth, bean.weekHeight);
            //文本颜色
            clockText.setTextColor(bean.weekColor);
            //左边的偏移
            int left;
            // Both branches give weekLeft + i * (weekSpace + weekWidth); with weekLeft 10,
            // weekSpace 4 and weekWidth 30, label 2 starts at 10 + 8 + 60 = 78.
            if(i!=0){
                left=bean.weekLeft+(bean.weekSpace*i)+(bean.weekWidth*i);
            }else{
                left=bean.weekLeft;
            }
            //设置位置
            clockText.setPostionWithParams(this, left, top, lp);
            //设置字体大小
            clockText.setTextSize(bean.weekFontSize);
            //设置数字
            clockText.setText(wets[i]);
            //设置居中
            clockText.setGravity(Gravity.CENTER);
            //获取星期数
            Date date = new Date(System.currentTimeMillis());
            int week = TimeUtil.getWeekOfDate(date);
            // A week value of 0 highlights the last label (index 6); any other value v highlights
            // index v - 1, so 3 marks index 2.
            if(week==0){
                //周日
                if(i==6){
                    weekState(bean, clockText);
                }
            }else{
                if(i==week-1){
                    weekState(bean, clockText);
                }
            }

        }

    }

    private void addDay(ClockBean bean) {
        ClockText clockText = new ClockText(getContext());
        //颜色
        clockText.setTextColor(bean.textColor);
        //字体大小
        clockText.setTextSize(bean.dayFontSize);
        //设置位置
        clockText.setPostion(this, bean.dayLeft, bean.dayTop);
        clockText.setText("" + TimeUtil.getCurrentDay());
    }

    private void addMouth(ClockBean bean) {
        ClockText clockText = new ClockText(getContext());
        //颜色
        clockText.setTextColor(bean.textColor);
        //字体大小
        clockText.setTextSize(bean.monthFontSize);
        //设置位置
        clockText.setPostion(this, bean.monthLeft, bean.monthTop);
        int mouth = TimeUtil.getCurrentMouth();
        // Pads to two digits, so month 7 shows as "07" and 12 stays "12".
        String current = mouth >= 10 ? mouth + "" : "0" + mouth;
        clockText.setText("" + current);
    }

    private void addYear(ClockBean bean) {
        ClockText clockText = new ClockText(getContext());
        //颜色
        clockText.setTextColor(bean.textColor);
        //字体大小
        clockText.setTextSize(bean.yearFontSize);
        clockText.setText(TimeUtil.getCurYear());
        //设置位置
        clockText.setPostion(this, bean.yearLeft, bean.yearTop);
    }

    /**
     * The placeholder is added before mTime at the same position and font size, so the live digits
     * draw over the "00:00:00" pattern.
     */
    private void AddTime(ClockBean bean) {
        //添加背景hint
        if (!TextUtils.isEmpty(bean.timePlaceHolderColor)) {
            ClockText timeBgPlaceHolder = new ClockText(getContext());
            timeBgPlaceHolder.setTextSize(bean.timeFontSize);
            timeBgPlaceHolder.setTextColor(bean.timePlaceHolderColor);
            timeBgPlaceHolder.setText("00:00:00");
            timeBgPlaceHolder.setPostion(this, bean.timeLeft, bean.timeTop);
        }
        mTime = new ClockText(getContext());
        mTime.setTextSize(bean.timeFontSize);
        mTime.setTextColor(bean.textColor);
        // Shows the time at once instead of waiting a second for the first tick.
        mTime.setText(TimeUtil.getCurTime());
        //设置位置
        mTime.setPostion(this, bean.timeLeft, bean.timeTop);
        //开始计时
        createTimer();
    }

    private void createTimer() {
        // Disposes any earlier interval, so a rebuild does not leave a second timer writing to an
        // old label.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main()).subscribe(aLong -> {
                    String text = TimeUtil.getCurTime();
                    // Any time string containing "10", such as "10:00:00" or "12:10:45", rebuilds
                    // all children from bean so the date labels are recomputed. initViewByData
                    // then calls createTimer again, which disposes this subscription and starts a
                    // fresh interval.
                    if (text.contains("10") && bean != null) {
                        removeAllViews();
                        initViewByData(bean);
                    }
                    // At "00:00:01", just after midnight, the children are rebuilt so the year,
                    // month, day and weekday labels show the new date.
                    if (text.startsWith("0") && "00:00:01".equals(text) && bean != null) {
                        removeAllViews();
                        initViewByData(bean);
                    }
                    // After a rebuild, mTime refers to the newly created label, so the text lands
                    // on the current one.
                    mTime.setText(text);
                }, throwable -> {

                });
    }

    private void addBg(ClockBean bean) {
        ImageView iv = new ImageView(getContext());
        // Sized to the bean's full width and height; the transparent mipmap is the placeholder
        // passed to GlideUtils.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bean.width, bean.height);
        iv.setLayoutParams(lp);
        GlideUtils.load(iv, bean.bgImageUrl, R.mipmap.transparent);
        addView(iv);
    }

    @Override
    public void setCutoutType(LayerEntity entity) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public void setLoop(int loop) {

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
        // Shifts the translation by the move of the rect's center: an old center of (100, 50) and
        // a new one of (120, 40) add (20, -10) to mPoint.
        mPoint.x += (rectF.centerX() - mRectF.centerX());
        mPoint.y += (rectF.centerY() - mRectF.centerY());
        // Stores the caller's RectF object itself, so getCurRectInView later returns that same
        // instance.
        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;
        update();
    }

    /**
     * Applies the stored scale, rotation and translation to the View's properties, then requests a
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
        // Detaches from the parent first, then stops the clock interval so no further ticks write
        // into the labels.
        if (getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onTouchUp() {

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

    /**
     * Last visibility requested through showWidget; it is applied once loading is complete.
     */
    private boolean isShow;

    @Override
    public void initRect(RectF rectF) {
        // Copies the rect values and starts the translation at its top-left corner; clearing
        // isLoadComplete makes the following showWidget call hide the view.
        mRectF.set(rectF);
        mPoint.set(rectF.left, rectF.top);
        isLoadComplete.set(false);
        showWidget(isShow);
    }

    @Override
    public void loadComplete() {
        isLoadComplete.set(true);
        // Posted, so the visibility change runs from the view's message queue after loadComplete
        // returns, using the isShow value current at that time.
        post(() -> showWidget(isShow));

    }

    @Override
    public void showWidget(boolean isShow) {
        this.isShow = isShow;
        // Before loadComplete the view is INVISIBLE even when isShow is true; INVISIBLE keeps its
        // layout space, unlike GONE.
        if (isLoadComplete.get()) {
            setVisibility(isShow ? VISIBLE : INVISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

}
