/*
 * Draws the animation path as numbered point markers joined by straight lines, and drives a timed
 * animation along it. The points come from the static LiveAnimPathSettingView.mList; updateData
 * must run after that list changes so that mPoints keeps the same indices. Playback advances one
 * entry at a time using RxJava interval timers. On each tick it interpolates centre, size and
 * rotation from the current start values toward the next entry and reports them through
 * OnPointClickListener.onSelected with index -1. mSelPos, startCount, count, curProgress and the
 * start fields are shared by touch selection, playback, pause/resume and point-to-point jumps, so
 * changing one path affects the others.
 */
package com.elbetra.assistants.ui.live.path;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class LiveAnimPathView extends View {

    /**
     * Holds one hit and draw square per entry in LiveAnimPathSettingView.mList, in the same order,
     * each reaching dp12 on every side of the entry centre (24dp wide).
     */
    private final List<RectF> mPoints = new ArrayList<>();

    /**
     * Sets the tick interval in milliseconds. A duration in seconds becomes a tick count as
     * duration * 1000 / PERIOD, so 1.5 s gives 75 ticks.
     */
    public static final long PERIOD = 20L;

    private final float dp13 = SizeUtils.dp2px(13);
    private final float dp12 = SizeUtils.dp2px(12);
    private final float dp10 = SizeUtils.dp2px(10);
    private final float dp3 = SizeUtils.dp2px(3);
    private final float dp1 = SizeUtils.dp2px(1);
    private final int dp84 = SizeUtils.dp2px(84);
    private final int dp29 = SizeUtils.dp2px(29);
    private final int pointBgColor = Color.parseColor("#ccffffff");
    private final int lineColor = Color.parseColor("#99000000");

    /**
     * Remembers the previous point while drawLine walks the list. Its empty state means no point
     * has been seen yet in this pass.
     */
    private final RectF mLastPathRectF = new RectF();

    private final RectF mSelectTextRectF1 = new RectF();
    private final RectF mSelectTextRectF2 = new RectF();
    /**
     * Holds the 1dp-inset fill area, reused in turn for each of the two label boxes.
     */
    private final RectF mSelectTextLineRectF = new RectF();
    /**
     * Is true while a timed animation or point jump is running. While set, touches are ignored and
     * startOrPause pauses instead of starting.
     */
    private final AtomicBoolean isStart = new AtomicBoolean();
    /**
     * Chooses whether startPointAnim animates the jump or only selects the target point.
     */
    private final AtomicBoolean isPointAnim = new AtomicBoolean();

    /**
     * Records the last values interpolated by startPointAnim, so a jump started during another
     * jump continues from where the point was. A pointScaleWidth of 0 marks them as unset.
     */
    private float pointScaleWidth;
    private float pointScaleHeight;
    private float pointPositionX;
    private float pointPositionY;
    private float pointRotation;

    /**
     * Sets the start values of the current segment. setSelectPos and startPointAnim load them from
     * an entry, and each tick adds a fraction of the delta to them.
     */
    private float scaleWidth;
    private float scaleHeight;
    private float positionX;
    private float positionY;
    private float rotation;

    public interface OnPointClickListener {
        /**
         * Receives i as -1 for animation ticks, or as the selected index otherwise. progress is
         * the running tick count across the whole path.
         */
        void onSelected(int i, int progress, float width, float height, float x, float y, float r);

        void onStart();

        void onPlay(boolean isStart);
    }

    private boolean isShow = false;

    private final Paint mPaint = new Paint();
    private final Paint mTextPaint;

    private final Drawable norDrawable;
    private final Drawable selDrawable;

    /**
     * Holds the index of the selected or currently targeted entry, or -1 when there is none.
     */
    private int mSelPos;
    private OnPointClickListener listener;

    public LiveAnimPathView(Context context) {
        this(context, null);
    }

    public LiveAnimPathView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAnimPathView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp13);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.WHITE);
        norDrawable = ContextCompat.getDrawable(context, R.mipmap.live_anim_path_point_nor);
        selDrawable = ContextCompat.getDrawable(context, R.mipmap.live_anim_path_point_sel);
        mSelPos = -1;
    }

    /**
     * Rebuilds every point square from the entry centres and selects the first point when any
     * exist. postInvalidate lets this be called from any thread.
     */
    public void updateData() {
        isStart.set(false);
        mPoints.clear();
        for (LayerAnimEntity entity : LiveAnimPathSettingView.mList) {
            mPoints.add(new RectF(entity.centerX - dp12, entity.centerY - dp12, entity.centerX + dp12, entity.centerY + dp12));
        }
        mSelPos = mPoints.size() > 0 ? 0 : -1;
        postInvalidate();
    }

    public void show(boolean show) {
        this.isShow = show;
        // Also stores the visibility flag through LiveModel.
        LiveModel.setRemoteControlAnimPathShow(show);
        postInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws nothing of its own while hidden or when there are no points. Lines are drawn first
        // so that the markers and numbers sit on top of them.
        if (!isShow || mPoints.isEmpty()) {
            return;
        }
        drawLine(canvas);
        drawPointAndText(canvas);
    }

    private void drawPointAndText(Canvas canvas) {
        for (int i = 0, size = mPoints.size(); i < size; i++) {
            final RectF rectF = mPoints.get(i);
            if (mSelPos == i) {
                String selText1 = "";
                String selText2 = "";
                // Builds the labels from 1-based point numbers. A segment arriving at entry k uses
                // entry k's duration, and entry 0's duration covers the wrap from the last point
                // back to point 1. For three points with index 2 selected, the labels are "2 → 3"
                // with duration 2 and "3 → 1" with duration 0.
                if (i == 0) {
                    // A lone first point has no outgoing segment, so it shows no label.
                    if (size > 1) {
                        LayerAnimEntity endEntity = LiveAnimPathSettingView.mList.get(i + 1);
                        selText1 = "1 → 2" + "  " + endEntity.getDuration() + "秒";
                    }
                } else if (i == mPoints.size() - 1) {
                    LayerAnimEntity startEntity = LiveAnimPathSettingView.mList.get(i);
                    selText1 = i + " → " + (i + 1) + "  " + startEntity.getDuration() + "秒";
                    selText2 = (i + 1) + " → " + 1 + "  " + LiveAnimPathSettingView.mList.get(0).getDuration() + "秒";
                } else {
                    LayerAnimEntity startEntity = LiveAnimPathSettingView.mList.get(i);
                    LayerAnimEntity endEntity = LiveAnimPathSettingView.mList.get(i + 1);
                    selText1 = i + " → " + (i + 1) + "  " + startEntity.getDuration() + "秒";
                    selText2 = (i + 1) + " → " + (i + 2) + "  " + endEntity.getDuration() + "秒";
                }

                // Label text is smaller and not bold. The same paint is switched back to size dp13
                // and bold before the point number is drawn.
                mTextPaint.setTextSize(dp12);
                mTextPaint.setFakeBoldText(false);
                final Paint.FontMetrics fontMetrics2 = mTextPaint.getFontMetrics();
                // Adding a quarter of the font height to the box centre gives the baseline that
                // roughly centres the text vertically.
                final float text2H = fontMetrics2.bottom - fontMetrics2.top;

                if (!selText1.isEmpty()) {
                    mPaint.setColor(pointBgColor);
                    mPaint.setStrokeWidth(dp1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    // The box is 84dp wide and centred under the point, with a 10dp gap and a
                    // height of 29dp. A corner radius of half the height makes a pill shape. A 1dp
                    // stroke outline is drawn first, then a dark fill inset by 1dp.
                    mSelectTextRectF1.set(rectF.centerX() - dp84 / 2f, rectF.bottom + dp10, rectF.centerX() + dp84 / 2f, rectF.bottom + dp10 + dp29);
                    canvas.drawRoundRect(mSelectTextRectF1, mSelectTextRectF1.height() / 2f, mSelectTextRectF1.height() / 2f, mPaint);
                    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    mPaint.setColor(lineColor);
                    mSelectTextLineRectF.set(mSelectTextRectF1.left + dp1, mSelectTextRectF1.top + dp1, mSelectTextRectF1.right - dp1, mSelectTextRectF1.bottom - dp1);
                    canvas.drawRoundRect(mSelectTextLineRectF, mSelectTextLineRectF.height() / 2f, mSelectTextLineRectF.height() / 2f, mPaint);
                    final float textWidth = mTextPaint.measureText(selText1);
                    final float baseLine = mSelectTextLineRectF.centerY() + text2H / 4;
                    final float dx = mSelectTextLineRectF.centerX() - textWidth / 2f;
                    canvas.drawText(selText1, dx, baseLine, mTextPaint);
                }

                if (!selText2.isEmpty()) {
                    mPaint.setColor(pointBgColor);
                    mPaint.setStrokeWidth(dp1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    // Stacked 10dp below the first box. This holds because every branch that sets
                    // selText2 also sets selText1, so mSelectTextRectF1 was already placed in this
                    // frame.
                    mSelectTextRectF2.set(rectF.centerX() - dp84 / 2f, mSelectTextRectF1.bottom + dp10, rectF.centerX() + dp84 / 2f, mSelectTextRectF1.bottom + dp10 + dp29);
                    canvas.drawRoundRect(mSelectTextRectF2, mSelectTextRectF2.height() / 2f, mSelectTextRectF2.height() / 2f, mPaint);
                    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    mPaint.setColor(lineColor);
                    mSelectTextLineRectF.set(mSelectTextRectF2.left + dp1, mSelectTextRectF2.top + dp1, mSelectTextRectF2.right - dp1, mSelectTextRectF2.bottom - dp1);
                    canvas.drawRoundRect(mSelectTextLineRectF, mSelectTextLineRectF.height() / 2f, mSelectTextLineRectF.height() / 2f, mPaint);
                    final float textWidth = mTextPaint.measureText(selText2);
                    final float baseLine = mSelectTextLineRectF.centerY() + text2H / 4;
                    final float dx = mSelectTextLineRectF.centerX() - textWidth / 2f;
                    canvas.drawText(selText2, dx, baseLine, mTextPaint);
                }
                // Only the selected point uses the selected marker, and it is drawn after its
                // labels.
                selDrawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
                selDrawable.draw(canvas);
            } else {
                norDrawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
                norDrawable.draw(canvas);
            }

            // Draws the 1-based number centred on every marker. It resets the text size and bold
            // style because label drawing changed the shared text paint.
            final String text = String.valueOf(i + 1);
            mTextPaint.setTextSize(dp13);
            mTextPaint.setFakeBoldText(true);
            final float textWidth = mTextPaint.measureText(text);
            final Paint.FontMetrics fontMetrics2 = mTextPaint.getFontMetrics();
            final float baseLine = rectF.centerY() + (fontMetrics2.bottom - fontMetrics2.top) / 4;
            final float dx = rectF.centerX() - textWidth / 2f;
            canvas.drawText(text, dx, baseLine, mTextPaint);
        }
    }

    /**
     * Joins consecutive centres in list order. There is no closing line from the last point back
     * to the first.
     */
    private void drawLine(Canvas canvas) {
        mLastPathRectF.setEmpty();
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp3);
        for (int i = 0; i < mPoints.size(); i++) {
            final RectF rectF = mPoints.get(i);

            // Skips the first point, because setEmpty leaves width 0. Every later point follows a
            // 24dp-wide square, so its width is positive.
            if (mLastPathRectF.width() > 0) {
                canvas.drawLine(mLastPathRectF.centerX(), mLastPathRectF.centerY(), rectF.centerX(), rectF.centerY(), mPaint);
            }
            mLastPathRectF.set(rectF);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches pass through while the path is hidden or an animation is playing.
        if (!isShow) {
            return false;
        }
        if (isStart.get()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // View-local coordinates are compared with rectangles built from the entity centres.
            // Both must use the same coordinate space for hits to register.
            int pos = checkClickPoint(event.getX(), event.getY());
            if (pos >= 0) {
                // Selecting by touch reports the chosen entry to the listener and consumes the
                // down event.
                setSelectPos(pos, true);
                isStart.set(false);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the first square in list order that contains the point, so the lower index wins
     * where squares overlap. Returns -1 when no square is hit.
     */
    private int checkClickPoint(float x, float y) {
        for (int i = 0; i < mPoints.size(); i++) {
            final RectF point = mPoints.get(i);
            if (point.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes the entry at pos the start of the next segment and reports it when isCallBack is set.
     * This also runs from timer completion callbacks, which is why it uses postInvalidate.
     */
    public void setSelectPos(int pos, boolean isCallBack) {
        this.mSelPos = pos;
        LogUtils.i("setSelectPos mSelPos : " + mSelPos + " " + isCallBack + " " + LiveAnimPathSettingView.mList.size());
        if (mSelPos >= 0 && mSelPos < LiveAnimPathSettingView.mList.size()) {
            // Selecting the first entry clears the resume tick and marks the stored jump values as
            // unset.
            if (mSelPos == 0) {
                startCount = 0;
                pointScaleWidth = 0f;
            }
            postInvalidate();
            LayerAnimEntity entity = LiveAnimPathSettingView.mList.get(mSelPos);
            this.scaleWidth = entity.width;
            this.scaleHeight = entity.height;
            this.positionX = entity.centerX;
            this.positionY = entity.centerY;
            this.rotation = entity.rotation;
            curProgress = 0;
            // Starts from 1 because entry 0's duration belongs to the wrap segment back to the
            // first point.
            for (int i = 1; i <= mSelPos; i++) {
                // Progress is the total tick count of entries 1 up to the selected index, each being
                // the travel into that entry. With durations of 1 s and 2 s, progress is 50 + 100 = 150.
                curProgress += (int) (LiveAnimPathSettingView.mList.get(i).getDuration() * 1000f / PERIOD);
            }
            if (isCallBack && listener != null) {
                listener.onSelected(mSelPos, curProgress, scaleWidth, scaleHeight, positionX, positionY, rotation);
            }
        } else {
            // An index that is out of range still reports to the listener, with index pos and all
            // values zeroed.
            startCount = 0;
            curProgress = 0;
            if (isCallBack && listener != null) {
                listener.onSelected(mSelPos, curProgress, 0, 0, 0, 0, 0);
            }
        }
    }

    private boolean isLoop;

    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Cancels any running playback, selects the first entry and reports the start. startAllAnim
     * then increments mSelPos before reading it, so the first segment travels from entry 0 to
     * entry 1.
     */
    public void startTo0(boolean isLoop) {
        LogUtils.i("anim path startTo0 ");
        setLoop(isLoop);
        if (isStart.get()) {
            onCancelAnim(true);
        }
        if (!LiveAnimPathSettingView.mList.isEmpty()) {
            mSelPos = 0;
        }
        isStart.set(true);
        setSelectPos(0, true);
        if (listener != null) {
            listener.onStart();
        }
        onCallBackPlay();
        startAllAnim();
    }

    /**
     * The parameter shadows the field and is stored only when resuming. A startCount of 0 begins
     * the next segment fresh; otherwise the paused segment continues from its last tick. With no
     * valid selection it only selects entry 0, silently.
     */
    public void startOrPause(boolean isStart) {
        if (this.isStart.get()) {
            onPauseAllAnim();
        } else {
            if (mSelPos >= 0 && mSelPos < LiveAnimPathSettingView.mList.size()) {
                this.isStart.set(isStart);
                onCallBackPlay();
                if (startCount == 0) {
                    startAllAnim();
                } else {
                    startContinueAnim();
                }
            } else {
                setSelectPos(0, false);
            }
        }
    }

    /**
     * Keeps startCount, count and the segment deltas, which startContinueAnim needs to resume the
     * same segment.
     */
    public void onPauseAllAnim() {
        this.isStart.set(false);
        if (disposable != null) {
            disposable.dispose();
        }
        onCallBackPlay();
    }

    /**
     * Resets playback to the first entry. isCall decides whether the listener hears about the
     * reset selection.
     */
    public void onCancelAnim(boolean isCall) {
        LogUtils.i("onCancelAnim ");
        this.isStart.set(false);
        startCount = 0;
        mSelPos = 0;
        if (disposable != null) {
            disposable.dispose();
        }
        setSelectPos(0, isCall);
    }

    /**
     * startCount is the last tick emitted in the current segment, count is the segment's total
     * tick count, and curProgress is the running tick count for the whole path.
     */
    private long startCount;
    private long count;
    private int curProgress;
    /**
     * Holds the per-segment deltas from the start values to the target entry, multiplied by the
     * tick fraction.
     */
    private float startAllAnimTX, startAllAnimTY, startAllAnimSW, startAllAnimSH, startAllAnimSR;
    private Disposable disposable;//定时器

    /**
     * Advances to the next entry and times the segment toward it. Past the end with looping on, it
     * sets mSelPos to -1 and recurses, so the next segment runs from the last entry to entry 0
     * using entry 0's duration. Without looping, it pauses and parks on the last entry.
     */
    private void startAllAnim() {
        mSelPos++;
        LogUtils.i("startAllAnim " + mSelPos + " ， " + LiveAnimPathSettingView.mList.size());
        if (mSelPos >= LiveAnimPathSettingView.mList.size()) {
            if (isLoop && !LiveAnimPathSettingView.mList.isEmpty()) {
                mSelPos = -1;
                startCount = 0;
                postInvalidate();
                startAllAnim();
            } else {
                onPauseAllAnim();
                mSelPos = LiveAnimPathSettingView.mList.size() - 1;
                startCount = 0;
                postInvalidate();
            }
            return;
        }
        // When paused, mSelPos has still advanced, but no timer is started.
        if (!isStart.get()) {
            return;
        }
        postInvalidate();
        LayerAnimEntity entity = LiveAnimPathSettingView.mList.get(mSelPos);
        startAllAnimTX = entity.centerX - positionX;
        startAllAnimTY = entity.centerY - positionY;
        startAllAnimSW = entity.width - scaleWidth;
        startAllAnimSH = entity.height - scaleHeight;
        startAllAnimSR = entity.rotation - rotation;
        // A 2 s duration gives 100 ticks. A duration shorter than PERIOD gives 0 ticks, and
        // intervalRange then completes without emitting, so the segment ends at once.
        count = (int) (entity.getDuration() * 1000f / PERIOD);

        pointRotation = 0f;

        startCount = 0;
        // Emits startCount through startCount + count - 1 every PERIOD ms with no initial delay,
        // on RxJava's default computation scheduler for intervalRange. The last tick's fraction is
        // (count - 1) / count, so the exact endpoint is reached only through the completion
        // callback.
        disposable = Observable.intervalRange(startCount, count, 0, PERIOD, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> {
                    // Loads the reached entry as the new start and reports it, marks the segment
                    // finished, then chains into the next segment.
                    setSelectPos(mSelPos, true);
                    startCount = count;
                    startAllAnim();
                }).subscribe(aLong -> {
                    float fraction = aLong / (float) count; // 计算百分比率
                    float x = positionX + startAllAnimTX * fraction;
                    float y = positionY + startAllAnimTY * fraction;
                    float width = scaleWidth + startAllAnimSW * fraction;
                    float height = scaleHeight + startAllAnimSH * fraction;
                    float r = rotation + startAllAnimSR * fraction;
                    // Records the tick so a pause can resume from here.
                    startCount = aLong;
                    curProgress++;
                    if (isStart.get() && listener != null) {
                        listener.onSelected(-1, curProgress, width, height, x, y, r);
                    }
                });
    }

    /**
     * Resumes the paused segment from startCount to the end. With count 100 and a pause after tick
     * 39, it emits ticks 39 to 99: 61 ticks, with tick 39 sent again. The clamp keeps fraction at
     * or below 1.
     */
    private void startContinueAnim() {
        if (listener != null) {
            listener.onStart();
        }
        disposable = Observable.intervalRange(startCount, count - startCount, 0, PERIOD, TimeUnit.MILLISECONDS).doOnComplete(() -> {
            setSelectPos(mSelPos, true);
            startCount = count;
            startAllAnim();
        }).subscribe(aLong -> {
            float fraction = aLong / (float) count; // 计算百分比率
            if (fraction > 1) {
                fraction = 1f;
            }
            float x = positionX + startAllAnimTX * fraction;
            float y = positionY + startAllAnimTY * fraction;
            float width = scaleWidth + startAllAnimSW * fraction;
            float height = scaleHeight + startAllAnimSH * fraction;
            float r = rotation + startAllAnimSR * fraction;
            startCount = aLong;
            curProgress++;
            if (isStart.get() && listener != null) {
                listener.onSelected(-1, curProgress, width, height, x, y, r);
            }
        });
    }

    /**
     * Stops any running timer; call this when the owner is destroyed so callbacks stop.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setListener(OnPointClickListener listener) {
        this.listener = listener;
    }

    public void setAnim(boolean b) {
        this.isPointAnim.set(b);
        LiveModel.setRemoteControlAnimPathAnimShow(b);
    }

    /**
     * Jumps the selection from entry start to entry to. Any running timer is stopped first.
     * Without point animation it only selects the target, and if playback was on it reports that
     * playback has stopped.
     */
    public void startPointAnim(int start, int to) {
        if (isStart.get()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        mSelPos = to;
        if (!isPointAnim.get()) {
            setSelectPos(mSelPos, true);
            if (isStart.getAndSet(false)) {
                onCallBackPlay();
            }
            return;
        }
        postInvalidate();
        if (listener != null) {
            listener.onStart();
        }

        final LayerAnimEntity startEntity = LiveAnimPathSettingView.mList.get(start);
        // When idle, the jump starts at entry start. When already animating, it continues from the
        // last interpolated values, loading them from entry start only when they are unset.
        if (!isStart.get()) {
            this.scaleWidth = startEntity.width;
            this.scaleHeight = startEntity.height;
            this.positionX = startEntity.centerX;
            this.positionY = startEntity.centerY;
            this.rotation = startEntity.rotation;
            isStart.set(true);
        } else {
            if (pointScaleWidth == 0) {
                pointScaleWidth = startEntity.width;
                pointScaleHeight = startEntity.height;
                pointPositionX = startEntity.centerX;
                pointPositionY = startEntity.centerY;
                pointRotation = startEntity.rotation;
            }
            this.scaleWidth = pointScaleWidth;
            this.scaleHeight = pointScaleHeight;
            this.positionX = pointPositionX;
            this.positionY = pointPositionY;
            this.rotation = pointRotation;
        }

        LayerAnimEntity entity = LiveAnimPathSettingView.mList.get(to);
        float animTX = entity.centerX - positionX;
        float animTY = entity.centerY - positionY;
        float animSW = entity.width - scaleWidth;
        float animSH = entity.height - scaleHeight;
        float animSR = entity.rotation - rotation;

        // Moving backward uses the start entry's duration and moving forward uses the target's, so
        // both directions between two neighbours take the same time. A jump from index 3 to 2 uses
        // entry 3's duration, which is the same as from 2 to 3.
        boolean isDESC = start > to; // 是否倒序播放
        float duration = isDESC ? startEntity.getDuration() : entity.getDuration();
        this.count = (int) (duration * 1000f / PERIOD);
        int toProgress = 0;
        // Caps forward progress at the target's own cumulative tick count, computed as in
        // setSelectPos.
        for (int i = 1; i <= to; i++) {
            toProgress += (int) (LiveAnimPathSettingView.mList.get(i).getDuration() * 1000f / PERIOD);
        }
        final int maxProgress = toProgress;
        onCallBackPlay();
        // On completion it clears the playing flag, reports the stop, and lets setSelectPos set
        // curProgress to the target's exact cumulative value.
        disposable = Observable.intervalRange(0, count, 0, PERIOD, TimeUnit.MILLISECONDS).doOnComplete(() -> {
            isStart.set(false);
            onCallBackPlay();
            setSelectPos(mSelPos, true);
        }).subscribe(aLong -> {
            float fraction = aLong / (float) count; // 计算百分比率
            float x = positionX + animTX * fraction;
            float y = positionY + animTY * fraction;
            float width = scaleWidth + animSW * fraction;
            float height = scaleHeight + animSH * fraction;
            float r = rotation + animSR * fraction;
            // Stores each interpolated value so an interrupting jump can start from here.
            pointScaleWidth = width;
            pointScaleHeight = height;
            pointPositionX = x;
            pointPositionY = y;
            pointRotation = r;
            // Progress moves one tick per emission. It is clamped at 0 when moving backward and at
            // the target's cumulative count when moving forward.
            if (isDESC) {
                curProgress--;
                if (curProgress < 0) {
                    curProgress = 0;
                }
            } else {
                curProgress++;
                if (curProgress > maxProgress) {
                    curProgress = maxProgress;
                }
            }
            if (isStart.get() && listener != null) {
                listener.onSelected(-1, curProgress, width, height, x, y, r);
            }
        });
    }

    /**
     * Reports the current value of the playing flag, so callers must update isStart before calling
     * this.
     */
    private void onCallBackPlay() {
        if (listener != null) {
            listener.onPlay(isStart.get());
        }
    }

    /**
     * Stops the timer without changing isStart or the selection.
     */
    public void stopPointAnim() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public boolean isPlay() {
        return isStart.get();
    }
}
