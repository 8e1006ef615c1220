package com.elbetra.assistants.ui.view.stickerview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.live.model.LiveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer stack: each Sticker's view is a child, placed by the sticker's matrix. One finger
 * drags the touched sticker, two fingers scale and rotate it (subclasses refine the gestures).
 */
public class LayerContainer extends FrameLayout {

    /** 滑动屏幕的触发距离 */
    public final static int ON_TOUCH_SLIDE = LiveModel.dp50;

    public interface OnStickerOperationListener {
        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);
    }

    protected final List<Sticker> mStickers = new ArrayList<>();
    protected Sticker handlingSticker;
    protected OnStickerOperationListener onStickerOperationListener;

    protected final Matrix downMatrix = new Matrix();
    protected final Matrix moveMatrix = new Matrix();
    protected PointF midPoint = new PointF();
    protected float downX;
    protected float downY;
    protected float oldDistance;
    protected float oldRotation;
    /** 0 none, 1 drag, 2 two-finger scale and rotate. */
    protected int currentMode;
    protected long lastClickTime;

    public LayerContainer(Context context) {
        this(context, null);
    }

    public LayerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayerContainer setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }

    @NonNull
    public List<Sticker> getStickers() {
        return mStickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /** Adds sticker on top (once), its view as a child unless it already is one. */
    public void addSticker(@NonNull Sticker sticker) {
        addSticker(sticker, -1);
    }

    /** Adds sticker at index of the layer list (-1: on top), as it is placed now. */
    public void addSticker(@NonNull Sticker sticker, int index) {
        addStickerWithoutUpdate(sticker, index);
        sticker.updateView();
    }

    /** Adds sticker at index of the layer list (-1: on top) without updating its view. */
    public void addStickerWithoutUpdate(@NonNull Sticker sticker, int index) {
        mStickers.remove(sticker);
        if (index < 0 || index > mStickers.size()) {
            mStickers.add(sticker);
        } else {
            mStickers.add(index, sticker);
        }
        if (sticker.getView().getParent() == null) {
            addView(sticker.getView());
        }
    }

    /** Adds sticker on top, centered at (centerX, centerY) and turned by rotation, at its own size. */
    public void addSticker(@NonNull Sticker sticker, float centerX, float centerY, float rotation) {
        addSticker(sticker, centerX, centerY, rotation, 1f);
    }

    /** As above, shown scale times its size (0 or less: its own size). */
    public void addSticker(@NonNull Sticker sticker, float centerX, float centerY, float rotation, float scale) {
        addSticker(sticker, centerX, centerY, rotation, scale, true, -1);
    }

    /** As above, shown or hidden, at index of the layer list (-1: on top). */
    public void addSticker(@NonNull Sticker sticker, float centerX, float centerY, float rotation, float scale,
                           boolean show, int index) {
        float s = scale > 0 ? scale : 1f;
        sticker.place(s, s, rotation, centerX, centerY);
        sticker.setShowAndAlpha(show);
        addSticker(sticker, index);
    }

    /** Exchanges the layers at the two positions of the layer list. */
    public void swapLayers(int oldPosition, int newPosition) {
        if (oldPosition < 0 || newPosition < 0 || oldPosition >= mStickers.size() || newPosition >= mStickers.size()) {
            return;
        }
        java.util.Collections.swap(mStickers, oldPosition, newPosition);
        invalidate();
    }

    /** Moves the layer at oldPosition to newPosition, shifting those between. */
    public void sendToLayer(int oldPosition, int newPosition) {
        if (oldPosition < 0 || newPosition < 0 || oldPosition >= mStickers.size() || newPosition >= mStickers.size()) {
            return;
        }
        mStickers.add(newPosition, mStickers.remove(oldPosition));
        invalidate();
    }

    /** Puts every sticker's view where its matrix says. */
    public void updateStickerAll() {
        for (Sticker sticker : mStickers) {
            sticker.updateView();
        }
    }

    /** Takes sticker out: its view leaves the container and it is released. */
    public boolean remove(Sticker sticker) {
        if (sticker == null || !mStickers.remove(sticker)) {
            return false;
        }
        removeView(sticker.getView());
        sticker.release();
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(handlingSticker);
    }

    /** Mirrors the current sticker: 1 horizontally, 2 vertically, 3 both. */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker == null) {
            return;
        }
        PointF center = handlingSticker.getMappedCenterPoint();
        Matrix matrix = new Matrix(handlingSticker.getMatrix());
        matrix.postScale((direction & 1) != 0 ? -1 : 1, (direction & 2) != 0 ? -1 : 1, center.x, center.y);
        handlingSticker.setMatrix(matrix);
        handlingSticker.updateView();
        invalidate();
    }

    /** The top-most visible sticker under the down point. */
    protected Sticker findHandlingSticker() {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            Sticker sticker = mStickers.get(i);
            if (sticker.isVisibility() && isInStickerArea(sticker, downX, downY)) {
                return sticker;
            }
        }
        return null;
    }

    protected boolean isInStickerArea(@NonNull Sticker sticker, float x, float y) {
        return sticker.contains(x, y);
    }

    /** Moves the handled sticker by (dx, dy) from where it was at the down event. */
    protected void onMove(float dx, float dy) {
        if (handlingSticker == null) {
            return;
        }
        moveMatrix.set(downMatrix);
        moveMatrix.postTranslate(dx, dy);
        handlingSticker.setMatrix(moveMatrix);
        handlingSticker.updateView();
    }

    /** Hook while a sticker is dragged (moving = true) and when it is let go. */
    protected void checkDragPos(MotionEvent event, boolean moving) {
    }

    protected void handleCurrentMode(@NonNull MotionEvent event, float deltaX, float deltaY) {
        if (currentMode == 1) {
            onMove(event.getX() - downX, event.getY() - downY);
        }
    }

    public void onTouchPointerUp(MotionEvent event) {
        currentMode = 0;
    }

    /** The handled sticker's center, or (0, 0) without one. */
    @NonNull
    protected PointF calculateMidPoint() {
        return handlingSticker == null ? new PointF() : handlingSticker.getMappedCenterPoint();
    }

    protected float calculateDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    protected float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /** The angle in degrees of the line between the first two fingers. */
    protected float calculateRotation(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    protected float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }
}
