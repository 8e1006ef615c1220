/*
 * Draws a round record/shutter button and runs its animations and touch handling for four modes:
 * three timed shoot modes and a photograph mode. onMeasure sizes the view and the ring widths from
 * the screen width. onSizeChanged builds the animators, and the first onDraw derives all geometry
 * from the measured size, so touch handling and start rely on layout having run first. While
 * shooting, a repeating animator pulses the ring width, and its start also shrinks the centre
 * circle into a small rounded square; cancelling it eases the ring back and morphs the square back
 * into the circle. Taps, long presses, start and stop share the isShooting and longPress flags and
 * report through OnStartListener.
 */
package com.bridatix.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bridatix.common.util.MeasureUtil;

public class StartShootView extends View {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF btnRectF = new RectF();
    /**
     * Outer and inner radii of the ring; the inner one is recomputed on each draw as the outer
     * radius minus ringWidth.
     */
    int ring_excircle_r, ring_innercircle_r;
    /**
     * Bounds of ringWidth for the pulse animation; onMeasure replaces these initial values with
     * 10% and 14% of the view width.
     */
    int maxWidth = 50, minWidth = 25;
    int orgRingColor = 0x99f72b54, ringColor = orgRingColor, shootRingColor = 0x99ffffff;
    int ringWidth = 0;
    int orgSolidCircleColor = 0xfff72b54,
            solidCircleColor = orgSolidCircleColor,
            shootSolidCircleColor = Color.WHITE;

    RectF solidCircleRectF = new RectF();
    /**
     * radius is the current corner radius of the centre shape. It starts at the full width of
     * solidCircleRectF, which is more than half its side, so the rounded rect draws as a circle,
     * and it shrinks towards minRadius while shooting. space is the inset of the centre shape from
     * btnRectF.
     */
    int radius,
            maxRadius,
            space = 35,
            minRadius = 10;

    /**
     * Half the side of the square the centre shape shrinks into; onMeasure sets it equal to
     * minWidth.
     */
    int roundRectRadius;

    public static final int MODE_SHOOT_15 = 0, MODE_SHOOT_60 = 1, MODE_SHOOT_7200 = 2, MODE_PHOTOGRAPH = 3;
    boolean isShooting = false,animatorReverse=false;
    ValueAnimator animator,
            animator2,
            animator3,
            animatorPhoto;
    int currentType = 0;
    /**
     * The solidCircleRectF* fields keep the resting bounds of the centre shape, so animator3
     * always offsets from them and not from the moving rect. distance is how far each edge moves
     * inward to reach the roundRectF* square.
     */
    float solidCircleRectFLeft, solidCircleRectFTop, solidCircleRectFRight, solidCircleRectFBottom,
            roundRectFLeft, roundRectFTop, roundRectFRight, roundRectFBottom,
            distance;
    int centerCircleX, centerCircleY;
    private OnStartListener onStartListener;
    private boolean isVip;
    private OnBindVipListener onBindVipListener;

    public StartShootView(Context context) {
        super(context);
    }

    public StartShootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Movement beyond this many pixels counts as a drag; the one-argument constructor leaves it at
     * 0.
     */
    private int touchSlop;

