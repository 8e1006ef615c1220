/*
 * Full-size overlay that lets the user pick a screen region. It dims everything outside a
 * rectangle, circle or heart, draws corner marks around the bounding rect and, for square types, a
 * rule-of-thirds grid. Touch drags the rect or resizes it from a corner. mRect is the shared
 * state: setClipType, which onMeasure also runs when the size changes, centres a square inset by
 * LiveModel.dp14 on each side. onTouchEvent picks a mode on ACTION_DOWN and applies each move's
 * delta. Moving and resizing both clamp to the measured bounds and refresh the corner hit areas
 * through setScaleRect.
 */
package com.elbetra.assistants.ui.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;

public class LiveAreaClipView extends View {

    /**
     * The _CUSTOM square and circle types resize freely; CLIP_SQUARE, CLIP_CIRCLE and CLIP_HEART
     * are forced back to a square after each resize step.
     */
    public static final int CLIP_SQUARE_CUSTOM = 0;
    public static final int CLIP_SQUARE = 1;
    public static final int CLIP_CIRCLE_CUSTOM = 2;
    public static final int CLIP_CIRCLE = 3;
    public static final int CLIP_HEART = 4;

    /**
     * Touch modes chosen on ACTION_DOWN: MOVE drags the rect, each corner state resizes from that
     * corner, and IDLE ignores moves.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_MOVE = 1;
    private static final int STATUS_TOP_LEFT = 2;
    private static final int STATUS_TOP_RIGHT = 3;
    private static final int STATUS_BOTTOM_LEFT = 4;
    private static final int STATUS_BOTTOM_RIGHT = 5;

    private final int mMaskColor = 0x99000000;

    private final RectF mRect = new RectF();
    private final Paint mPaint = new Paint();
    /**
     * Shared scratch path: each drawing step resets it before building its own shape.
     */
    private final Path path = new Path();

    /**
     * Corner hit areas dp60 square, lying inside each corner of mRect. setScaleRect must run after
     * every change to mRect, or ACTION_DOWN tests stale areas.
     */
    private final RectF topLeftScaleRect = new RectF();
    private final RectF topRightScaleRect = new RectF();
    private final RectF bottomLeftScaleRect = new RectF();
    private final RectF bottomRightScaleRect = new RectF();

    private int currentStatus;
    /**
     * Last touch position, updated on every ACTION_MOVE, so dx and dy are increments per event,
     * not totals since the finger went down.
     */
    private float startX;
    private float startY;
    /**
     * Last measured size: the clamping bounds for moves and resizes. Both start at 0, so the first
     * non-zero measure triggers setClipType.
     */
    private int measuredWidth;
    private int measuredHeight;
    private int mClipType = CLIP_SQUARE_CUSTOM;

    /**
     * Pixel sizes cached in init: dp1 is the frame stroke, dp3 the corner stroke, dp29 the
     * corner-mark length and smallest allowed side, and dp60 the corner hit size.
     */
    private int dp3;
    private int dp1;
    private int dp29;
    private int dp60;


    public LiveAreaClipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveAreaClipView(Context context) {
        this(context, null);
    }

