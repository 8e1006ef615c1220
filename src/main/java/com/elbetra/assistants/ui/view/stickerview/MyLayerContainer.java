/*
 * Turns touch input into sticker gestures. A single-finger down on an unlocked sticker starts mode
 * 1, which drags it; a second finger landing inside that sticker switches to mode 2, which scales
 * it and can also rotate it around the sticker's centre. On release, the gesture is reported as a
 * two-finger tap or as a swipe in one of four directions through empty hook methods meant for
 * subclasses. The handlers share the inherited state (down point, mode, the sticker being handled,
 * down and move matrices) and expect the order down, pointer down, move, pointer up, up.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;

public class MyLayerContainer extends LayerContainer {

    /**
     * 长按到底多少毫秒有效
     */
    protected static final long LONG_PRESS = 500;
    /**
     * 滑动屏幕的触发距离
     */
    public final static int ON_TOUCH_SLIDE = LiveModel.dp50;

    public MyLayerContainer(Context context) {
        this(context, null);
    }

    public MyLayerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLayerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set true when a mode-1 move drags the sticker; while it is true, onTouchUp does not look for
     * a swipe.
     */
    protected boolean isMoveLayer;

    private boolean isOnInterceptTouchEvent = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Cleared on every call, so only an ACTION_DOWN can return true.
        isOnInterceptTouchEvent = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            Rect rect = new Rect();
            // Checks the topmost sticker first (the end of the list) and stops at the first hit.
            // An unlocked, visible font sticker that allows it keeps the touch for its child view;
            // a hit on any other sticker takes the gesture here.
            for (int i = mStickers.size() - 1; i >= 0; i--) {
                Sticker iSticker = mStickers.get(i);
                //未锁定的可见文字图层，触摸在其范围内时不拦截事件
                if (iSticker.isFont() && iSticker.isVisibility() && iSticker.onInterceptTouchEvent() && !iSticker.isLock) {
                    rect.setEmpty();
                    iSticker.getView().getGlobalVisibleRect(rect);
                    if (rect.contains((int) downX, (int) downY)) {
                        isOnInterceptTouchEvent = false;
                        break;
                    }
                } else {
                    if (isInStickerArea(iSticker, downX, downY)) {
                        isOnInterceptTouchEvent = true;
                        break;
                    }
                }
            }
        }
        return isOnInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int pointId;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // Clears the two-finger flags so a new gesture does not inherit the last one's tap
                // state.
                isHasActionPointerDown = false;
                isTowFingerClick = false;
                isPointerMoved = false;
                // Returning false on ACTION_DOWN means this view receives no further events of the
                // gesture.
                if (!onTouchDown(event)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onTouchPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // If the second finger leaves the dp10 box around where it landed, the gesture can
                // no longer count as a two-finger tap.
                if (currentMode == 2 && event.getPointerCount() > 1 && !isPressed(downX1, downY1, event.getX(1), event.getY(1))) {
                    isPointerMoved = true;
                }
                // Passes 0 for both deltas; mode 1 works out its own deltas and mode 2 does not
                // use them.
                handleCurrentMode(event, pointId = 0, pointId);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onTouchPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                checkDragPos(event,false);
                break;
        }
        return true;
    }

    @Override
    protected void handleCurrentMode(@NonNull MotionEvent event, float deltaX, float deltaY) {
        switch (currentMode) {
            case 1:
                if (handlingSticker != null) {
                    // The deltas are the total distance from the down point, not from the previous
                    // move event.
                    deltaX = event.getX() - downX;
                    deltaY = event.getY() - downY;
                    // A camera moves only after the long-press runnable has set isLongClickMove;
                    // before that, dragging it does nothing.
                    if (handlingSticker.isCamera()) {//相机需长按后才能拖动
                        if (isLongClickMove) {
                            isMoveLayer = true;
                            onMove(deltaX, deltaY);
                        } else {
                            isMoveLayer = false;
                        }
                    } else {
                        isMoveLayer = true;
                        onMove(deltaX, deltaY);
                        checkDragPos(event, true);
                    }
                }
                break;

            case 2:
                if (handlingSticker != null) {
                    float newDistance = calculateDistance(event);
                    float newRotation = calculateRotation(event);

                    // The scale is the ratio of finger distances: fingers going from 100 to 150
                    // apart give 1.5.
                    float scale = newDistance / oldDistance;
                    float width = handlingSticker.getCurrentScale();
                    //放大时候最大判断
                    if (scale > 1 && width > handlingSticker.maxScale) {
                        return;
                    }
                    // The move matrix is rebuilt from downMatrix on each event, so scale and
                    // rotation are measured from the gesture's start and do not pile up across
                    // events.
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    //允许旋转时同时旋转
                    if (handlingSticker.isRotate && LiveModel.getToggleConfig().isRotateLimit()) {
                        float toRotation = newRotation - oldRotation;
                        moveMatrix.postRotate(toRotation, midPoint.x, midPoint.y);
                        handlingSticker.setMatrix(moveMatrix);
                        handlingSticker.updateView();
                        // For a camera the view is also rotated. When the angle wraps from
                        // positive to negative while the second finger moved right, 360 is added:
                        // oldRotation 170 and newRotation -175 become 185, a delta of 15.
                        if (handlingSticker.isCamera()) {
                            float deltaX1 = event.getX(1) - downX1;
                            float toRotation2 = newRotation;
                            if (toRotation2 < 0 && oldRotation > 0 && deltaX1 > 0)
                                toRotation2 += 360;
                            float toRotation1 = toRotation2 - oldRotation;
                            handlingSticker.setViewRotation(toRotation1);
                        }
                    } else {
                        // With rotation off or not allowed, the sticker is only scaled around its
                        // centre.
                        handlingSticker.setMatrix(moveMatrix);
                        handlingSticker.updateView();
                    }
                }
                break;
        }
    }

    protected boolean isPressed(float lastX, float lastY, float currentX, float currentY) {
        float moveDx = Math.abs(currentX - lastX);
        float moveDy = Math.abs(currentY - lastY);
        // Treats movement within dp10 on both axes as staying put; the area is a square, not a
        // circle.
        return moveDx <= LiveModel.dp10 && moveDy <= LiveModel.dp10;
    }

    /**
     * Set when a second finger lands inside the handled sticker.
     */
    private boolean isHasActionPointerDown;
    /**
     * Records that pointer up already reported the tap, so onTouchUp does not report it again.
     */
    private boolean isTowFingerClick;
    private boolean isPointerMoved;

    private float downX1;
    private float downY1;

    public void onTouchPointerDown(@NonNull MotionEvent event) {
        oldDistance = calculateDistance(event);
        oldRotation = calculateRotation(event);
        if (handlingSticker != null) {
            // The second finger must land inside the sticker to start mode 2; otherwise the mode
            // stays as it was, though oldDistance and oldRotation are still updated.
            if (isInStickerArea(handlingSticker, event.getX(1), event.getY(1))) {
                downX1 = event.getX(1);
                downY1 = event.getY(1);
                isHasActionPointerDown = true;
                currentMode = 2;
                // The pivot is the sticker's centre, not the point between the fingers.
                midPoint = handlingSticker.getMappedCenterPoint();
                if (handlingSticker != null) {
                    handlingSticker.onTouchPointerDown();
                }
            }
        }
    }

    public void onTouchPointerUp(MotionEvent event) {
        super.onTouchPointerUp(event);
        if (isHasActionPointerDown) {
            // A tap means the second finger never moved and the first is still within dp10 of its
            // down point.
            isTowFingerClick = !isPointerMoved && isPressed(downX, downY, event.getX(), event.getY());
            if (isTowFingerClick) {
                LogUtils.i("双指点击");
                onTwoFingerClick();
            }
        }
        if (handlingSticker != null) {
            handlingSticker.onTouchPointerUp();
        }
    }

    /**
     * Does nothing here; subclasses override it to handle a two-finger tap.
     */
    public void onTwoFingerClick() {

    }

    private boolean isLongClickMove;
    /**
     * Runs LONG_PRESS ms after the down unless onTouchUp cancels it first. It copies the sticker's
     * flag, which onTouchDown has just set true, and that flag lets a camera be dragged.
     */
    private final Runnable onLongClickRunnable = () -> {
        if (handlingSticker == null)
            return;
        isLongClickMove = handlingSticker.isLongClickMove;
    };

    /**
     * 按下
     */
    protected boolean onTouchDown(@NonNull MotionEvent event) {
        currentMode = 1;
        isLongClickMove = false;
        downX = event.getX();
        downY = event.getY();
        // The starting distance and angle are measured from the container's midpoint to the
        // finger.
        midPoint = calculateMidPoint();
        oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
        handlingSticker = findHandlingSticker();
        // With no sticker under the finger, or a locked one, the method returns false, so the
        // gesture is not consumed.
        if (handlingSticker != null && !handlingSticker.isLock) {
            downMatrix.set(handlingSticker.getMatrix());
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(handlingSticker);
            }
            handlingSticker.isLongClickMove = true;
            postDelayed(onLongClickRunnable, LONG_PRESS);
            invalidate();
            return true;
        }
        return false;
    }

    public void swapIWidget(IWidget iWidget) {
    }

    protected void onTouchUp(@NonNull MotionEvent event) {
        long currentTime = SystemClock.uptimeMillis();
        // A two-finger gesture reports its tap here only if pointer up did not already report it.
        if (isHasActionPointerDown) {
            if (!isTowFingerClick && !isPointerMoved && isPressed(downX, downY, event.getX(), event.getY())) {
                LogUtils.i("双指点击");
                onTwoFingerClick();
            }
        } else if (!isMoveLayer) {
            float moveDx = event.getX() - downX;
            float moveDy = event.getY() - downY;
            int slidePreGroup = 0;
            // The larger axis sets the direction and ties go to the vertical branch; with
            // ON_TOUCH_SLIDE at dp50, moveDx 120 and moveDy -30 give 1. The codes are 1 right, 2
            // left, 3 down and 4 up, since screen y grows downward.
            if (Math.abs(moveDx) - Math.abs(moveDy) > 0) {
                if (moveDx > ON_TOUCH_SLIDE) {
                    slidePreGroup = 1;
                } else if (moveDx < -ON_TOUCH_SLIDE) {
                    slidePreGroup = 2;
                }
            } else {
                if (moveDy > ON_TOUCH_SLIDE) {
                    slidePreGroup = 3;
                } else if (moveDy < -ON_TOUCH_SLIDE) {
                    slidePreGroup = 4;
                }
            }
            if (slidePreGroup != 0) {
                onFingerScrollTouch(slidePreGroup);
            }
        }
        // Cancels the pending long press, sets mode 0 so later moves do nothing, and records when
        // this click happened.
        removeCallbacks(onLongClickRunnable);
        currentMode = 0;
        lastClickTime = currentTime;
    }

    /**
     * Does nothing here; subclasses override it to react to a swipe code from 1 to 4.
     */
    public void onFingerScrollTouch(int slidePreGroup) {

    }
}
