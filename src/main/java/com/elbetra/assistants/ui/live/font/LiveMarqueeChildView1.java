/*
 * Shows one styled, optionally animated caption over the live preview and lets the user drag it or
 * step it into place. updateView applies a TextEntity's text, size, typeface, colors, stroke,
 * background and alignment, then remeasures the view, clamps its position with initXY and starts
 * an animation through initAnim. The position is kept twice: in the view's translation and in the
 * entity's startX/startY, which initXY keeps in step so save can persist it. One animator field
 * holds the running leg, and lastAnim/lastSpeed record what it was built from, so edits that
 * change neither do not restart it. A touch drag pauses the animator, and lifting the finger
 * rebuilds it from the new spot.
 */
package com.elbetra.assistants.ui.live.font;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.ValueAnimatorUtil;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description 自定义滚动字母view
 */
public class LiveMarqueeChildView1 extends StrokeTextView {

    /**
     * Drag state for onTouchEvent: ACTION_MOVE moves the view only after an accepted ACTION_DOWN.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_MOVE = 1;
    /**
     * Edit codes come from the settings UI. Only EDIT_BG_IMAGE is compared here:
     * onClickChangeFontSize reads it as grow and every other code as shrink.
     */
    public static final int EDIT_TEXT = 0;
    public static final int EDIT_FONT_STYLE = 1;
    public static final int EDIT_FONT_ANIM = 2;
    public static final int EDIT_FONT_ANIM_SPEED = 3;
    public static final int EDIT_BG_IMAGE = 4;
    /**
     * 打开字幕动画后会一直重复
     */
    private static final int REPEAT_COUNT = -1;

    /**
     * Touch-down point in view-local coordinates; each ACTION_MOVE measures its offset from this
     * point.
     */
    private float mMoveStartX, mMoveStartY;
    private View.OnClickListener listener;

    /**
     * Measured size of the view from updateLayout. initXY uses it for clamping, and the scroll
     * animations use it as travel distance.
     */
    private int mMaxMoveHeight;
    private float mMaxMoveWidth;
    private float oldDistance;
    private int onTouchState = STATUS_IDLE;

    /**
     * 总动画时长。根据速度*1000
     */
    private int animDuration = REPEAT_COUNT;
    /**
     * The one animator running the current leg. Each leg replaces it, and clearAnimation sets it
     * back to null.
     */
    private ValueAnimator animator;
    /**
     * Animation type and clamped speed the current animator was built for. initAnim rebuilds only
     * when one of them changes. lastSpeed is reset to -1, which the clamped 5..50 speed can never
     * equal, so the next call is forced to rebuild.
     */
    private int lastAnim = -1;
    private int lastSpeed;
    private TextEntity fontEntity;
    /**
     * The repeating fastChange loops read this on each tick; setting it false stops a loop before
     * its next step.
     */
    private final AtomicBoolean isLongClick = new AtomicBoolean(false);

    /**
     * 默认初始化
     */
    public LiveMarqueeChildView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveMarqueeChildView1(@NonNull Context context) {
        this(context, null);
    }

    public LiveMarqueeChildView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置点击事件
     */
    public void setListener(View.OnClickListener l) {
        listener = l;
    }

