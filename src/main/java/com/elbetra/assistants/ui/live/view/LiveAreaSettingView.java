/*
 * Draws and edits one rectangular area over other content: a white outline with thicker L-shaped
 * corners, a delete icon centred on the top-left corner and a resize icon centred on the
 * bottom-right corner. onTouchEvent routes each gesture into dragging, corner resizing or
 * two-finger pinching, and each of these changes the shared mRect and then calls setBitmapRect so
 * the icon hit boxes follow it. The frame is drawn only while isTouch is set, and a posted
 * runnable clears it five seconds after the last touch-up. A listener hears about deletions and,
 * depending on two update flags, about every redraw or every touch-up. init must run before
 * touches arrive, because it creates the icon rectangles that onTouchEvent tests.
 */
package com.elbetra.assistants.ui.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

public class LiveAreaSettingView extends View {

    /**
     * The edited area in view coordinates; every gesture and the draw code read and write this
     * single instance.
     */
    private final RectF mRect = new RectF();
    private final Paint mPaint = new Paint();
    private final Path path = new Path();

    private Bitmap scaleBitmap;
    private Rect scaleSrcRect;
    private RectF scaleDescRect;

    private Bitmap deleteBitmap;
    private Rect deleteSrcRect;
    private RectF deleteDescRect;

    /**
     * Gesture modes for currentStatus; only one is active at a time, and each ACTION_DOWN picks a
     * new one.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_MOVE = 1;
    private static final int STATUS_BUTTON = 2;
    private static final int STATUS_POINT_MOVE = 4;
    private static final float MIN_SCALE = 0.2f;

    /**
     * 当前视图被哪种操作触发
     */
    private int currentStatus;

    private float startX;
    private float startY;

    private boolean isTouch;

    /**
     * Pixel sizes filled in by init: outline stroke width, corner stroke width, and both the
     * corner arm length and the icon size.
     */
    private int dp1, dp3, dp18;

    private float oldDistance;

    /**
     * Reset to 1 on each ACTION_DOWN and then multiplied into the factor passed to setScale.
     */
    private float cameraScale;

    /**
     * When true, which is the default, every invalidate call also notifies the listener's update.
     */
    private boolean isOnMoveUpdate = true;

    private boolean isOnUpUpdate = false;

    /**
     * Hides the frame after inactivity; its invalidate also notifies the listener when
     * isOnMoveUpdate is set.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isTouch = false;
            invalidate();
        }
    };

    public interface IProtectedAreaViewListener {
        void onDelete();
        void update();
    }

    private IProtectedAreaViewListener listener;

    public LiveAreaSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveAreaSettingView(@NonNull Context context) {
        this(context, null, 0);
    }

    public LiveAreaSettingView(@NonNull Context context, IProtectedAreaViewListener listener) {
        this(context, null, 0);
        this.listener = listener;
    }

    public LiveAreaSettingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A null or empty rect falls back to a square of twice LiveModel.dp80 per side around
     * LiveModel.centerPoint. The frame starts visible, and onTouchUp schedules it to hide five
     * seconds later.
     */
    public void init(RectF rect) {
        if (rect == null || rect.isEmpty()) {
            RectF defaultRect = new RectF(LiveModel.centerPoint.x - LiveModel.dp80,
                    LiveModel.centerPoint.y - LiveModel.dp80,
                    LiveModel.centerPoint.x + LiveModel.dp80,
                    LiveModel.centerPoint.y + LiveModel.dp80);
            mRect.set(defaultRect);
        } else {
            mRect.set(rect);
        }

        dp3 = SizeUtils.dp2px(3);
        dp1 = SizeUtils.dp2px(1);
        dp18 = SizeUtils.dp2px(18);

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(dp1);

        // 拉伸png的位置
        scaleBitmap = ImageUtils.getBitmap(R.mipmap.live_touch_layer_scale);
        scaleSrcRect = new Rect();
        scaleDescRect = new RectF();
        // If the icon cannot be loaded, the source rect stays empty and dispatchDraw skips drawing
        // it, but its hit box is still set and still tested.
        if (scaleBitmap != null) {
            scaleSrcRect = new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
        }
        // 删除png的位置
        deleteBitmap = ImageUtils.getBitmap(R.mipmap.live_touch_layer_delete);
        deleteSrcRect = new Rect();
        deleteDescRect = new RectF();
        if (deleteBitmap != null) {
            deleteSrcRect = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
        }
        setBitmapRect();

        // Shows the frame right away so the new area is visible before any touch.
        isTouch = true;

        invalidate();

        onTouchUp();
    }