    public LiveAreaClipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rect is re-centred only when the measured size changes; the clip type is kept.
        if (getMeasuredWidth() != measuredWidth || getMeasuredHeight() != measuredHeight) {
            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();
            setClipType(mClipType); //初始化大小
        }
    }

    public void init() {
        dp3 = SizeUtils.dp2px(3);
        dp1 = SizeUtils.dp2px(1);
        dp29 = SizeUtils.dp2px(29);
        dp60 = SizeUtils.dp2px(60);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(dp1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //画灰色透明背景
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        path.reset();
        // The hole follows the shape: an oval for both circle types, a heart for CLIP_HEART and
        // mRect otherwise.
        if (mClipType == CLIP_CIRCLE || mClipType == CLIP_CIRCLE_CUSTOM) {
            path.addOval(mRect, Path.Direction.CW);
        } else if (mClipType == CLIP_HEART) {
            addHeartPath();
        } else {
            path.addRect(mRect, Path.Direction.CW);
        }
        // 剪切一个区域，在其外部绘制背景
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        // 在剪切区域外部绘制灰色透明背景
        canvas.drawColor(mMaskColor); // 0x99000000 表示黑色背景，透明度为60%
        // The frame is stroked while the DIFFERENCE clip is still active, so parts inside the
        // shape are clipped; for rectangle types only the outer half of the dp1 stroke shows.
        mPaint.setStrokeWidth(dp1);
        path.reset();
        path.addRect(mRect, Path.Direction.CW);
        canvas.drawPath(path, mPaint);
        canvas.restore();
        // 绘制四周的角
        drawCorner(canvas);

        // 绘制中心的线
        if (mClipType == CLIP_SQUARE || mClipType == CLIP_SQUARE_CUSTOM) {
            drawLine(canvas);
        }

        drawInner(canvas);

    }

    /**
     * 绘制圆形或心形的轮廓
     */
    private void drawInner(Canvas canvas) {
        mPaint.setStrokeWidth(1); // 1为1像素
        if (mClipType == CLIP_CIRCLE || mClipType == CLIP_CIRCLE_CUSTOM) {
            canvas.drawOval(mRect, mPaint);
        } else if (mClipType == CLIP_HEART) {
            canvas.save();
            addHeartPath();
            canvas.drawPath(path, mPaint);
            canvas.restore();
        }
    }

    private void addHeartPath() {
        path.reset();
        float x = mRect.centerX();
        float y = mRect.centerY();
        // half is 0.76 of half the width, truncated to an int. For example, a width of 200 gives
        // half = 76, so the tip is 76 px below the centre and the top notch 76 px above.
        int half = (int) (mRect.width() / 2 * 0.76f);
        path.moveTo(x, y - half);
        // Two mirrored cubics: the left lobe runs from the top notch down to the tip, and the
        // right lobe runs back up.
        path.cubicTo(x - half * 1.5f, y - half * 2.2f, x - half * 2, y + half / 4f, x, y + half);
        path.cubicTo(x + half * 2, y + half / 4f, x + half * 1.5f, y - half * 2.2f, x, y - half);
        // Shifts the finished heart down by half/8; for half = 76 that is 9.5 px.
        path.offset(0, half / 8f);
    }

    /**
     * 绘制中间的线
     */
    private void drawLine(Canvas canvas) {
        canvas.save();
        path.reset();
        mPaint.setStrokeWidth(1); // 1为1像素
        // Thirds grid: a 300x300 rect at the origin gets lines at 100 and 200 in both directions.
        final float oneThirdWidth = mRect.width() / 3f;
        final float oneThirdHeight = mRect.height() / 3f;
        path.moveTo(mRect.left, mRect.top + oneThirdHeight);
        path.lineTo(mRect.right, mRect.top + oneThirdHeight);
        path.moveTo(mRect.left, mRect.top + oneThirdHeight * 2);
        path.lineTo(mRect.right, mRect.top + oneThirdHeight * 2);
        path.moveTo(mRect.left + oneThirdWidth, mRect.top);
        path.lineTo(mRect.left + oneThirdWidth, mRect.bottom);
        path.moveTo(mRect.left + oneThirdWidth * 2, mRect.top);
        path.lineTo(mRect.left + oneThirdWidth * 2, mRect.bottom);
        canvas.drawPath(path, mPaint);
        canvas.restore();
    }

    /**
     * 绘制四个角
     */
    private void drawCorner(Canvas canvas) {
        canvas.save();
        path.reset();
        // Each corner is an L of two dp29 segments, stroked dp3 wide and centred on the rect edge.
        mPaint.setStrokeWidth(dp3);

        // 绘制左上角
        path.moveTo(mRect.left, mRect.top + dp29);
        path.lineTo(mRect.left, mRect.top);
        path.lineTo(mRect.left + dp29, mRect.top);
        // 绘制右上角
        path.moveTo(mRect.right - dp29, mRect.top);
        path.lineTo(mRect.right, mRect.top);
        path.lineTo(mRect.right, mRect.top + dp29);
        // 绘制右下角
        path.moveTo(mRect.right, mRect.bottom - dp29);
        path.lineTo(mRect.right, mRect.bottom);
        path.lineTo(mRect.right - dp29, mRect.bottom);
        // 绘制左下角
        path.moveTo(mRect.left + dp29, mRect.bottom);
        path.lineTo(mRect.left, mRect.bottom);
        path.lineTo(mRect.left, mRect.bottom - dp29);
        canvas.drawPath(path, mPaint);
        canvas.restore();
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action lets ACTION_POINTER_UP match for any pointer; getX and getY read the
        // first pointer.
        int action = event.getActionMasked();
        final float xx = event.getX();
        final float yy = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the body, so a touch near a corner resizes instead of
                // moving. When the rect is smaller than 2*dp60 the hit areas overlap, and the
                // order top-left, top-right, bottom-left, bottom-right decides.
                if (topLeftScaleRect.contains(xx, yy)) {
                    currentStatus = STATUS_TOP_LEFT;
                } else if (topRightScaleRect.contains(xx, yy)) {
                    currentStatus = STATUS_TOP_RIGHT;
                } else if (bottomLeftScaleRect.contains(xx, yy)) {
                    currentStatus = STATUS_BOTTOM_LEFT;
                } else if (bottomRightScaleRect.contains(xx, yy)) {
                    currentStatus = STATUS_BOTTOM_RIGHT;
                } else if (mRect.contains(xx, yy)) {
                    currentStatus = STATUS_MOVE;
                } else {
                    // A touch outside the rect leaves the mode IDLE, so the following moves change
                    // nothing.
                    currentStatus = STATUS_IDLE;
                }
                invalidate();
                startX = xx;
                startY = yy;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = xx - startX;
                float dy = yy - startY;
                if (currentStatus == STATUS_MOVE) {
                    onMoveRect(dx, dy);
                } else if (currentStatus == STATUS_TOP_LEFT || currentStatus == STATUS_TOP_RIGHT || currentStatus == STATUS_BOTTOM_LEFT || currentStatus == STATUS_BOTTOM_RIGHT) {
                    onChangeSizeRect(dx, dy);
                }
                startX = xx;
                startY = yy;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any pointer, even a second one, ends the gesture.
                currentStatus = STATUS_IDLE;
                onTouchUp();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    private void onMoveRect(float dx, float dy) {
        // The size is read after the offset, which does not change it, so clamping slides the rect
        // without resizing. For example, width 200 with left at -15 becomes left 0, right 200. The
        // right and bottom checks run last, so they win if the rect is larger than the view.
        mRect.offset(dx, dy);
        final float width = mRect.width();
        final float height = mRect.height();
        if (mRect.left < 0) {
            mRect.left = 0;
            mRect.right = width;
        }
        if (mRect.top < 0) {
            mRect.top = 0;
            mRect.bottom = height;
        }
        if (mRect.right >= measuredWidth) {
            mRect.right = measuredWidth;
            mRect.left = measuredWidth - width;
        }
        if (mRect.bottom >= measuredHeight) {
            mRect.bottom = measuredHeight;
            mRect.top = measuredHeight - height;
        }

        setScaleRect();
        invalidate();
    }

    private void onTouchUp() {
    }

    private void onChangeSizeRect(float dx, float dy) {
        // A move with no change is logged and skipped.
        if (dx == 0.0f && dy == 0.0f) {
            LogUtils.i("onChangeSizeRect dx " + dx + " " + dy);
            return;
        }
        if (currentStatus == STATUS_TOP_LEFT) {
            // Each corner branch clamps its moving edges to the view, then drops the whole step if
            // either side would be shorter than dp29. startX and startY still advance, so that
            // part of the drag is lost.
            float left = Math.max(0, mRect.left + dx);
            float top = Math.max(0, mRect.top + dy);
            if (mRect.right - left < dp29) {
                return;
            }
            if (mRect.bottom - top < dp29) {
                return;
            }
            mRect.left = left;
            mRect.top = top;
        } else if (currentStatus == STATUS_TOP_RIGHT) {
            float right = Math.min(measuredWidth, mRect.right + dx);
            float top = Math.max(0, mRect.top + dy);
            if (right - mRect.left < dp29) {
                return;
            }
            if (mRect.bottom - top < dp29) {
                return;
            }
            mRect.right = right;
            mRect.top = top;
        } else if (currentStatus == STATUS_BOTTOM_LEFT) {
            float left = Math.max(0, mRect.left + dx);
            float bottom = Math.min(measuredHeight, mRect.bottom + dy);
            if (mRect.right - left < dp29) {
                return;
            }
            if (bottom - mRect.top < dp29) {
                return;
            }
            mRect.left = left;
            mRect.bottom = bottom;
        } else {
            float right = Math.min(measuredWidth, mRect.right + dx);
            float bottom = Math.min(measuredHeight, mRect.bottom + dy);
            if (right - mRect.left < dp29) {
                return;
            }
            if (bottom - mRect.top < dp29) {
                return;
            }
            mRect.right = right;
            mRect.bottom = bottom;
        }
        // Fixed-ratio types: the longer side is cut to the shorter one by moving an edge of the
        // dragged corner, so the opposite corner stays put. For example, a top-left drag giving
        // 240x200 sets left = right - 200. This only shrinks the rect, so it stays in bounds and
        // no side drops below dp29.
        if (mClipType == CLIP_SQUARE || mClipType == CLIP_CIRCLE || mClipType == CLIP_HEART) {
            if (currentStatus == STATUS_TOP_LEFT) {
                if (mRect.width() > mRect.height()) {
                    mRect.left = mRect.right - mRect.height();
                } else {
                    mRect.top = mRect.bottom - mRect.width();
                }
            } else if (currentStatus == STATUS_TOP_RIGHT) {
                if (mRect.width() > mRect.height()) {
                    mRect.right = mRect.left + mRect.height();
                } else {
                    mRect.top = mRect.bottom - mRect.width();
                }
                LogUtils.e(mRect + " , " + mRect.width() + " " + mRect.height());
            } else if (currentStatus == STATUS_BOTTOM_LEFT) {
                if (mRect.width() > mRect.height()) {
                    mRect.left = mRect.right - mRect.height();
                } else {
                    mRect.bottom = mRect.top + mRect.width();
                }
            } else {
                if (mRect.width() > mRect.height()) {
                    mRect.right = mRect.left + mRect.height();
                } else {
                    mRect.bottom = mRect.top + mRect.width();
                }
            }
        }
        setScaleRect();
        invalidate();
    }

    /**
     * Rebuilds the four hit areas, each extending dp60 inward from its corner of mRect.
     */
    public void setScaleRect() {
        topLeftScaleRect.set(mRect.left, mRect.top, mRect.left + dp60, mRect.top + dp60);
        topRightScaleRect.set(mRect.right - dp60, mRect.top, mRect.right, mRect.top + dp60);
        bottomLeftScaleRect.set(mRect.left, mRect.bottom - dp60, mRect.left + dp60, mRect.bottom);
        bottomRightScaleRect.set(mRect.right - dp60, mRect.bottom - dp60, mRect.right, mRect.bottom);
    }

    /**
     * Returns the internal RectF: callers see later drags, and writing to it moves the overlay
     * without refreshing the hit areas.
     */
    public RectF getCurRect() {
        return mRect;
    }

    /**
     * Resets any user adjustment to a centred square, even for the _CUSTOM types. For example,
     * with 1080x1920 and dp14 = 42: w = 996 and the rect is (42, 462, 1038, 1458). Called before
     * measure, the width is 0, so w is negative; onMeasure calls this again once the size is
     * known.
     */
    public void setClipType(int clipType) {
        this.mClipType = clipType;
        int w = measuredWidth - LiveModel.dp14 - LiveModel.dp14;
        mRect.set(LiveModel.dp14, measuredHeight / 2f - w / 2f, measuredWidth - LiveModel.dp14, measuredHeight / 2f + w / 2f);

        setScaleRect();
        invalidate();
    }

    public int getClipType() {
        return mClipType;
    }
}
