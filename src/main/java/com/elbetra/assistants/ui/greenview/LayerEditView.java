/*
 * Provides a touch overlay for a preview. On each first finger-down it asks an ILSOTouchInterface
 * which layer lies under the finger, binds a fresh LayerBox to that layer, and turns the drags,
 * pinches and two-finger twists that follow into moves, scales and rotations of that layer through
 * the box. Results reach the LayerTouchListener only through post(), so the callbacks run later on
 * the view's message queue instead of inside onTouchEvent. Single-finger releases that did not
 * drag are sorted into four swipe directions. A two-finger tap becomes onDoubleTap. Dragging a
 * deletable layer into the bottom-right corner shows a delete icon, and releasing it there deletes
 * the layer. No layer is selected until setTouchInterface or setTouchPlayer has supplied the hit
 * tester.
 */
package com.elbetra.assistants.ui.greenview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elbetra.assistants.util.LogUtil;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.LSOPoint;
import com.lansosdk.box.LSORect;
import com.lansosdk.videoeditor.ILSOTouchInterface;
import com.dramerix.elbetra.assistant.R;

public class LayerEditView extends View {

    public interface LayerTouchListener extends SwipeListener {
        void onTouchOutSide();

        void onLayerDeleted(ILayerInterface layer);

        void onLayerMove(ILayerInterface layer, float x, float y);

        void onLayerScaleRotate(ILayerInterface layer, float w, float h, float angle);

        void onLayerSelected(ILayerInterface layer);

        void onLayerTouchUp();

        void onDoubleTap();
    }

    public interface SwipeListener {
        void onSwipe(int direction);
    }

    /**
     * Static, so one flag is shared by every instance of this view; LayerBox.bind sets it to true.
     */
    protected static boolean needsRedraw = true;
    private boolean touchEnabled = true;
    /**
     * One of MODE_NONE, MODE_DRAG or MODE_ZOOM. It is set on ACTION_DOWN and on
     * ACTION_POINTER_DOWN, and reset to MODE_NONE when any finger lifts.
     */
    private int touchMode;

    /**
     * After ACTION_DOWN this is the layer under the finger. If no layer is there, setLayer
     * replaces it with the camera layer when one is set.
     */
    private ILayerInterface currentLayer;
    private LayerBox layerBox; // 边框
    /**
     * setLayer marks a box bound to this layer as not movable, so dragging it needs a long press
     * first; updateSelection never offers it for deletion.
     */
    private LSOCamLayer cameraLayer; // 相机画面
    /**
     * A box bound to this layer has its outline drawn, is scaled but never rotated by a pinch, and
     * is never deleted.
     */
    private LSOCamLayer protectLayer; // 相机画面

    public LayerEditView.LayerTouchListener listener = null;
    /**
     * multiTouch becomes true once a second finger goes down. tapped records that
     * ACTION_POINTER_UP already reported a two-finger tap, so that ACTION_UP does not report it a
     * second time.
     */
    private boolean multiTouch;
    private boolean tapped;
    /**
     * cornerRect is the area where the delete icon appears while dragging. cornerDeleteZone is the
     * area where releasing deletes the layer. Both are built from the screen size in init.
     */
    private RectF cornerRect;
    private RectF cornerDeleteZone;
    private Bitmap deleteIcon;
    private Paint paint;
    private Rect deleteIconSrc;
    private RectF deleteIconDst;


    public LayerEditView(Context context) {
        this(context, null);
    }

    public LayerEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void postTouchOutside() {
        if (listener != null) {
            post(this::notifyTouchOutside);
        }
    }

