/*
 * A touch overlay with two modes. While selected, it draws a rotated outline box with a zoom icon:
 * dragging inside the box moves it, and dragging the corner handle rotates and scales it around
 * its center. While not selected, a two-finger horizontal drag seeks the listener's MediaPlayer
 * from the position at touch-down, and single-finger flings step through backgrounds or groups. A
 * long press either passes the gesture to the layer touch view or selects the box. updateBounds
 * derives the box from offsetX, offsetY, scale and rotation and stores them in PrefsStore, and
 * changes are reported through onTransformChanged.
 */
package com.elbetra.assistants.ui.greenview.view.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.ui.greenview.LSOLayerTouchViewNew;
import com.bridatix.shoot.R;
import com.lormevo.android.g2d.Graphics;
import com.lormevo.android.util.DisplayUtil;

import lib.util.geometry.GeometryUtil;

/**
 * Drawing, hit testing and handle tracking share one transform: rotate by rotation about the box's
 * own center in local coordinates, then translate to bounds.left and bounds.top.
 */
public class CameraControlView extends View {
    private Bitmap zoomIcon;
    private MediaPlayer mediaPlayer;
    /**
     * Size multiplier for the box. Every path that changes it clamps it to 0.1..2.5.
     */
    private float scale = 1.0F;
    /**
     * When false, onTouchEvent consumes events without acting on them, and onScale and onLongPress
     * do nothing.
     */
    private boolean applying = true;
    /**
     * Cleared when a second finger moves or on ACTION_POINTER_UP. onFling acts only while it is
     * true, and an ACTION_UP with it false ends a two-finger gesture.
     */
    private boolean singleTouch = true;
    /**
     * In degrees, as Matrix.setRotate takes them.
     */
    private float rotation = 0.0F;
    /**
     * Set on each selected ACTION_DOWN. It chooses between moving the box and rotating/scaling it
     * on ACTION_MOVE.
     */
    boolean touchingHandle;
    /**
     * Assigned only on a selected ACTION_DOWN, so onFling reads the value from the last such
     * press.
     */
    boolean insideBounds;
    private int handleRadius = 0;
    //控制监听器，用于通知外部控制操作的回调
    CameraControlListener listener;
    /**
     * Stays true while the first pointer has moved under 2 px on both axes. It decides between a
     * tap and a seek commit when a two-finger gesture ends.
     */
    private boolean isTap = true;
    private float downX = 0.0F;
    private float downY = 0.0F;
    /**
     * Position passed to onProgressCommit: the playback position at touch-down, then each accepted
     * seek target.
     */
    private int savedPosition = 0;
    /**
     * Fixed for the whole gesture, so each move seeks from the touch-down position plus the total
     * drag instead of adding up steps.
     */
    private int seekBasePosition = 0;
    private LSOLayerTouchViewNew layerTouchView;
    /**
     * Set by a long press on a layer. While true, every event is also forwarded to layerTouchView,
     * until ACTION_UP.
     */
    private boolean layerTouching = false;
    // 缩放手势检测器（处理双指缩放）
    private ScaleGestureDetector scaleDetector;
    /**
     * Displacement of the box center from the view center, in pixels.
     */
    private float offsetX;
    private float offsetY;
    private float contentWidth;
    private float contentHeight;
    /**
     * Refreshed on each onDraw, so updateBounds centers the box in the size from the last draw.
     */
    private float viewWidth;
    private float viewHeight;
    private GestureDetector gestureDetector;
    /**
     * Offset and touch point captured at the start of a drag. A move sets the offset to the start
     * offset plus the total finger movement.
     */
    private float startOffsetX;
    private float startOffsetY;
    private float dragStartX;
    private float dragStartY;
    /**
     * Unrotated box in view coordinates. The drawn box is this rectangle turned by rotation about
     * its center.
     */
    private RectF bounds;
    float startTouchX;
    float startTouchY;
    /**
     * Box center in view coordinates, fixed at the handle touch-down. Angles and distances are
     * measured from it while rotating.
     */
    float pivotX;
    float pivotY;
    Matrix matrix = new Matrix();
    Graphics graphics = new Graphics();
    /**
     * Finger distance from the pivot at the previous handle event. Comparing against it decides
     * whether the box grows or shrinks.
     */
    float lastSpan;
    /**
     * Taken on the first handle press while still zero, and kept afterwards. Rotation is therefore
     * measured against that first corner direction.
     */
    float startAngle;
    public boolean selected;
    /**
     * Set by onScale. Together with selected, it makes onTouchEvent report the transform.
     */
    public boolean isScaling;

