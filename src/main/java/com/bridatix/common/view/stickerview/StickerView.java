/*
 * Keeps a list of stickers and draws them over its children. The last added sticker sits on top
 * and is hit first. The current field holds the selection: ACTION_DOWN sets or clears it, and
 * flips, removal and drags act on it. A press on the delete icon is checked before any sticker
 * search. It routes down, move and up to the icon event through activeIcon until the gesture ends.
 */
package com.bridatix.common.view.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of stickers over the camera preview. A touch selects the top sticker under the finger and
 * drags it; the selected sticker shows its box and, after configDefaultIcons, a delete icon at
 * its top-left corner that runs a DeleteIconEvent. Locked, it takes no touches; constrained,
 * stickers stay inside the view.
 */
public class StickerView extends FrameLayout {
    /**
     * Bit flags that can be combined: FLIP_HORIZONTALLY | FLIP_VERTICALLY (3) flips both axes.
     */
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 1 << 1;
    /**
     * Used both as the drawn radius of the icon and as its touch radius, in view pixels.
     */
    private static final float ICON_RADIUS = 30f;

    /**
     * List order is draw order, so the last element is drawn on top.
     */
    private final List<DrawableResourceSticker> stickers = new ArrayList<>();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawableResourceSticker current;
    /**
     * Null until configDefaultIcons. While it is null, no icon is drawn or hit-tested.
     */
    private StickerIconEvent deleteIconEvent;
    /**
     * The icon event pressed in the current gesture. It receives the moves and the up, then is
     * cleared.
     */
    private StickerIconEvent activeIcon;
    private boolean locked;
    private boolean constrained;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3f);
    }

    public void configDefaultIcons() {
        deleteIconEvent = new DeleteIconEvent();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * Adds the sticker centred on the view, on top of the others, and selects it.
     */
    public void addSticker(final DrawableResourceSticker sticker) {
        // Before layout the size is 0. Re-posting waits for real dimensions so the scale and
        // centring are not computed against zero.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        // Fits the sticker into half the view and never enlarges it. Example: a 1000x800 view and
        // a 400x600 sticker give min(1, min(1.25, 0.667)) = 0.667.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        // Centres the scaled sticker. Continuing the example: ((1000-266.7)/2, (800-400)/2) =
        // (366.7, 200).
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /**
     * Only drops the selection; the sticker stays in the list.
     */
    public void clearCurrentStickerSelect() {
        current = null;
        invalidate();
    }

    public void removeCurrentSticker() {
        if (current != null) {
            stickers.remove(current);
            current = null;
            invalidate();
        }
    }

    /**
     * @param direction FLIP_HORIZONTALLY, FLIP_VERTICALLY or both
     */
    public void flipCurrentSticker(int direction) {
        if (current == null) {
            return;
        }
        // Flips about the box centre taken before the flip, so the sticker mirrors in place
        // without moving.
        RectF bound = current.getMappedBound();
        float sx = (direction & FLIP_HORIZONTALLY) != 0 ? -1f : 1f;
        float sy = (direction & FLIP_VERTICALLY) != 0 ? -1f : 1f;
        current.matrix.postScale(sx, sy, bound.centerX(), bound.centerY());
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so stickers cover them, in list order.
        for (DrawableResourceSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The box and the icon are hidden while locked, even though the selection is kept.
        if (current != null && !locked) {
            RectF bound = current.getMappedBound();
            boxPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bound, boxPaint);
            if (deleteIconEvent != null) {
                boxPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(bound.left, bound.top, ICON_RADIUS, boxPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // While locked, touches get FrameLayout's default handling and the selection is left
            // alone.
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = null;
                if (current != null && deleteIconEvent != null) {
                    RectF bound = current.getMappedBound();
                    // The icon is a circle at the box's top-left corner, hit within ICON_RADIUS.
                    if (Math.hypot(x - bound.left, y - bound.top) <= ICON_RADIUS) {
                        activeIcon = deleteIconEvent;
                        activeIcon.onActionDown(this, event);
                        return true;
                    }
                }
                // Searches from the top sticker down so the visible one wins. A miss clears the
                // selection.
                current = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        current = stickers.get(i);
                        break;
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                // Returning false when no sticker is hit leaves the gesture unclaimed.
                return current != null;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.onActionMove(this, event);
                } else if (current != null) {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (constrained) {
                        RectF bound = current.getMappedBound();
                        // Clamps the move so the box stays inside the view. Example: box left 20
                        // with dx -50 gives max(-20, ...) = -20.
                        dx = Math.max(-bound.left, Math.min(dx, getWidth() - bound.right));
                        dy = Math.max(-bound.top, Math.min(dy, getHeight() - bound.bottom));
                    }
                    // postTranslate moves in view pixels, after the sticker's existing scale and
                    // flips.
                    current.matrix.postTranslate(dx, dy);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    activeIcon.onActionUp(this, event);
                    activeIcon = null;
                }
                return true;
            default:
                // Cancel and other actions drop the icon without calling its onActionUp.
                activeIcon = null;
                return true;
        }
    }
}