    /**
     * Returns the direction, in degrees from -180 to 180 as given by atan2, of the line from
     * pointer 1 to pointer 0. For example, pointer 0 at (100,0) and pointer 1 at (0,0) give 0, and
     * pointer 0 at (0,100) gives 90. With only one pointer, getX(1) throws and the result is 0.
     */
    private float calculateAngle(MotionEvent event) {
        try {
            double deltaX = event.getX(0) - event.getX(1);
            double deltaY = event.getY(0) - event.getY(1);
            return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes its geometry from the screen size, not from the view size. On a 1080x1920 screen,
     * width=360 and height=640, so cornerRect=(720,1280,1080,1920). With size=180,
     * cornerDeleteZone=(900,1740,1260,2100), which is the outer bottom-right part of the corner
     * and partly off screen.
     */
    private void init(Context context) {
        touchMode = MODE_NONE;
        int w = ScreenUtils.getScreenWidth();
        int h = ScreenUtils.getScreenHeight();
        int width = w / 3;
        int height = h / 3;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        cornerRect = new RectF(w - width, h - height, w, h);
        float size = width / 2f;
        cornerDeleteZone = new RectF(cornerRect.left + size, cornerRect.bottom - size, cornerRect.right + size,
                cornerRect.bottom + size);
        // If the bitmap fails to load, the icon square falls back to half of the corner width, and
        // onDraw draws nothing for the icon.
        deleteIcon = ImageUtils.getBitmap(R.mipmap.live_sticker_delete);
        int imgSize = width / 2;
        if (deleteIcon != null) {
            imgSize = deleteIcon.getWidth();
        }
        deleteIconSrc = new Rect(0, 0, imgSize, imgSize);
        deleteIconDst = new RectF(w - imgSize, h - imgSize, w, h);
    }

    /**
     * True only when the two points are within 10 px of each other on both axes and at least
     * longPressTime ms separate the two times.
     */
    private boolean isLongPress(float x, float y, float x1, float y1, long t, long t1, long longPressTime) {
        float deltaX = Math.abs(x1 - x);
        float deltaY = Math.abs(y1 - y);
        if (deltaX <= 10 && deltaY <= 10) {
            return t1 - t >= longPressTime;
        }
        return false;
    }

    /**
     * Counts a finger-up as a tap when it lands within 10 px on each axis of where the gesture
     * began.
     */
    private boolean isPressedNear(float x, float y, float x2, float y2) {
        float deltaX = Math.abs(x2 - x);
        float deltaY = Math.abs(y2 - y);
        Log.e("fangzhi", " isPressed : " + x + " , " + y + " , " + x2 + " , " + y2 + "\n" +
                "\t" + deltaX + " , " + deltaY);
        return deltaX <= 10 && deltaY <= 10;
    }

    private void notifySwipe(final int action) {
        if (listener != null) {
            listener.onSwipe(action);
        }
    }

    private void notifyDoubleTap() {
        if (listener != null) {
            listener.onDoubleTap();
        }
    }

    /**
     * The listener null check is made by postLayerDeleted before posting, not here. The same holds
     * for the other notify methods that do not check.
     */
    private void notifyLayerDeleted(final ILayerInterface layer) {
        listener.onLayerDeleted(layer);
    }

    /**
     * The center is read when the posted runnable runs, so it reflects the layer at delivery,
     * which may be after later moves.
     */
    private void notifyLayerMove(final ILayerInterface layer) {
        final LSOPoint pos = layer.getCenterPositionInView();
        listener.onLayerMove(layer, pos.x, pos.y);
    }

    private void notifyTouchOutside() {
        listener.onTouchOutSide();
    }

    /**
     * Width, height and rotation are read when the runnable runs, not when the pinch event
     * arrived.
     */
    private void notifyScaleRotate(final ILayerInterface layer) {
        if (null == layer) {
            return;
        }
        final LSORect rect = layer.getCurrentRectInView();
        listener.onLayerScaleRotate(layer, rect.width, rect.height, layer.getRotation());
    }

    private void notifyLayerSelected(final ILayerInterface layer) {
        listener.onLayerSelected(layer);
    }

    private void notifyTouchUp() {
        listener.onLayerTouchUp();
    }


    private void postSwipe(final int action) {
        post(() -> notifySwipe(action));
    }

    private void postDoubleTap() {
        post(() -> notifyDoubleTap());
    }


    private void postLayerDeleted(ILayerInterface layer) {
        if (listener != null) {
            post(() -> notifyLayerDeleted(layer));
        }
    }

    private void postLayerMove(ILayerInterface layer) {
        if (listener != null) {
            post(() -> notifyLayerMove(layer));
        }
    }

    private void postScaleRotate(ILayerInterface layer) {
        if (listener != null) {
            post(() -> notifyScaleRotate(layer));
        }
    }

    private void postLayerSelected(ILayerInterface layer) {
        if (listener != null) {
            post(() -> notifyLayerSelected(layer));
        }
    }

    private void postTouchUp() {
        if (listener != null) {
            post(this::notifyTouchUp);
        }
    }

    /**
     * With fit, this view's layout size is set to the touch interface's view size, so the touch
     * coordinates passed to getTouchPointLayer match that view's coordinates.
     */
    public void setTouchInterface(ILSOTouchInterface touchInterface, boolean fit) {
        this.touchInterface = touchInterface;
        if (fit) {
            fitToTouchInterface();
        }
    }

    /**
     * Adds taxis degrees to the bound layer's rotation through LayerBox.rotateBy. It is called
     * with the change since the last applied angle, not with an absolute angle.
     */
    public void rotateLayer(float taxis) {
        if (layerBox != null)
            layerBox.rotateBy(taxis);
        invalidate();
    }

    /**
     * Needs the VIBRATE permission at run time; the lint check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    public void vibrate(long ms) {
        Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(ms);
    }

    private ILSOTouchInterface touchInterface;
    private final static int MODE_NONE = 0;
    private final static int MODE_DRAG = 1;
    /**
     * Evaluates to 4, which is distinct from MODE_DRAG (1) and MODE_NONE (0).
     */
    private final static int MODE_ZOOM = MODE_DRAG << 2;
    /**
     * startAngle is the pointer angle when the second finger went down. lastAngle is how much of
     * the twist since then has already been applied.
     */
    private float startAngle;
    private float lastAngle;
    /**
     * pressX/pressY keep the finger-down point for the whole gesture and are used for swipe and
     * tap tests. downX/downY are updated on every move, so each move applies only the step since
     * the previous event.
     */
    private float pressX;
    private float pressY;
    private long downTime;
    private boolean longPressed;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean showDelete;

    /**
     * With bv true (during a move), this shows the delete icon while the finger is inside
     * cornerRect. With bv false (on release), it posts a delete when the finger is inside
     * cornerDeleteZone and then hides the icon. Using the 1080x1920 figures from init, the icon
     * shows anywhere from x=720, but a release only deletes from x=900 and y=1740 onward. A null
     * layer, the camera layer or the protect layer only clears showDelete.
     */
    protected void updateSelection(MotionEvent event, boolean bv) {
        if (currentLayer != null && !currentLayer.equals(cameraLayer)) {
            if (currentLayer.equals(protectLayer)) {
                showDelete = false;
                if (bv) {
                    return;
                }
                invalidate();
                return;
            }
            if (bv) {
                showDelete = cornerRect.contains(event.getX(), event.getY());
            } else {
                if (cornerDeleteZone.contains(event.getX(), event.getY())) {
                    postLayerDeleted(currentLayer);
                }
                showDelete = false;
            }
            invalidate();
        } else {
            showDelete = false;
        }


    }

    /**
     * The delete icon takes precedence over the outline. The outline is drawn only for the protect
     * layer, and only while no gesture mode is active.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDelete && deleteIcon != null) {
            canvas.drawBitmap(deleteIcon, deleteIconSrc, deleteIconDst, paint);
        } else if (layerBox != null && currentLayer != null) {
            if (currentLayer.equals(protectLayer)
                    && touchMode == MODE_NONE) {
                layerBox.draw(canvas);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        // ACTION_MASK strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // whichever finger caused them.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = MODE_NONE;
                // Returning false on ACTION_DOWN means Android sends the rest of this gesture
                // elsewhere, so nothing is selected until a touch interface is set.
                if (touchInterface == null)
                    return false;
                dragging = false;
                currentLayer = touchInterface.getTouchPointLayer(x, y);
                if (currentLayer != null) {
                    setLayer(currentLayer);
                    postLayerSelected(currentLayer);
                    touchMode = MODE_DRAG;
                } else {
                    postTouchOutside();
                    setLayer(cameraLayer);
                }
                downX = x;
                downY = y;
                pressX = x;
                pressY = y;
                multiTouch = false;
                tapped = false;
                // downTime starts the long-press clock. lastAngle is reset so that the first pinch
                // of this gesture applies the rotation from zero.
                downTime = System.currentTimeMillis();
                longPressed = false;
                lastAngle = 0;
                break;
            case MotionEvent.ACTION_UP:
                if (multiTouch) {
                    if (!tapped && isPressedNear(pressX, pressY, x, y)) {
                        LogUtil.logErrorWithTag("fangzhi", "双指点击");
                        postDoubleTap();
                    }
                } else {
                    // A one-finger release that did not drag becomes a swipe when the dominant
                    // offset exceeds 100 px. For example, a press at (100,500) released at
                    // (250,520) gives xOffset 150 and yOffset 20, which is horizontal and over
                    // 100, so direction 1 is posted. The codes are 1 right, 2 left, 3 down and 4
                    // up. Equal offsets take the vertical branch.
                    if (!dragging) {
                        final float xOffset = x - pressX;
                        final float yOffset = y - pressY;
                        if (Math.abs(xOffset) - Math.abs(yOffset) > 0) {
                            if (xOffset > 100) {
                                LogUtil.logErrorWithTag("fangzhi", "单指向右滑动");
                                postSwipe(1);
                            } else if (xOffset < -100) {
                                LogUtil.logErrorWithTag("fangzhi", "单指向左滑动");
                                postSwipe(2);
                            }
                        } else {
                            if (yOffset > 100) {
                                LogUtil.logErrorWithTag("fangzhi", "单指向下滑动");
                                postSwipe(3);
                            } else if (yOffset < -100) {
                                LogUtil.logErrorWithTag("fangzhi", "单指向上滑动");
                                postSwipe(4);
                            }
                        }
                    }
                }
                touchMode = MODE_NONE;
                // A release inside the delete zone posts onLayerDeleted here, before the touch-up
                // callback.
                updateSelection(event, false);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                postTouchUp();
                break;
            // getX() and getY() give pointer 0's coordinates, which are compared with the first
            // finger-down point. Setting touchMode to MODE_NONE stops the finger left on the
            // screen from dragging or zooming.
            case MotionEvent.ACTION_POINTER_UP:
                if (multiTouch) {
                    tapped = isPressedNear(pressX, pressY, x, y);
                    if (tapped) {
                        LogUtil.logErrorWithTag("fangzhi", "双指点击");
                        postDoubleTap();
                    }
                }
                touchMode = MODE_NONE;
                postTouchUp();
                break;
            // xOffset and yOffset are the step since the previous move event, because downX and
            // downY are overwritten at the end of each move.
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    float xOffset = x - downX;
                    float yOffset = y - downY;
                    if (layerBox != null) {
                        if (layerBox.movable) {
                            longPressed = false;
                            dragging = true;
                            layerBox.moveBy(xOffset, yOffset);
                            postLayerMove(layerBox.layer);
                        } else {
                            // A box that is not movable starts following the finger only after 800
                            // ms. Because downX and downY advance on every event, the 10 px test
                            // compares consecutive events, not the first press. The vibration
                            // fires once, when longPressed first becomes true.
                            if (isLongPress(downX, downY, x, y, downTime, System.currentTimeMillis(), 800)) {
                                if (!longPressed) {
                                    vibrate(50);
                                }
                                longPressed = true;
                            }
                            if (longPressed) {
                                dragging = true;
                                layerBox.moveBy(xOffset, yOffset);
                                postLayerMove(layerBox.layer);
                            } else {
                                dragging = false;
                            }
                        }
                        updateSelection(event, true);
                    }
                } else if (touchMode == MODE_ZOOM && layerBox != null) {
                    if (layerBox.layer.equals(protectLayer)) {
                        layerBox.scaleBy(x, y);
                    } else {
                        layerBox.scaleBy(x, y);
                        if (layerBox.movable) {
                            // The angle is measured from the pinch's start, wrapped by % 360. The
                            // change since the last applied angle is applied once it exceeds one
                            // degree; smaller changes add up until they do.
                            float angle = (calculateAngle(event) - startAngle) % 360;
                            if (Math.abs(lastAngle - angle) > 1) {
                                rotateLayer(angle - lastAngle);
                                lastAngle = angle;
                            }
                        }
                    }
                    // Posted for both branches, so the listener hears about protect-layer scaling
                    // as well.
                    postScaleRotate(layerBox.layer);
                }

                downX = x;
                downY = y;
                break;
            // Any further finger switches to zoom. multiTouch stays true until the next
            // ACTION_DOWN, which turns the final release into a two-finger tap test instead of a
            // swipe.
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = MODE_ZOOM;
                multiTouch = true;
                startAngle = calculateAngle(event);
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view once touches are
        // enabled and ACTION_DOWN was accepted.
        return true;
    }

    public void setCameraLayer(LSOCamLayer cameraLayer) {
        this.cameraLayer = cameraLayer;
        setLayer(cameraLayer);
    }


    public void setDisableSelectLine(boolean visibility) {

    }

    /**
     * Builds a new LayerBox on every call, so its scale baseline (initialDist) starts again for
     * each newly selected layer. A null layer leaves the current selection unchanged.
     */
    public void setLayer(ILayerInterface layer) {
        if (layer == null) {
            return;
        }
        currentLayer = layer;
        layerBox = new LayerBox(getContext(), getWidth(), getHeight());
        layerBox.bind(layer, this);
        layerBox.movable = cameraLayer == null || !cameraLayer.equals(layer);
        invalidate();
    }

    public void setOnLayerTouchListener(LayerTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null falls back to binding the camera layer.
     */
    public void setProtectLayer(LSOCamLayer layer) {
        protectLayer = layer;
        setLayer(layer == null ? cameraLayer : layer);
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }

    public void setTouchPlayer(ILSOTouchInterface player) {
        setTouchInterface(player, false);
    }

    /**
     * Requires the view to already have layout params. setLayoutParams is called only when the
     * size actually differs, to avoid needless layout passes.
     */
    public void fitToTouchInterface() {
        if (touchInterface != null) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp.height != touchInterface.getViewHeight()
                    || lp.width != touchInterface.getViewWidth()) {
                lp.height = touchInterface.getViewHeight();
                lp.width = touchInterface.getViewWidth();
                setLayoutParams(lp);
            }
        }
    }


    /**
     * 贴纸、图片等 接口的编辑框， 她通过绑定layer来实现动转缩放旋转。
     */
    static class LayerBox {
        /**
         * layerRect is the layer's rectangle in view coordinates. bounds is layerRect grown by 2
         * px on each side, and is the outline that gets drawn. Each handle is a 60x60 square
         * centered on a corner of bounds.
         */
        private float viewWidth;
        public RectF layerRect;
        public RectF bounds;
        private float initialScaleWidth;
        private float initialScaleHeight;
        public RectF leftTopHandle;
        public RectF rightBottomHandle;
        public RectF leftBottomHandle;
        public RectF rightTopHandle;
        public RectF leftTopCopy; // 左上角重复的操作按钮
        public RectF leftBottomCopy; // 左下角重复的操作按钮
        public float rotation = 0.0f;
        public ILayerInterface layer;
        public Matrix matrix;
        private Paint redPaint = new Paint();
        private Paint strokePaint = new Paint();
        private Paint greenPaint = new Paint();
        public boolean movable;

        /**
         * Only sets up paints. The geometry is created in bind, so bind must run before draw,
         * moveBy, scaleBy or rotateBy.
         */
        public LayerBox(Context context, int width, int height) {
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(2);
            redPaint = new Paint();
            redPaint.setColor(0xffff0000);
            redPaint.setAlpha(120);

            greenPaint = new Paint();
            greenPaint.setColor(0xff00ff00);
            greenPaint.setAlpha(120);
        }

        private void inflateBounds() {
            bounds.left -= 2;
            bounds.right += 2;
            bounds.top -= 2;
            bounds.bottom += 2;
        }

        /**
         * Moves the centers of three handles around the layer center by the box's total rotation;
         * the squares themselves stay axis-aligned.
         */
        private void updateHandles() {
            this.rotateRect(rightTopHandle, layerRect.centerX(), layerRect.centerY(), rotation);
            this.rotateRect(leftTopCopy, layerRect.centerX(), layerRect.centerY(), rotation);
            this.rotateRect(leftBottomCopy, layerRect.centerX(), layerRect.centerY(), rotation);
        }

        /**
         * offsetTo places each square's top-left 30 px before the target point, which centers the
         * 60 px square on it after bounds has changed size.
         */
        private void layoutHandles() {
            rightBottomHandle.offsetTo(bounds.right - 30,
                    bounds.bottom - 30);
            leftTopHandle.offsetTo(bounds.left - 30,
                    bounds.top - 30);
            leftBottomHandle.offsetTo(bounds.left - 30,
                    bounds.bottom - 30);
            rightTopHandle.offsetTo(bounds.right - 30,
                    bounds.bottom - 30);
            leftTopCopy.offsetTo(bounds.left - 30,
                    bounds.top - 30);
            leftBottomCopy.offsetTo(bounds.left - 30,
                    bounds.bottom - 30);

        }

        /**
         * Draws only the stroke of bounds, axis-aligned, without applying the box's rotation or
         * matrix.
         */
        public void draw(Canvas canvas) {
            canvas.save();
            canvas.drawRect(bounds, strokePaint);
            canvas.restore();
        }


        /**
         * Copies the layer's current rectangle into view coordinates. For example, x=100, y=200,
         * w=300, h=150 gives layerRect (100,200,400,350), bounds (98,198,402,352) and
         * leftTopHandle (68,168,128,228). scaleX and scaleY divide the width and height by
         * themselves, so the matrix gets a scale of 1 before the layer's rotation is added around
         * its center.
         */
        public void bind(ILayerInterface layer, View v) {
            this.layer = layer;
            LSORect layerRect = layer.getCurrentRectInView();
            Rect bounds = new Rect(0, 0, (int) layerRect.width,
                    (int) layerRect.height);
            int width = (int) layerRect.width;
            int height = (int) layerRect.height;
            int left = (int) layerRect.x;
            int top = (int) layerRect.y;
            this.layerRect = new RectF(left, top, left + width, top + height);
            this.matrix = new Matrix();
            matrix.postTranslate(this.layerRect.left, this.layerRect.top);
            float scaleX = width / (float) bounds.width();
            float scaleY = height / (float) bounds.height();
            matrix.postScale(scaleX, scaleY, this.layerRect.left, this.layerRect.top);
            this.viewWidth = v.getWidth();
            needsRedraw = true;
            this.bounds = new RectF(this.layerRect);
            inflateBounds();
            leftTopHandle = new RectF(this.bounds.left - 30,
                    this.bounds.top - 30, this.bounds.left + 30,
                    this.bounds.top + 30);
            rightBottomHandle = new RectF(this.bounds.right - 30,
                    this.bounds.bottom - 30, this.bounds.right + 30,
                    this.bounds.bottom + 30);
            leftBottomHandle = new RectF(this.bounds.left - 30,
                    this.bounds.bottom - 30, this.bounds.left + 30,
                    this.bounds.bottom + 30);
            this.rightTopHandle = new RectF(rightBottomHandle);
            this.leftTopCopy = new RectF(leftTopHandle);
            this.leftBottomCopy = new RectF(leftBottomHandle);
            rotation = layer.getRotation();
            matrix.postRotate(rotation, this.layerRect.centerX(),
                    this.layerRect.centerY());
            updateHandles();
        }

        /**
         * 将矩形中心绕 (pivotX, pivotY) 旋转。
         *
         * @param degree
         *            以角度为单位的旋转角度。
         */
        public void rotateRect(RectF rect, float pivotX, float pivotY,
                               float degree) {
            float centerX = rect.centerX();
            float centerY = rect.centerY();

            float cos = (float) Math.cos(Math.toRadians(degree));
            float sin = (float) Math.sin(Math.toRadians(degree));

            float translateX = centerX - pivotX;
            float translateY = centerY - pivotY;

            float newCenterX = pivotX + translateX * cos - translateY * sin;
            float newCenterY = pivotY + translateX * sin + translateY * cos;

            rect.offset(newCenterX - centerX, newCenterY - centerY);
        }

        /**
         * Grows or shrinks the rect about its own center. For example, width 200 with s=1.5 gives
         * dx=50, so the rect becomes 300 wide with the same center.
         */
        public void scaleRect(RectF rect, float s) {
            float width = rect.width();
            float height = rect.height();
            float dx = (width * s - width) / 2;
            float dy = (height * s - height) / 2;
            rect.left -= dx;
            rect.top -= dy;
            rect.right += dx;
            rect.bottom += dy;
        }

        /**
         * Zero until the first scaleBy call on this box. The first call records the distance and
         * the layer's scale at that moment as the baseline.
         */
        private float initialDist = 0;
        private float lastDist = 0;

        /**
         * Each step scales by dist/lastDist. A step is rejected when the new width would fall
         * below 0.3 or rise above 3 times the view width. For example, with viewWidth 1080, width
         * 330 and a ratio of 0.9, the new width is 297, which is 0.275 of the view width, so the
         * step is dropped. lastDist then keeps the last accepted distance, so the next event
         * compares against it.
         */
        public void scaleBy(float x, float y) {
            float px = layerRect.centerX();
            float py = layerRect.centerY();
            float dist = (float) Math
                    .sqrt((x - px) * (x - px) + (y - py) * (y - py));

            if (initialDist == 0) {
                initialDist = dist;
                lastDist = initialDist;
                initialScaleWidth = layer.getScaleWidth();
                initialScaleHeight = layer.getScaleHeight();
            }

            float scale = dist / lastDist;

            float width = layerRect.width();
            width *= scale;
            if (width / viewWidth < 0.3) {
                return;
            }

            if (width / viewWidth > 3) {
                return;
            }

            lastDist = dist;
            if (initialDist != 0) {
                float s = dist / initialDist;
                // The layer first receives its starting scale times the total ratio. The second
                // call further down then sets it to layerRect's size, taken before the 2 px
                // inflation.
                layer.setScaledValue(initialScaleWidth * s, initialScaleHeight
                        * s);
            }
            matrix.postScale(scale, scale, layerRect.centerX(),
                    layerRect.centerY());
            scaleRect(layerRect, scale);
            bounds.set(layerRect);
            if (initialDist != 0) {
                layer.setScaledValue(bounds.width(), bounds.height());
            }
            inflateBounds();
            layoutHandles();
            updateHandles();
        }

        /**
         * Shifts the matrix, layerRect, bounds and every handle by the same step, then sets the
         * layer's center to layerRect's center so that the layer and the box stay aligned.
         */
        public void moveBy(float dx, float dy) {
            matrix.postTranslate(dx, dy);
            layerRect.offset(dx, dy);
            bounds.offset(dx, dy);
            leftTopHandle.offset(dx, dy);
            rightBottomHandle.offset(dx, dy);
            leftBottomHandle.offset(dx, dy);
            rightTopHandle.offset(dx, dy);

            leftTopCopy.offset(dx, dy);
            leftBottomCopy.offset(dx, dy);
            float px = this.layerRect.left + this.layerRect.width() / 2;
            float py = this.layerRect.top + this.layerRect.height() / 2;
            if (layer != null) {
                layer.setCenterPositionInView(px, py);
            }
        }

        /**
         * Adds the delta to both the layer's rotation and the box's rotation. Handles are then
         * repositioned using the box's accumulated rotation.
         */
        public void rotateBy(float taxis) {
            if (layer != null) {
                layer.setRotation(layer.getRotation() + taxis);
            }
            rotation += taxis;
            matrix.postRotate(taxis, this.layerRect.centerX(),
                    this.layerRect.centerY());
            updateHandles();
        }

    }/* end class LayerBox */
}