    public void setOnMoveUpdate(boolean onMoveUpdate) {
        isOnMoveUpdate = onMoveUpdate;
    }

    public void setOnUpUpdate(boolean onUpUpdate) {
        isOnUpUpdate = onUpUpdate;
        onTouchUp();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The outline, corners and icons are drawn only while isTouch is set; otherwise the view
        // draws nothing of its own.
        if (isTouch) {
            path.reset();
            canvas.save();
            mPaint.setStrokeWidth(dp1);
            path.moveTo(mRect.left, mRect.top);
            path.lineTo(mRect.left, mRect.top);
            path.lineTo(mRect.right, mRect.top);
            path.lineTo(mRect.right, mRect.bottom);
            path.lineTo(mRect.left, mRect.bottom);
            path.lineTo(mRect.left, mRect.top);
            canvas.drawPath(path, mPaint);
            canvas.restore();
            drawCorner(canvas);
            if (scaleBitmap != null) {
                canvas.drawBitmap(scaleBitmap, scaleSrcRect, scaleDescRect, mPaint);
            }
            if (deleteBitmap != null) {
                canvas.drawBitmap(deleteBitmap, deleteSrcRect, deleteDescRect, mPaint);
            }
        }
    }

    /**
     * 画四个角落，那四个L型线条，制作四个角
     */
    private void drawCorner(Canvas canvas) {
        canvas.save();
        path.reset();
        // The corners reuse the shared paint and path with a thicker stroke; dispatchDraw sets the
        // thin width back at the start of each frame.
        mPaint.setStrokeWidth(dp3);
        path.moveTo(mRect.left, mRect.top + dp18);
        path.lineTo(mRect.left, mRect.top);
        path.lineTo(mRect.left + dp18, mRect.top);

        path.moveTo(mRect.right - dp18, mRect.top);
        path.lineTo(mRect.right, mRect.top);
        path.lineTo(mRect.right, mRect.top + dp18);

        path.moveTo(mRect.right, mRect.bottom - dp18);
        path.lineTo(mRect.right, mRect.bottom);
        path.lineTo(mRect.right - dp18, mRect.bottom);

        path.moveTo(mRect.left + dp18, mRect.bottom);
        path.lineTo(mRect.left, mRect.bottom);
        path.lineTo(mRect.left, mRect.bottom - dp18);
        canvas.drawPath(path, mPaint);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Hit tests are ordered resize icon, then delete icon, then the area itself, so a
                // point covered by more than one is handled by the first that matches.
                if (scaleDescRect.contains(x, y)) {
                    isTouch = true;
                    currentStatus = STATUS_BUTTON;
                } else if (deleteDescRect.contains(x, y)) {
                    isTouch = false;
                    currentStatus = STATUS_IDLE;
                    // Deleting hides the frame and leaves the view idle; the rectangle itself is
                    // left as it was.
                    onDeleteProtectArea();
                } else if (mRect.contains(x, y)) {
                    isTouch = true;
                    currentStatus = STATUS_MOVE;
                } else {
                    isTouch = false;
                    currentStatus = STATUS_IDLE;
                }
                LogUtils.i("ACTION_DOWN : " + isTouch + " , " + currentStatus);
                // Starts a new camera scale base for setScale with each new touch.
                cameraScale = 1;
                invalidate();
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // startX and startY are updated after every move, so each offset is the step since
                // the last event, not the distance from the down point.
                if (currentStatus == STATUS_MOVE) {
                    float disX = x - startX;
                    float disY = y - startY;
                    mRect.offset(disX, disY);
                    setBitmapRect();
                    invalidate();
                } else if (currentStatus == STATUS_BUTTON) {
                    float disX = x - startX;
                    float disY = y - startY;
                    onChangeRect(disX, disY);
                } else if (currentStatus == STATUS_POINT_MOVE) {
                    float newDistance = calculateDistance(event);
                    float scale = newDistance / oldDistance;
                    touchScale(scale);
                }
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                currentStatus = STATUS_IDLE;
                onTouchUp();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns an ongoing drag into a pinch. It records the starting
                // finger distance and resets lastScale, so the pinch begins from the current size.
                if (isTouch && currentStatus == STATUS_MOVE) {
                    currentStatus = STATUS_POINT_MOVE;
                    oldDistance = calculateDistance(event);
                    lastScale = 1f;
                }
                break;
            default:
                break;
        }
        // Returning false for a down outside the area hands the gesture on, so this view gets no
        // further events from that gesture.
        return isTouch;
    }

    private void onTouchUp() {
        if (isOnUpUpdate && listener != null) {
            listener.update();
        }
        removeCallbacks(runnable);
        // Restarts the five-second hide timer; removing the earlier callback keeps only one
        // pending.
        postDelayed(runnable, 5000);
    }

    private void onDeleteProtectArea() {
        LogUtils.e("onDeleteProtectArea");
        if (listener != null) {
            listener.onDelete();
        }
    }

    /**
     * 缩放改变移动框大小
     */
    private void onChangeRect(float disX, float disY) {
        float right = mRect.right + disX;
        float bottom = mRect.bottom + disY;
        if (right - mRect.left < dp18) {
            return;
        }
        if (bottom - mRect.top < dp18) {
            return;
        }
        mRect.right = right;
        mRect.bottom = bottom;
        LogUtils.i("onChangeRect : " + mRect + " , " + disX + " , " + disY);
        setBitmapRect();
        invalidate();
    }

    /**
     * 计算两点之间的距离
     *
     * @param event 多点触摸
     * @return 距离
     */
    protected float calculateDistance(@Nullable MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * 计算第一根手指与第二根手指之间的距离
     *
     * @param x1 第一根手指的x坐标
     * @param y1 第一根手指的y坐标
     * @param x2 第二根手指的x坐标
     * @param y2 第二根手指的y坐标
     * @return 第一根手指与第二根手指之间的距离
     */
    protected float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    private float lastScale = 1;

    /**
     * Each call applies only the change in pinch scale since the last call, as the factor 1 +
     * scale - lastScale. For example, with lastScale 1, scale 1.1 widens the area by 1.1, and a
     * following scale of 1.2 applies 1.1 again to the new width. Only the new width is checked:
     * the step is skipped if it falls below MIN_SCALE of LiveModel.sScreenWidth or goes above the
     * full screen width. The height follows the same factor, and the centre stays where it was.
     */
    public void touchScale(float scale) {
        // A ratio of exactly 1 or one that is not positive, such as from a zero start distance,
        // leaves the rect as it is.
        if (scale == 1 || scale <= 0) {
            return;
        }
        // 记住此时的宽度和高度
        float originalWidth = mRect.width();
        float originalHeight = mRect.height();

        // 此时的宽度和高度
        float currW = (1 + scale - lastScale) * originalWidth;
        // 宽高乘以比例去设置组件的宽高
        float currH = (1 + scale - lastScale) * originalHeight;
        if (currW < LiveModel.sScreenWidth * MIN_SCALE) {
            return;
        }
        if (currW > LiveModel.sScreenWidth) {
            return;
        }

        float disW = (currW - originalWidth) / 2;
        float disH = (currH - originalHeight) / 2;
        mRect.left -= disW;
        mRect.top -= disH;
        mRect.right += disW;
        mRect.bottom += disH;
        setBitmapRect();
        // 记住上一次的比例
        lastScale = scale;
        invalidate();
    }

    /**
     * Copies the integer bounds into mRect and moves the icons with it, but asks for no redraw, so
     * the change shows up on the next invalidate.
     */
    public void setCurRect(Rect rect) {
        if (rect == null) {
            return;
        }
        mRect.set(rect.left, rect.top, rect.right, rect.bottom);
        setBitmapRect();
    }

    /**
     * 校准bitmap的位置
     */
    public void setBitmapRect() {
        // Each icon box is a dp18 square centred on its corner, so half of it lies outside the
        // area.
        scaleDescRect.set(mRect.right - dp18 / 2f, mRect.bottom - dp18 / 2f, mRect.right + dp18 / 2f, mRect.bottom + dp18 / 2f);
        deleteDescRect.set(mRect.left - dp18 / 2f, mRect.top - dp18 / 2f, mRect.left + dp18 / 2f, mRect.top + dp18 / 2f);
    }

    /**
     * Passes cameraScale times scale to touchScale, then stores scale as the new cameraScale. For
     * example, with cameraScale 1, setScale(1.5) calls touchScale(1.5), and a later setScale(2)
     * calls touchScale(3).
     */
    public void setScale(float scale) {
        // 真实的缩放比例
        float realScale = cameraScale * scale;
        touchScale(realScale);
        cameraScale = scale;
    }

    /**
     * Returns the live rect object, so any change a caller makes to it changes this view's area
     * directly.
     */
    public RectF getCurRect() {
        return mRect;
    }

    /**
     * Every redraw request goes through here, so while isOnMoveUpdate is set, each drag, resize or
     * pinch step also notifies the listener.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (isOnMoveUpdate && listener != null) {
            listener.update();
        }
    }
}