    public CameraControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * Tests in box-local coordinates, so the corner area turns with the box.
     */
    private boolean isInsideHandle(float x, float y) {
        float[] local = this.toLocalPoint(x, y);
        return GeometryUtil.isInCornerArea(this.bounds.width(), this.bounds.height(), this.handleRadius, local[0], local[1]);
    }

    /**
     * Maps the point into the box's own frame before testing it against 0..width and 0..height.
     * The test therefore follows the rotated outline, not the axis-aligned bounds.
     */
    private boolean isInsideBounds(float x, float y) {
        float[] local = this.toLocalPoint(x, y);
        return GeometryUtil.isInRect(0.0F, 0.0F, this.bounds.width(), this.bounds.height(), local[0], local[1]);
    }

    /**
     * Inverse of the drawing transform. Example: with rotation 0 and bounds at left 100, top 50,
     * view point (130, 80) maps to local (30, 30).
     */
    private float[] toLocalPoint(float x, float y) {
        float left = this.bounds.left;
        float top = this.bounds.top;
        float width = this.bounds.width();
        float height = this.bounds.height();
        Matrix transform = new Matrix();
        transform.reset();
        transform.setRotate(this.rotation, width / 2.0F, height / 2.0F);
        transform.postTranslate(left, top);
        return this.invertMapPoint(transform, x, y);
    }

    /**
     * Maps a point through the inverse of transform, which turns a view point back into box-local
     * space. Returns a new two-element array.
     */
    private float[] invertMapPoint(Matrix transform, float x, float y) {
        float[] src = new float[]{x, y};
        float[] dst = new float[2];
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        inverse.mapPoints(dst, src);
        return dst;
    }

    /**
     * Forward counterpart of toLocalPoint. It maps a box-local point, such as the center or a
     * corner, into view coordinates with the rotation applied.
     */
    private float[] toViewPoint(float x, float y) {
        float left = this.bounds.left;
        float top = this.bounds.top;
        float width = this.bounds.width();
        float height = this.bounds.height();
        Matrix transform = new Matrix();
        transform.reset();
        transform.setRotate(this.rotation, width / 2.0F, height / 2.0F);
        transform.postTranslate(left, top);
        return this.mapPoint(transform, x, y);
    }

    private float[] mapPoint(Matrix transform, float x, float y) {
        float[] src = new float[]{x, y};
        float[] dst = new float[2];
        transform.mapPoints(dst, src);
        return dst;
    }