    public StartShootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    /**
     * Called from onSizeChanged, so the animators exist only once the view has a size, and each
     * size change replaces them.
     */
    private void initAnimation() {
        animator = ValueAnimator.ofInt(minWidth, maxWidth);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The ring width pulses from minWidth to maxWidth and back, one second each way, until the
        // animator is cancelled.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringWidth = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Built anew each time shooting starts; it moves every edge of the centre shape
                // inward by up to distance over 500 ms.
                animator3 = ValueAnimator.ofFloat(0, distance);
                animator3.setDuration(500);

                animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        solidCircleRectF.left = solidCircleRectFLeft + (float) animation.getAnimatedValue();
                        solidCircleRectF.top = solidCircleRectFTop + (float) animation.getAnimatedValue();
                        solidCircleRectF.right = solidCircleRectFRight - (float) animation.getAnimatedValue();
                        solidCircleRectF.bottom = solidCircleRectFBottom - (float) animation.getAnimatedValue();
                        // The corner radius falls linearly from maxRadius to minRadius as the
                        // edges move in. With a 300 px view, maxRadius is 182 and distance is 61,
                        // so at an offset of 30.5 the radius is 182 - 172 * 0.5 = 96, and at 61 it
                        // is 10.
                        radius = maxRadius - (int) ((maxRadius - minRadius) * ((float) animation.getAnimatedValue() / distance));
                        invalidate();
                    }
                });
                animator3.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

                // The ring width eases from wherever the pulse stopped back to minWidth over 500
                // ms. animator3 is reversed so the square grows back into the circle; cancel is
                // only called here on a running animator, whose start callback has already created
                // animator3.
                animator2 = ValueAnimator.ofInt((int) animator.getAnimatedValue(), minWidth);
                animator2.setDuration(500);
                animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ringWidth = (int) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator2.start();
                animator3.reverse();

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Press feedback for photograph mode: fades the centre colour away from
            // shootSolidCircleColor in 150 ms, and reverseRunnable plays it back. It is created
            // only on API 21 and later, which is why every use checks it for null.
            animatorPhoto = ValueAnimator.ofArgb(shootSolidCircleColor, 0x4dffffff);
            animatorPhoto.setDuration(150);
            animatorPhoto.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    solidCircleColor = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
        }
    }

    /**
     * Cross-fades the ring and centre colours over 300 ms between the shoot palette and the
     * photograph palette, then records the new mode. Below API 21, or for any other type value,
     * nothing changes, currentType included. Each fade starts from the fixed palette colours, not
     * from the colours shown at that moment.
     */
    public void changeMode(int type) {
        Log.e("fangzhi","type : "+type);
        ValueAnimator animatorRing;
        ValueAnimator animatorInner;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            switch (type) {
                case MODE_SHOOT_15:
                case MODE_SHOOT_60:
                case MODE_SHOOT_7200:
                    //change to normal
                    animatorRing = ValueAnimator.ofArgb(shootRingColor, orgRingColor);
                    animatorRing.setDuration(300);
                    animatorRing.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            ringColor = (int) valueAnimator.getAnimatedValue();
                            invalidate();
                        }
                    });
                    animatorRing.start();

                    animatorInner = ValueAnimator.ofArgb(shootSolidCircleColor, orgSolidCircleColor);
                    animatorInner.setDuration(300);
                    animatorInner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            solidCircleColor = (int) valueAnimator.getAnimatedValue();
                            invalidate();
                        }
                    });
                    animatorInner.start();
                    currentType = type;
                    break;

                case MODE_PHOTOGRAPH:
                    //change to   photograph
                    animatorRing = ValueAnimator.ofArgb(orgRingColor, shootRingColor);
                    animatorRing.setDuration(300);
                    animatorRing.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            ringColor = (int) valueAnimator.getAnimatedValue();
                            invalidate();
                        }
                    });
                    animatorRing.start();


                    animatorInner = ValueAnimator.ofArgb(orgSolidCircleColor, shootSolidCircleColor);
                    animatorInner.setDuration(300);
                    animatorInner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            solidCircleColor = (int) valueAnimator.getAnimatedValue();
                            invalidate();
                        }
                    });
                    animatorInner.start();

                    currentType = type;
                    break;
            }
        }
    }

    public int getCurrentType() {
        return currentType;
    }

    public boolean isShooting() {
        return isShooting;
    }

    /**
     * Starts shooting only for VIP users or in the 15 and photograph modes. Other modes call the
     * bind listener instead and leave the state unchanged.
     */
    public void onClickStart() {
        if (isVip || currentType == MODE_SHOOT_15 || currentType == MODE_PHOTOGRAPH) {
            if (onStartListener != null)
                onStartListener.onStart();
            animator.start();
            isShooting = true;
        } else {
            if (onBindVipListener != null) {
                onBindVipListener.bindVip();
            }

        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int sc = 0;

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.reset();
        paint.setAntiAlias(true);
        // Geometry is derived once, on the first draw while btnRectF is still empty, and later
        // draws reuse it. With a 300 px view: btnRectF is 20..280, the outer ring radius is 130,
        // the centre shape is 59..241 (space 39), and the target square is 120..180
        // (roundRectRadius 30), so distance is 61.
        if (btnRectF.isEmpty()) {
            btnRectF.left = 20;
            btnRectF.top = 20;
            btnRectF.right = getMeasuredWidth() - 20;
            btnRectF.bottom = getMeasuredHeight() - 20;
            centerCircleX = getMeasuredWidth() / 2;
            centerCircleY = getMeasuredHeight() / 2;
            ring_excircle_r = centerCircleX - 20;


            solidCircleRectF.left = btnRectF.left + space;
            solidCircleRectF.top = btnRectF.top + space;
            solidCircleRectF.right = btnRectF.right - space;
            solidCircleRectF.bottom = btnRectF.bottom - space;

            radius = (int) solidCircleRectF.width();
            maxRadius = (int) solidCircleRectF.width();

            solidCircleRectFLeft = solidCircleRectF.left;
            solidCircleRectFTop = solidCircleRectF.top;
            solidCircleRectFRight = solidCircleRectF.right;
            solidCircleRectFBottom = solidCircleRectF.bottom;

            roundRectFLeft = centerCircleX - roundRectRadius;
            roundRectFTop = centerCircleY - roundRectRadius;
            roundRectFRight = centerCircleX + roundRectRadius;
            roundRectFBottom = centerCircleY + roundRectRadius;

            distance = Math.abs(solidCircleRectFLeft - roundRectFLeft);
        }

        ring_innercircle_r = ring_excircle_r - ringWidth;

        // The ring is drawn into an offscreen layer so that the CLEAR pass below erases only the
        // disc just drawn and not what lies beneath the view. The layer is saved only on API 21
        // and later.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            sc=canvas.saveLayer(0,0,this.getWidth(),this.getHeight(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ringColor);
        canvas.drawCircle(centerCircleX, centerCircleY, ring_excircle_r, paint);
        paint.setColor(Color.TRANSPARENT);
        // Drawing the inner circle with CLEAR cuts it out of the outer disc, which leaves a ring
        // ringWidth pixels thick.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        paint.setColor(ringColor);
        canvas.drawCircle(centerCircleX, centerCircleY, ring_innercircle_r, paint);
        canvas.restoreToCount(sc);
        paint.setXfermode(null);
        // The centre shape is drawn after the layer is restored, with normal blending and the
        // animated corner radius.
        paint.setColor(solidCircleColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(solidCircleRectF, radius, radius, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square view 30% of the screen width wide, overriding the parent's specs, and
        // scales the ring and inset sizes to it. On a 1000 px screen the view is 300 px, minWidth
        // 30, maxWidth 42 and space 39.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (int) (MeasureUtil.getScreenWidth(getContext()) * 0.3f);
        setMeasuredDimension(width, width);
        minWidth = (int) (width * 0.1f);
        maxWidth = (int) (width * 0.14f);
        space = (int) (width * 0.13f);
        roundRectRadius = minWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds the animators for the new size and resets the ring to its resting width.
        super.onSizeChanged(w, h, oldw, oldh);
        initAnimation();
        ringWidth = minWidth;
    }

    /**
     * Time and position of the last press, used to tell taps from long presses and drags.
     */
    long downTime;
    int firstDownX, firstDownY;

    /**
     * Always consumes the event. In a shoot mode, a press inside btnRectF schedules a long press
     * after the system timeout. A release within 200 ms counts as a tap and toggles shooting, and
     * the release after a long press toggles the shooting that the long press began. In photograph
     * mode the press starts the fade, a tap fires onPhotograph, and the release or a drag plays
     * the fade back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstDownX = (int) event.getX();
                firstDownY = (int) event.getY();
                if (btnRectF.contains(firstDownX, firstDownY)) {//判断触摸点是否在圆形范围内
                    // Keeps a scrolling parent from taking over a gesture that starts on the
                    // button.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    downTime = System.currentTimeMillis();
                    switch (currentType) {
                        case MODE_SHOOT_15:
                        case MODE_SHOOT_60:
                        case MODE_SHOOT_7200:
                            postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                            break;

                        case MODE_PHOTOGRAPH:
                            if (animatorPhoto!=null) {
                                animatorPhoto.start();
                                animatorReverse=false;
                                postDelayed(reverseRunnable, ViewConfiguration.getLongPressTimeout());
                            }
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves during a recording are ignored.
                if (isShooting) {
                    return true;
                }
                // A horizontal drag past the slop in any mode, or a vertical one in a shoot mode
                // before the long press fires, cancels the pending long press. Because this branch
                // takes every horizontal drag, the branch below is reached in photograph mode only
                // by a vertical drag, which plays the fade back at once unless it was already
                // reversed.
                if (Math.abs(firstDownX - event.getX()) > touchSlop ||
                        ((Math.abs(firstDownY - event.getY()) > touchSlop && !longPress) &&
                                (currentType == MODE_SHOOT_15 || currentType == MODE_SHOOT_60 || currentType == MODE_SHOOT_7200))) {
                    removeCallbacks(mLongPressRunnable);
                } else if ((Math.abs(firstDownX - event.getX()) > touchSlop || (Math.abs(firstDownY - event.getY()) > touchSlop && currentType==MODE_PHOTOGRAPH)) && animatorPhoto!=null && !animatorReverse) {
                    removeCallbacks(reverseRunnable);
                    post(reverseRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                break;
            case MotionEvent.ACTION_UP:
                if (!longPress && (currentType == MODE_SHOOT_15 || currentType == MODE_SHOOT_60 || currentType == MODE_SHOOT_7200)) {
                    removeCallbacks(mLongPressRunnable);
                }
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();

                // A release within 200 ms of the press that is still inside the button counts as a
                // tap.
                if (System.currentTimeMillis() - downTime < 200 && btnRectF.contains(eventX, eventY)) {

                    switch (currentType) {
                        case MODE_SHOOT_15:
                        case MODE_SHOOT_60:
                        case MODE_SHOOT_7200:

                            // Taps are ignored while the ring is shrinking back or the centre
                            // shape is still morphing, so a quick second tap cannot restart
                            // shooting mid-transition.
                            if (animator2 != null && animator2.isRunning()) {
                                return true;
                            }
                            if (animator3 != null && animator3.isRunning()) {
                                return true;
                            }
                            // The tap toggles shooting: a running pulse is stopped and reported
                            // with onsEnd, and otherwise onClickStart applies the VIP check.
                            if (animator.isRunning()) {
                                if (onStartListener != null) {
                                    onStartListener.onsEnd();
                                }
                                animator.cancel();
                                isShooting = false;
                            } else {
                                onClickStart();
                            }

                            break;

                    }
                    if (currentType == MODE_PHOTOGRAPH) {
                        if (onStartListener != null) {
                            onStartListener.onPhotograph();
                        }
                    }

                }
                // Any release in photograph mode plays the press fade back, unless reverseRunnable
                // already did.
                if (currentType == MODE_PHOTOGRAPH && animatorPhoto!=null && !animatorReverse) {
                    removeCallbacks(reverseRunnable);
                    post(reverseRunnable);
                }
                // After a long press, the release toggles shooting: the pulse started by
                // mLongPressRunnable normally still runs and is cancelled here. The flag is then
                // cleared for the next gesture.
                if ((currentType == MODE_SHOOT_15 || currentType == MODE_SHOOT_60 || currentType == MODE_SHOOT_7200) && longPress) {
                    if (animator.isRunning()) {
                        animator.cancel();
                        isShooting = false;
                        if (onStartListener != null) {
                            onStartListener.onsEnd();
                        }
                    } else {
                        animator.start();
                        isShooting = true;
                    }
                    longPress = false;
                }
                break;
        }

        return true;
    }

    /**
     * Fires after the long-press timeout unless a drag, a cancel or a quick release removed it
     * first. It starts shooting without the VIP check that taps go through.
     */
    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (onStartListener != null)
                onStartListener.onStart();
            longPress = true;
            animator.start();
            isShooting = true;
        }
    };

    /**
     * Plays the photograph fade back and marks it as reversed, so the move and release handlers do
     * not reverse it a second time.
     */
    private Runnable reverseRunnable = new Runnable() {
        @Override
        public void run() {
            if (animatorPhoto!=null) {
                animatorPhoto.reverse();
                animatorReverse=true;
            }
        }
    };

    /**
     * Set when the long press fires, and cleared by the release that ends it or by stop.
     */
    boolean longPress = false;

    public void setOnStartListener(OnStartListener onStartListener) {
        this.onStartListener = onStartListener;
    }

    /**
     * onStart is called when shooting starts, and also by start() in photograph mode. onsEnd is
     * called when shooting stops, and onPhotograph on a tap in photograph mode.
     */
    public interface OnStartListener {
        void onStart();

        void onsEnd();

        void onPhotograph();
    }

    public interface OnBindVipListener {
        void bindVip();
    }

    /**
     * The listener is kept even for VIP users; onClickStart uses it only when isVip is false and
     * the mode is 60 or 7200.
     */
    public void setVip(boolean vip, OnBindVipListener onBindVipListener) {
        isVip = vip;
        this.onBindVipListener = onBindVipListener;
    }

    /**
     * In the shoot modes, starts the pulse, or returns early without notifying the listener if the
     * pulse already runs. In photograph mode only the listener is told.
     */
    public void start() {


        if (currentType != MODE_PHOTOGRAPH) {
            if (animator.isRunning())
                return;
            animator.start();
            isShooting = true;
        }

        if (onStartListener != null)
            onStartListener.onStart();
    }

    /**
     * Does nothing unless the pulse is running. Otherwise it cancels the pulse, which also
     * triggers the shrink-back animations, and notifies the listener only when callListener is
     * true.
     */
    public void stop(boolean callListener) {

        if (animator != null && animator.isRunning()) {
            animator.cancel();
            if (onStartListener != null && callListener) {
                onStartListener.onsEnd();
            }
            isShooting = false;
            longPress = false;
        }

    }
}