    /**
     * A null or switched-off entity hides the view and stops its animation. Every size-changing
     * property is set before updateLayout measures, so the clamping in initXY uses the new size.
     */
    public void updateView(TextEntity f) {
        fontEntity = f;
        if (fontEntity == null || !fontEntity.isToggle) {
            hide();
            return;
        }
        setVisibility(VISIBLE);
        //修正显示文字
        String text = fontEntity.getText();
        if (TextUtils.isEmpty(text)) {
            text = "绿幕助手温馨提示：会员用户可在右侧菜单栏【字幕】中手动关闭此项提示";
        }
        //修正字体大小
        int textSize = fontEntity.getTextSize() / 2;
        if (textSize < 6) {
            textSize = 6;
        }
        setTextSize(textSize);
        //修正字体
        setTextFont(fontEntity.getTextTypePath());
        //修正内容
        setText(text);
        //修正字体间隔
        setLetterSpacing((float) fontEntity.textSpace / 100);
        //修正行间距
        setLineSpacing(fontEntity.lineSpace, 1f);

        //修正字体颜色
        String textColor = fontEntity.getTextColor();
        String textAlpha = ColorUtils.alphaToStr(fontEntity.getTextColorAlpha());
        // getColor places the alpha string in front of the color's hex digits.
        setTextColor(getColor(textColor, textAlpha));
        //修正字体描边
        String strokeColor = fontEntity.getTextStrokeColor();
        // An empty stroke color turns the outline off; otherwise both the color and the width come
        // from the entity.
        if (TextUtils.isEmpty(strokeColor)) {
            setStroke(false);
        } else {
            setStroke(true);
            setStrokeColor(ColorUtils.parseColor(strokeColor));
            setStrokeWidth(fontEntity.getTextStrokeColorWidth());
        }
        //修正图片背景
        setTextBg(fontEntity.getBgImagePath());

        // Values 0 to 2 are horizontal, and 3 and up rotate the view 90 degrees. 1 or 4 centers, 2
        // or 5 aligns to the end, and any other value aligns to the start, so 3 gives rotated,
        // start-aligned text.
        int textAlign = fontEntity.getTextAlign();
        if (textAlign < 3) {
            //修复横向时的对齐方式
            setRotation(0);
            if (textAlign == 1) {
                setGravity(Gravity.CENTER);
            } else if (textAlign == 2) {
                setGravity(Gravity.END);
            } else {
                setGravity(Gravity.START);
            }
        } else {
            setRotation(90);
            if (textAlign == 4) {
                setGravity(Gravity.CENTER);
            } else if (textAlign == 5) {
                setGravity(Gravity.END);
            } else {
                setGravity(Gravity.START);
            }
        }
        //修正位置
        updateLayout();
        // Passing startX minus the current translation makes initXY add the translation back, so
        // the stored start point itself is clamped and saved. The view moves there only when the
        // animation type changed, so a running scroll is not pulled back on every edit.
        initXY(fontEntity.getStartX() - getTranslationX(), fontEntity.getStartY() - getTranslationY(), fontEntity.getAnim() != lastAnim);
        //修正动画
        initAnim();
    }

    /**
     * 设置背景图片或背景色
     */
    private void setTextBg(String bgPath) {
        // A nine-patch image becomes the stretched background. Its padding is half the bitmap
        // width on the left and right and half its height on the top and bottom, so a 200 by 80
        // image pads 100, 40, 100, 40. A plain image or a missing file falls back to the entity's
        // background color.
        if (FileConfig.isFileExists(bgPath)) {
            Bitmap bitmap = ImageUtils.getBitmap(bgPath);
            byte[] chunk = bitmap == null ? null : bitmap.getNinePatchChunk();
            int width = bitmap == null ? 0 : bitmap.getWidth() / 2;
            int height = bitmap == null ? 0 : bitmap.getHeight() / 2;
            if (NinePatch.isNinePatchChunk(chunk)) {
                NinePatchDrawable npd = new NinePatchDrawable(getResources(), bitmap, chunk, new Rect(width, height, width, height), null);
                setBackground(npd);
            } else {
                //画背景色
                String bgAlpha = ColorUtils.alphaToStr(fontEntity.getBgColorAlpha());
                int color = getColor(fontEntity.getBgColor(), bgAlpha);
                setBackgroundColor(color);
            }
        } else {
            //画背景色
            String bgAlpha = ColorUtils.alphaToStr(fontEntity.getBgColorAlpha());
            int color = getColor(fontEntity.getBgColor(), bgAlpha);
            setBackgroundColor(color);
        }
    }