    private void init(Context context) {
        // bounds must exist before any touch or draw reads it.
        this.bounds = new RectF();
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.handleRadius = DisplayUtil.dip(this.getContext(), 25);
        // Decoded once. onDraw skips the icon if decoding returned null.
        this.zoomIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_zoom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.graphics.setCanvas(canvas);
        this.viewWidth = this.getWidth();
        this.viewHeight = this.getHeight();
        // The outline and icon are drawn only while selected. Otherwise this view draws nothing of
        // its own.
        if (this.selected) {
            float left = this.bounds.left;
            float top = this.bounds.top;
            float width = this.bounds.width();
            float height = this.bounds.height();
            this.matrix.reset();
            // Same transform as toLocalPoint and toViewPoint, so what is drawn matches what the
            // hit tests accept.
            this.matrix.setRotate(this.rotation, width / 2.0F, height / 2.0F);
            this.matrix.postTranslate(left, top);
            this.graphics.setMatrix(this.matrix);
            // -1 is opaque white as an ARGB int.
            this.graphics.setColor(-1);
            this.graphics.setStrokeWidth(3.0F);
            this.graphics.drawRect(0.0F, 0.0F, (int)this.bounds.width(), (int)this.bounds.height());
            if (this.zoomIcon != null) {
                // Placed in local coordinates, so the icon sits 15 dp in from the bottom-right
                // corner and turns with the box.
                this.graphics.drawImage(this.zoomIcon, this.bounds.width() - SizeUtils.dp2px(15.0F), this.bounds.height() - SizeUtils.dp2px(15.0F));
            }

            // Cleared so later drawing through graphics is not transformed.
            this.graphics.setMatrix(null);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.applying) {
            // Returning true still claims the event, so touches do not reach views below while not
            // applying.
            return true;
        } else {
            // Both detectors see each event first. onScale and onLongPress can change selected
            // before the branch below reads it.
            this.scaleDetector.onTouchEvent(event);
            this.gestureDetector.onTouchEvent(event);
            if (this.layerTouchView != null && this.layerTouching) {
                this.layerTouchView.onTouchEvent(event);
            }

            float x = event.getX();
            float y = event.getY();

            if (this.selected) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.dragStartX = x;
                    this.dragStartY = y;
                    this.startOffsetX = this.offsetX;
                    this.startOffsetY = this.offsetY;
                    // A press that misses both the handle and the box deselects it. Later events
                    // of the gesture then take the playback branch.
                    boolean onHandle = this.isInsideHandle(x, y);
                    boolean inside = this.insideBounds = this.isInsideBounds(x, y);
                    if (!onHandle && !inside) {
                        this.selected = false;
                    }

                    System.currentTimeMillis();
                    this.touchingHandle = onHandle;
                    if (onHandle) {
                        this.startTouchX = x;
                        this.startTouchY = y;
                        // The center of the box, mapped to view coordinates, becomes the fixed
                        // pivot for the whole handle drag.
                        float[] center = this.toViewPoint(this.bounds.width() / 2.0F, this.bounds.height() / 2.0F);
                        this.pivotX = center[0];
                        this.pivotY = center[1];
                        if (this.startAngle == 0.0F) {
                            float[] corner = this.toViewPoint(this.bounds.width(), this.bounds.height());
                            this.startAngle = GeometryUtil.angle(this.pivotX, this.pivotY, corner[0], corner[1]);
                        }

                        // Seeds lastSpan so the first move compares against the press point, not a
                        // stale distance.
                        this.lastSpan = GeometryUtil.distance(this.pivotX, this.pivotY, this.startTouchX, this.startTouchY);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!this.touchingHandle) {
                        System.currentTimeMillis();
                        // Offsets come from the total movement since the press, not from per-event
                        // deltas, so no drift builds up between move events.
                        float deltaY = y - this.dragStartY;
                        float deltaX = x - this.dragStartX;
                        this.offsetX = this.startOffsetX + deltaX;
                        this.offsetY = this.startOffsetY + deltaY;
                        LogUtil.logInfo("BS__" + "x=" + x + ",dragStartX=" + this.dragStartX + ",y=" + y + ",bakOffX = " + this.startOffsetX + ",bakOffY=" + this.startOffsetY);
                        this.updateBounds();
                    } else {
                        // Example: with startAngle 45 and the finger now at 135 around the pivot,
                        // rotation becomes 90.
                        this.rotation = GeometryUtil.angle(this.pivotX, this.pivotY, x, y) - this.startAngle;
                        float span = GeometryUtil.distance(this.pivotX, this.pivotY, x, y);
                        // Scale changes in fixed 3% steps per move event, depending only on
                        // direction. Moving from 100 to 120 px away applies 1.03 once.
                        if (span > this.lastSpan) {
                            this.scaleBy(1.03F);
                        } else if (span < this.lastSpan) {
                            this.scaleBy(0.97F);
                        }

                        this.lastSpan = span;
                    }
                }
            } else {
                // Captures the playback position at touch-down. With a listener but no player,
                // savedPosition stays 0 and mediaPlayer is null, so no seek happens.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.singleTouch = true;
                    this.isTap = true;
                    this.downX = event.getX();
                    this.downY = event.getY();
                    this.savedPosition = 0;
                    if (this.listener != null) {
                        this.mediaPlayer = this.listener.getPlayer();
                        if (this.mediaPlayer != null) {
                            this.savedPosition = this.mediaPlayer.getCurrentPosition();
                            this.seekBasePosition = this.savedPosition;
                        }
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                    LogUtil.logInfo("BS__" + "PROGRESS_手指行为_ACTION_POINTER_UP");
                    this.singleTouch = false;
                }

                // Only moves with two or more pointers seek. getX and getY read the first pointer.
                if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() >= 2) {
                    this.singleTouch = false;

                    try {
                        float deltaY = event.getY() - this.downY;
                        float deltaX = event.getX() - this.downX;
                        if (Math.abs(deltaX) < 2.0F && Math.abs(deltaY) < 2.0F) {
                            this.isTap = true;
                        } else {
                            this.isTap = false;
                        }

                        // Seeks only on a mostly horizontal drag. The ratio is the drag as a
                        // fraction of screen width: 108 px on a 1080 px screen gives 0.1.
                        if (Math.abs(deltaY) < 50.0F && Math.abs(deltaX) > 5.0F && Math.abs(deltaX) > Math.abs(deltaY)) {
                            this.isTap = false;
                            double ratio = deltaX / ScreenUtils.getScreenWidth();
                            if (this.mediaPlayer != null) {
                                int duration = this.mediaPlayer.getDuration();
                                if (duration > 0) {
                                    // The shift is the ratio of the duration, added to the playback
                                    // position at ACTION_DOWN. For example, 60000 ms with ratio 0.1
                                    // gives a 6000 ms shift. Negative targets are skipped and
                                    // leave savedPosition unchanged.
                                    int shift = (int)(duration * ratio);
                                    int position = this.seekBasePosition + shift;
                                    if (position >= 0) {
                                        this.savedPosition = position;
                                        if (this.listener != null) {
                                            this.listener.onSeek(position);
                                        }

                                        LogUtil.logInfo("BS__" + "PROGRESS_" + ratio + "," + shift + "," + duration + "," + position);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while seeking is printed, and handling of the event continues.
                        e.printStackTrace();
                    }
                }
                // 多指操作后抬起
                if (!this.singleTouch && event.getAction() == MotionEvent.ACTION_UP) {
                    // A two-finger gesture that stayed still reports a tap. Otherwise it commits
                    // savedPosition, which is still the touch-down position if no seek was
                    // accepted.
                    if (this.isTap) {
                        LogUtil.logInfo("BS__" + "PROGRESS_双手指点击行为");
                        if (this.listener != null) {
                            this.listener.onDoubleFingerTap();
                        }
                    } else if (this.listener != null) {
                        this.listener.onProgressCommit(this.savedPosition);
                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Ends forwarding to the layer view at the end of each gesture.
                this.layerTouching = false;
            }

            // Reports the box after every event while selected or after a pinch, including pure
            // moves, which updateBounds does not report itself.
            if (this.listener != null && (this.selected || this.isScaling)) {
                this.listener.onTransformChanged((int)this.bounds.left, (int)this.bounds.top, (int)this.bounds.width(), (int)this.bounds.height(), this.rotation);
            }

            // Redraws after every handled event. This also covers onScale, which does not
            // invalidate.
            this.postInvalidate();
            return true;
        }
    }

    public void setCameraControlListener(CameraControlListener listener) {
        this.listener = listener;
    }

    public void setIsApplying(boolean applying) {
        this.applying = applying;
    }

    public void setLsoLayerTouchView(LSOLayerTouchViewNew layerTouchView) {
        this.layerTouchView = layerTouchView;
    }

    public void setSelect(boolean selected) {
        // invalidate shows or hides the outline at once.
        this.selected = selected;
        this.invalidate();
    }

    /**
     * Example: contentWidth 400, scale 1.5, viewWidth 1080 and offsetX 20 give width 600 and left
     * (1080 - 600) / 2 + 20 = 260. Offsets and scale are stored on every call, so on every drag
     * move.
     */
    public void updateBounds() {
        float width = this.contentWidth * this.scale;
        float height = this.contentHeight * this.scale;
        float left = (this.viewWidth - width) / 2.0F + this.offsetX;
        float top = (this.viewHeight - height) / 2.0F + this.offsetY;
        this.bounds.set(left, top, left + width, top + height);
        PrefsStore.putValue("camera_control_view_offX", this.offsetX);
        PrefsStore.putValue("camera_control_view_offY", this.offsetY);
        PrefsStore.putValue("camera_control_view_scaleValue", this.scale);
        LogUtil.logInfo("BS__" + this.contentWidth + "," + this.contentHeight + "," + this.scale + "," + this.offsetX + "," + this.offsetY + "," + this.viewWidth + "," + this.viewHeight);
    }

    /**
     * Example: 2.45 * 1.03 = 2.5235, clamped to 2.5. The listener is notified here directly, apart
     * from onTouchEvent's own report.
     */
    public void scaleBy(float factor) {
        this.scale      *= factor;
        this.scale = this.scale < 0.1f ? 0.1f : (this.scale > 2.5f ? 2.5f : this.scale);
        this.updateBounds();
        this.invalidate();
        if (this.listener != null) {
            this.listener.onTransformChanged((int)this.bounds.left, (int)this.bounds.top, (int)this.bounds.width(), (int)this.bounds.height(), this.rotation);
        }

    }

    @SuppressLint({"MissingPermission"})
    public void vibrate(long millis) {
        // "vibrator" is the system service name for Vibrator.
        Vibrator vibrator = (Vibrator)this.getContext().getSystemService("vibrator");
        vibrator.vibrate(millis);
    }

    /**
     * Callbacks through which the view reports box changes, gesture commands and seeks, and from
     * which it obtains the player to seek.
     */
    public interface CameraControlListener {
        void onTransformChanged(int left, int top, int width, int height, float rotation);

        void onNextBackground();

        void onPrevBackground();

        void onNextGroup();

        void onPrevGroup();

        void onSeek(int position);

        void onDoubleFingerTap();

        void onProgressCommit(int position);

        /**
         * Queried on each touch-down while not selected. A null player disables seeking for that
         * gesture.
         */
        MediaPlayer getPlayer();
    }

    /**
     * Pinch zoom. It deselects the box and sets isScaling, so onTouchEvent reports each step.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (CameraControlView.this.applying) {
                CameraControlView.this.selected = false;
                CameraControlView.this.isScaling = true;
                // A positive value means the fingers moved closer, which is a shrink.
                float spanDelta = detector.getPreviousSpan() - detector.getCurrentSpan();
                if (spanDelta > 0.0F) {
                    CameraControlView.this.scale = CameraControlView.this.scale * detector.getScaleFactor();
                    // The fixed 0.0045 nudge adds to the detector factor in the pinch direction.
                    // Example: scale 1.0 with factor 0.98 becomes 0.9755.
                    CameraControlView.this.scale = CameraControlView.this.scale - 0.0045F;
                    LogUtil.logInfo("BS__" + "缩小scaleValue = " + CameraControlView.this.scale);
                } else if (spanDelta < 0.0F) {
                    CameraControlView.this.scale = CameraControlView.this.scale * detector.getScaleFactor();
                    CameraControlView.this.scale = CameraControlView.this.scale + 0.0045F;
                    LogUtil.logInfo("BS__" + "放大scaleValue = " + CameraControlView.this.scale);
                }

                // Same 0.1..2.5 range as scaleBy.
                CameraControlView.this.scale = CameraControlView.this.scale < 0.1F ? 0.1F : (CameraControlView.this.scale > 2.5F ? 2.5F : CameraControlView.this.scale);
                CameraControlView.this.updateBounds();
            }

            return true;
        }
    }

    /**
     * Long press selects the box or hands the gesture to the layer view; fling steps through
     * backgrounds and groups.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        GestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            LogUtil.logInfo("BS__" + "onDoubleTap");
            return super.onDoubleTap(event);
        }

        //fling 快速滑动
        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            LogUtil.logInfo("BS__" + "onFling");
            float upDistance = start.getY() - end.getY();
            float downDistance = end.getY() - start.getY();
            float leftDistance = start.getX() - end.getX();
            float rightDistance = end.getX() - start.getX();
            // Flings act only with one finger and when the last selected press was outside the
            // box. The event is consumed either way.
            if (CameraControlView.this.singleTouch && !CameraControlView.this.insideBounds) {
                LogUtil.logInfo(  "BS__" + "onFling_single");
                if (CameraControlView.this.listener == null) {
                    return true;
                } else {
                    // Each direction must beat the perpendicular movement and exceed 100 px.
                    // Example: start y 500, end y 350 and a 20 px sideways shift give upDistance
                    // 150, which selects the next background.
                    if (upDistance > Math.abs(leftDistance) && upDistance > 100.0F && Math.abs(velocityY) > 5.0F) {
                        CameraControlView.this.listener.onNextBackground();
                        LogUtil.logInfo( "BS__" + "下一个背景图");
                    } else if (downDistance > Math.abs(rightDistance) && downDistance > 100.0F && Math.abs(velocityY) > 5.0F) {
                        CameraControlView.this.listener.onPrevBackground();
                        LogUtil.logInfo(  "BS__" + "上一个背景图");
                    } else if (leftDistance > Math.abs(upDistance) && leftDistance > 100.0F && Math.abs(velocityX) > 5.0F) {
                        LogUtil.logInfo("BS__" + "下一个组图");
                        CameraControlView.this.listener.onNextGroup();
                    } else if (rightDistance > Math.abs(downDistance) && rightDistance > 100.0F && Math.abs(velocityX) > 5.0F) {
                        LogUtil.logInfo(  "BS__" + "上一个组图");
                        CameraControlView.this.listener.onPrevGroup();
                    }

                    return true;
                }
            } else {
                LogUtil.logInfo(  "BS__" + "onFling_more");
                return true;
            }
        }

        @Override
        public void onLongPress(MotionEvent event) {
            if (CameraControlView.this.applying) {
                LogUtil.logInfo(  "BS__" + "onLongPress" + event.getX() + "," + event.getY());
                // A layer under the finger takes priority. Setting layerTouching makes
                // onTouchEvent forward the rest of this gesture to it.
                if (CameraControlView.this.layerTouchView != null && CameraControlView.this.layerTouchView.isTouchOnLayer(event)) {
                    CameraControlView.this.layerTouching = true;
                    CameraControlView.this.vibrate(50L);
                    CameraControlView.this.layerTouchView.setLayerSelected(false);
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    // The drag base is captured here, so the following ACTION_MOVE events, now in
                    // the selected branch, move the box from the long-press point without a new
                    // ACTION_DOWN.
                    if (!CameraControlView.this.selected && CameraControlView.this.isInsideBounds(x, y)) {
                        CameraControlView.this.dragStartX = x;
                        CameraControlView.this.dragStartY = y;
                        CameraControlView.this.startOffsetX = CameraControlView.this.offsetX;
                        CameraControlView.this.startOffsetY = CameraControlView.this.offsetY;
                        CameraControlView.this.vibrate(50L);
                        CameraControlView.this.selected = true;
                    }
                }
            }
        }
    }
}