    /**
     * 设置字体
     */
    private void setTextFont(String path) {
        // A missing file and a font that fails to load both fall back to the default typeface.
        if (FileConfig.isFileExists(path)) {
            try {
                Typeface fontTypeface = Typeface.createFromFile(path);
                setTypeface(fontTypeface);
            } catch (Exception e) {
                e.printStackTrace();
                setTypeface(Typeface.DEFAULT);
            }
        } else {
            setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * 更新宽高
     */
    private void updateLayout() {
        //计算文本尺寸的
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the text's natural size under the current
        // settings. Writing that size into the layout params makes the view wrap the text exactly.
        // The view must already have layout params from its parent.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(w, h);
        //修正文字尺寸
        ViewGroup.LayoutParams params1 = getLayoutParams();
        params1.width = getMeasuredWidth();
        params1.height = getMeasuredHeight();
        setLayoutParams(params1);
        mMaxMoveWidth = params1.width;
        mMaxMoveHeight = params1.height;
    }

    /**
     * 根据传进来的参数移动
     *
     * @param x x轴移动增量
     * @param y y轴移动增量
     */
    public void initXY(float x, float y) {
        // Moves by a delta and always applies the result to the view.
        initXY(x, y, true);
    }

    public void initXY(float x, float y, boolean isUpdateXY) {
        // The deltas are added to the current translation, then clamped so part of the text stays
        // on screen. The left edge stays at least dp80 inside the right edge. On the left, at most
        // max(dp40, width/2) may leave the screen, so a 300 px wide view stops at -150 when dp40
        // is smaller.
        x = getTranslationX() + x;
        y = getTranslationY() + y;
        if (x > LiveModel.sLiveWidth - LiveModel.dp80) {
            x = LiveModel.sLiveWidth - LiveModel.dp80;
        }
        //左侧最多移出自身宽度一半或40dp
        float t = Math.max(LiveModel.dp40, mMaxMoveWidth / 2);
        if (x < -t) {
            x = -t;
        }
        //顶部至少露出自身高度一半或80dp中较小者
        int max = Math.max(mMaxMoveHeight / 2, mMaxMoveHeight - LiveModel.dp80);
        // For a 200 px tall view with dp80 at 160 px, max is max(100, 40) = 100, so y stops at
        // -100.
        if (y < -max) {
            y = -max;
        }
        //底部至少露出80dp或自身高度中较小者
        int minVisible = Math.min(LiveModel.dp80, mMaxMoveHeight);
        // With dp80 at 160 px, a 100 px tall view may go down to sLiveHeight - 100, and a 300 px
        // view to sLiveHeight - 160.
        if (y > LiveModel.sLiveHeight - minVisible) {
            y = LiveModel.sLiveHeight - minVisible;
        }
        // The entity gets the clamped position even when the view is not moved, so save and later
        // updates see it.
        fontEntity.setStartX(x);
        fontEntity.setStartY(y);
        if (!isUpdateXY) return;
        setTranslationX(x);
        setTranslationY(y);
    }

    /**
     * 根据颜色和透明度获取完整的颜色
     */
    private int getColor(String color, String alpha) {
        // An empty color yields 0, which is fully transparent. The first character, normally '#',
        // is dropped: "#FF0000" with alpha "80" becomes "#80FF0000".
        if (TextUtils.isEmpty(color)) return 0;
        String s = "#" + alpha + color.substring(1);
        return ColorUtils.parseColor(s);
    }

    /**
     * 取消滚动动画
     */
    public void hide() {
        // GONE frees the view's layout space as well as hiding it.
        clearAnimation();
        lastAnim = 0;
        setVisibility(GONE);
    }

    @Override
    public void clearAnimation() {
        // Cancels the running leg and restores full opacity, since the blink animation can stop at
        // any alpha. Resetting lastAnim and lastSpeed makes the next initAnim build a fresh
        // animator.
        if (animator != null) {
            animator.cancel();
        }
        setAlpha(1f);
        super.clearAnimation();
        //重置属性
        lastAnim = 0;
        lastSpeed = -1;
        animator = null;
    }

    /**
     * 初始化动画信息
     */
    private void initAnim() {
        // An entity with no animation clears everything and leaves the view at its placed
        // position.
        if (fontEntity.isEmptyAnim()) {
            //清除所有动画和属性
            clearAnimation();
            return;
        }
        int anim = fontEntity.getAnim();
        //修正速度参数
        int speed = 50 - (fontEntity.getAnimSpeed() / 2);
        //修正最小速度  和 最长时间
        if (speed < 5) speed = 5;
        if (speed > 50) speed = 50;

        // Only a changed type or speed rebuilds. The old animator is cancelled and stripped of its
        // listeners first, so its end check cannot hand off to a new leg.
        if (anim != lastAnim || speed != lastSpeed) {
            // Each speed unit is one second per leg, so a higher speed setting gives a shorter
            // leg. A setting of 40 gives 30, which is 30000 ms; a setting of 100 gives 0, raised
            // to 5, which is 5000 ms.
            animDuration = speed * 1000;
            if (animator != null) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            setAlpha(1f);
            if (animDuration <= 0) {
                //默认一个很大值能让文字停留一个很长时间
                animDuration = 50000;
            }
            lastAnim = anim;
            lastSpeed = speed;
            // Types 1 to 5 pick a scroll or the blink. Any other value still updates lastAnim and
            // lastSpeed but starts nothing.
            switch (anim) {
                case 1:
                    showAnim1();
                    break;
                case 2:
                    showAnim2();
                    break;
                case 3:
                    showAnim3();
                    break;
                case 4:
                    showAnim4();
                    break;
                case 5:
                    showAnim5();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 时间，坐标等修正
     * 竖向向上轮播
     */
    private void showAnim3() {
        // The duration is stretched by height over live height when that ratio exceeds 1.
        float heightRatio = mMaxMoveHeight * 1.0f / LiveModel.sLiveHeight;
        if (heightRatio > 1) {
            animDuration = (int) (animDuration * heightRatio);
        }
        // The first pass starts from where the text sits now and ends just above the top, with
        // LiveModel.diffY added. When the value comes within 1 px of the end, the listener
        // switches to showAnim3_3.
        float start = getY();
        float end = -mMaxMoveHeight + LiveModel.diffY;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationY(v);
            if (v <= end + 1) {
                showAnim3_3();
            }
        });
        animator.start();
    }

    /**
     * 时间，坐标等修正
     * 竖向向上轮播
     */
    private void showAnim3_3() {
        // Later passes start at the bottom edge, sLiveHeight, so each loop enters from below. The
        // calling animator is cancelled here from inside its own listener.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        float start = LiveModel.sLiveHeight;
        float end = -mMaxMoveHeight + LiveModel.diffY;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationY(v);
        });
        animator.start();
    }

    /**
     * 时间，坐标等修正
     * 竖向从上往下轮播
     */
    private void showAnim4() {
        // Downward mirror of showAnim3, with the same height-based stretching of the duration.
        float heightRatio = mMaxMoveHeight * 1.0f / LiveModel.sLiveHeight;
        if (heightRatio > 1) {
            animDuration = (int) (animDuration * heightRatio);
        }
        float start = getY();
        // Ends at the bottom edge; within 1 px of it, the loop switches to showAnim4_4.
        float end = LiveModel.sLiveHeight;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationY(v);
            if (v >= end - 1) {
                showAnim4_4();
            }
        });
        animator.start();
    }

    /**
     * 时间，坐标等修正
     * 竖向从上往下轮播
     */
    private void showAnim4_4() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        // Later passes start just above the top, so each loop enters from above.
        float start = -mMaxMoveHeight + LiveModel.diffY;
        float end = LiveModel.sLiveHeight;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.setDuration(animDuration);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationY(v);
        });
        animator.start();
    }


    /**
     * 时间，坐标等修正
     * 横向向左轮播
     */
    private void showAnim1() {
        // Falls back to the measured width if updateLayout has not set one.
        if (mMaxMoveWidth <= 0) {
            mMaxMoveWidth = getMeasuredWidth();
        }
        float widthRatio = mMaxMoveWidth / (float) LiveModel.sLiveWidth;
        if (widthRatio > 1) {
            //速度配置要乘以这个倍数才会保持相同速度
            animDuration = (int) (animDuration * widthRatio);
        }
        // The first pass starts from the current position and ends once the text is fully past the
        // left edge at -width; then showAnim1_1 takes over.
        float start = getX();
        final float end = -mMaxMoveWidth;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationX(v);
            if (v <= end + 1) {
                showAnim1_1();
            }
        });
        animator.start();
    }

    /**
     * 时间，坐标等修正
     * 横向向左轮播
     */
    private void showAnim1_1() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        // Later passes enter from the right edge of the live area.
        float start = LiveModel.sLiveWidth;
        float end = -mMaxMoveWidth;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationX(v);
        });
        animator.start();
    }

    /**
     * 时间，坐标等修正
     * 横向向右轮播
     */
    private void showAnim2() {
        // Rightward mirror of showAnim1.
        if (mMaxMoveWidth <= 0) {
            mMaxMoveWidth = getMeasuredWidth();
        }
        if (animDuration <= 0) {
            //默认一个很大值能让文字停留一个很长时间
            animDuration = 50000;
        }
        float widthRatio = mMaxMoveWidth / (float) LiveModel.sLiveWidth;
        if (widthRatio > 1) {
            //速度配置要乘以这个倍数才会保持相同速度
            animDuration = (int) (animDuration * widthRatio);
        }
        float start = getX();
        // Ends at the right edge of the live area. Then showAnim2_2 loops from -width, so the text
        // enters from the left.
        final float end = LiveModel.sLiveWidth;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationX(v);
            if (v >= end - 1) {
                showAnim2_2();
            }
        });
        animator.start();
    }

    /**
     * 时间，坐标等修正
     * 横向向右轮播
     */
    private void showAnim2_2() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        float start = -mMaxMoveWidth;
        float end = LiveModel.sLiveWidth;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, start, end);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setTranslationX(v);
        });
        animator.start();
    }

    /**
     * 闪烁
     */
    private void showAnim5() {
        // One blink cycle takes a tenth of the leg time, so speed 30 gives 3000 ms to fade out and
        // back in. Text size does not affect it.
        animDuration = animDuration / 10;
        animator = ValueAnimatorUtil.ofFloat(REPEAT_COUNT, animDuration, new float[]{1, 0, 1});
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setAlpha(v);
        });
        animator.start();
    }


    /**
     * 点击事件。判断用户是否有触摸事件，并设置触摸状态。触摸状态下滚动动画停止
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Non-VIP users get the click listener, called with a null view, instead of a
                // drag. Returning false on ACTION_DOWN means the rest of this gesture is not
                // delivered here.
                if (UserInfo.isNotVip()) {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                    return false;
                }
                onTouchState = STATUS_MOVE;
                mMoveStartX = event.getX();
                mMoveStartY = event.getY();
                if (animator != null) {
                    // Pausing the animator keeps it from fighting the drag over the translation.
                    animator.pause();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (onTouchState == STATUS_MOVE) {
                    // getX is relative to the view, and the view moves with its translation. After
                    // each move the finger is back near the down point, so the offset holds only
                    // the new motion. The int cast drops fractions.
                    int tempx = (int) (x - mMoveStartX);
                    int tempY = (int) (y - mMoveStartY);
                    initXY(tempx, tempY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                onTouchState = STATUS_IDLE;
                // Clearing lastAnim makes initAnim rebuild the animator from the dropped position
                // instead of resuming the paused one, unless the entity's anim is itself -1.
                lastAnim = -1;
                initAnim();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void onDestroy() {
        // Drops the click listener, then stops and hides the view.
        listener = null;
        hide();
    }

    public void reset() {
        // Needs a non-null entity; updateView then reapplies the reset values.
        fontEntity.reset();
        updateView(fontEntity);
    }

    /************************************** 以下方法供设置滚动字母时调用 *************************************/


    public void onClickChangeFontSize(int control, boolean isToggle) {
        // A press that starts a long click sets the flag and begins the repeating loop. Any other
        // call clears the flag, which stops a running loop at its next tick, and applies a single
        // step.
        if (isToggle) {
            isLongClick.set(true);
            fastChangeFontSize(control);
        } else {
            isLongClick.set(false);
            changeFontSize(control == EDIT_BG_IMAGE);
        }
    }

    public void onClickChangeFontMove(int control, boolean isToggle) {
        if (isToggle) {
            isLongClick.set(true);
            fastChangeFontMove(control);
        } else {
            isLongClick.set(false);
            changeFontMove(control);
        }
    }

    /**
     * 控制字体移动
     */
    private void fastChangeFontMove(int control) {
        // Each tick checks the flag first, applies one move, then reposts itself on MyApp.pHandler
        // after LiveModel.FAST_MOVE_TIME.
        if (!isLongClick.get()) {
            return;
        }
        changeFontMove(control);
        MyApp.pHandler.postDelayed(() -> fastChangeFontMove(control), LiveModel.FAST_MOVE_TIME);
    }

    /**
     * 改变字体的大小并保存
     */
    public void changeFontSize(boolean isAdd) {
        // Steps one sp at a time between 6 and 50 and stores twice the value: a stored 40 grows to
        // 21 sp and is saved as 42. The view is resized, but its position is not clamped again.
        int textSize = fontEntity.getTextSize() / 2;
        if (isAdd) {
            textSize++;
        } else {
            textSize--;
        }
        if (textSize < 6) {
            textSize = 6;
        }
        if (textSize > 50) {
            textSize = 50;
        }
        setTextSize(textSize);
        fontEntity.setTextSize(textSize * 2);
        updateLayout();
    }

    private void fastChangeFontSize(int control) {
        // Same repeating loop as fastChangeFontMove, stepping the size instead.
        if (!isLongClick.get()) {
            return;
        }
        changeFontSize(control == EDIT_BG_IMAGE);
        MyApp.pHandler.postDelayed(() -> fastChangeFontSize(control), LiveModel.FAST_MOVE_TIME);
    }

    /**
     * 控制字体移动
     */
    public void changeFontMove(int type) {
        // Codes 6 to 13 move one LiveModel.step: left, right, up, down, then up-left, up-right,
        // down-left and down-right. initXY clamps each step, and other codes do nothing.
        switch (type) {
            case 6:
                initXY(-LiveModel.step, 0);
                break;
            case 7:
                initXY(LiveModel.step, 0);
                break;
            case 8:
                initXY(0, -LiveModel.step);
                break;
            case 9:
                initXY(0, LiveModel.step);
                break;
            case 10:
                initXY(-LiveModel.step, -LiveModel.step);
                break;
            case 11:
                initXY(LiveModel.step, -LiveModel.step);
                break;
            case 12:
                initXY(-LiveModel.step, LiveModel.step);
                break;
            case 13:
                initXY(LiveModel.step, LiveModel.step);
                break;
            default:
                break;
        }
    }

    /**
     * 计算两指间距
     */
    protected float calculateDistance(@Nullable MotionEvent event) {
        // Needs at least two pointers and otherwise returns 0. The result is the straight-line
        // distance between the first two pointers.
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    protected float calculateDistance(float x0, float y0, float x1, float y1) {
        double x = x0 - x1;
        double y = y0 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    public void onResume() {
        // ValueAnimator.resume() continues the current leg from where it was paused.
        if (animator != null) {
            animator.resume();
        }
    }

    public void onPause() {
        // Pauses the current leg in place so onResume can continue it.
        if (animator != null) {
            animator.pause();
        }
    }

    public String getFontId() {
        // Returns an empty id when no entity has been set.
        if (fontEntity == null) {
            return "";
        }
        return fontEntity.textId;
    }

    public void show(boolean isShow) {
        // Showing reapplies the stored entity, so a null or switched-off entity still ends up
        // hidden.
        if (isShow) {
            updateView(fontEntity);
        } else {
            hide();
        }
    }

    public void save() {
        if (fontEntity==null)return;

        // Only updates a row that already exists for this id. An empty result is skipped;
        // otherwise every field is copied from the live entity and written back.
        TextEntity entity = SQLiteModel.getInstance().getFontEntity(getFontId());
        if (entity.isEmpty()) return;

        entity.copyAll(fontEntity);
        SQLiteModel.getInstance().add(entity);
    }
}
