/*
 * Shows a source bitmap scaled to fit and centered, and applies a shape mask (circle, rectangle,
 * oval, heart or star) that the user can drag and pinch-scale. updateMaskPath rebuilds mMaskPath
 * from the type, center and base size times mScale, and sets the paint's blur from the feather
 * value; setters, size changes, drags and pinches all call it and then invalidate. onDraw draws
 * the bitmap into an offscreen layer and draws the path over it with a DST_IN paint before
 * compositing the layer. onTouchEvent feeds a ScaleGestureDetector and, when no pinch is in
 * progress, moves the mask center by the active pointer's deltas, kept inside the view.
 * getEditedImage renders the view into a new bitmap.
 */
package com.elbetra.assistants.test.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

public class ImageMaskView extends View {

    // 可选的形状蒙版
    public enum MaskType {
        CIRCLE, RECTANGLE, OVAL, HEART, STAR
    }

    private Paint mMaskPaint;         // 蒙版绘制画笔
    private Paint mEraserPaint;       // 擦除画笔
    private Path mMaskPath;          // 蒙版路径
    private Bitmap mSourceBitmap;    // 源图片
    private Matrix mMatrix;          // 图像变换矩阵

    // 蒙版状态
    private MaskType mMaskType = MaskType.CIRCLE;
    /**
     * Blur radius in pixels for the mask edge; zero or less turns the blur off.
     */
    private float mMaskFeather = 20f;
    /**
     * Base diameter or side length before mScale is applied.
     */
    private float mMaskSize = 300f;
    private float mMaskX, mMaskY;    // 蒙版中心坐标

    // 触摸交互
    private float mLastTouchX, mLastTouchY;
    /**
     * Pointer whose movement drags the mask; INVALID_POINTER when no finger is down.
     */
    private int mActivePointerId = INVALID_POINTER;
    private static final int INVALID_POINTER = -1;

    // 缩放手势检测
    private ScaleGestureDetector mScaleDetector;
    /**
     * Pinch multiplier on mMaskSize, kept between 0.3 and 3.0 in onScale.
     */
    private float mScale = 1f;

    // 模式控制
    private boolean mIsMaskMovable = true;

    public ImageMaskView(Context context) {
        super(context);
        init(null);
    }

    public ImageMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ImageMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mMaskPath = new Path();
        mMatrix = new Matrix();
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // 初始化蒙版画笔
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setColor(Color.BLACK);
        // DST_IN scales destination alpha by source alpha where the path draws; only the black
        // color's alpha matters.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // 初始化擦除画笔
        mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEraserPaint.setStyle(Paint.Style.FILL);
        mEraserPaint.setColor(Color.TRANSPARENT);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 初始化蒙版位置
        mMaskX = getWidth() / 2f;
        mMaskY = getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 初始化蒙版位置
        mMaskX = w / 2f;
        mMaskY = h / 2f;
        updateMaskPath();
    }

    private void updateMaskPath() {
        mMaskPath.reset();
        // Example: size 300 and mScale 1.5 give 450, so a circle of radius 225.
        float maskSize = mMaskSize * mScale;

        switch (mMaskType) {
            case CIRCLE:
                mMaskPath.addCircle(mMaskX, mMaskY, maskSize / 2, Path.Direction.CW);
                break;
            case RECTANGLE:
                mMaskPath.addRect(
                        mMaskX - maskSize / 2, mMaskY - maskSize / 2,
                        mMaskX + maskSize / 2, mMaskY + maskSize / 2,
                        Path.Direction.CW);
                break;
            case OVAL:
                // The 0.7 factor shortens the bottom half: for size 300 the oval reaches 150 above
                // center but 105 below, so it is 300 wide and 255 tall.
                mMaskPath.addOval(
                        mMaskX - maskSize / 2, mMaskY - maskSize / 2,
                        mMaskX + maskSize / 2, mMaskY + maskSize * 0.7f / 2,
                        Path.Direction.CW);
                break;
            case HEART:
                drawHeartPath(maskSize);
                break;
            case STAR:
                drawStarPath(maskSize);
                break;
        }

        // 应用羽化效果
        if (mMaskFeather > 0) {
            // A fresh filter each rebuild; NORMAL blurs both sides of the outline by mMaskFeather
            // pixels.
            mMaskPaint.setMaskFilter(new BlurMaskFilter(mMaskFeather, BlurMaskFilter.Blur.NORMAL));
        } else {
            mMaskPaint.setMaskFilter(null);
        }
    }

    // 绘制心形路径
    private void drawHeartPath(float size) {
        // Example: size 300 gives radius 75; the outline starts 60 px above center and both curves
        // meet at the point 75 px below.
        float radius = size / 4f;

        mMaskPath.moveTo(mMaskX, mMaskY - radius * 0.8f);
        mMaskPath.cubicTo(
                mMaskX + radius, mMaskY - radius * 2,
                mMaskX + radius * 2, mMaskY - radius * 0.5f,
                mMaskX, mMaskY + radius
        );
        mMaskPath.cubicTo(
                mMaskX - radius * 2, mMaskY - radius * 0.5f,
                mMaskX - radius, mMaskY - radius * 2,
                mMaskX, mMaskY - radius * 0.8f);
        mMaskPath.close();
    }

    // 绘制星形路径
    private void drawStarPath(float size) {
        // Example: size 300 gives outer radius 150 and inner radius 60.
        float radius = size / 2f;
        float innerRadius = radius / 2.5f;
        // Ten vertices 36 degrees apart; even indices are outer points, odd ones inner.
        float angle = (float) (Math.PI * 2 / 10);

        // Vertex 0 is the top outer point; the loop adds the other nine and close() joins back to
        // it.
        mMaskPath.moveTo(mMaskX, mMaskY - radius);

        for (int i = 1; i < 10; i++) {
            float r = (i % 2 == 0) ? radius : innerRadius;
            float x = (float) (mMaskX + r * Math.sin(i * angle));
            float y = (float) (mMaskY - r * Math.cos(i * angle));
            mMaskPath.lineTo(x, y);
        }
        mMaskPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mSourceBitmap == null) return;

        // 创建新的图层用于离屏渲染
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 绘制图片
        float scale = Math.min((float) getWidth() / mSourceBitmap.getWidth(), (float) getHeight() / mSourceBitmap.getHeight());
        float dx = (getWidth() - mSourceBitmap.getWidth() * scale) / 2;
        float dy = (getHeight() - mSourceBitmap.getHeight() * scale) / 2;

        // Reset first because the matrix field is reused across frames.
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(mSourceBitmap, mMatrix, null);

        // 应用蒙版
        canvas.drawPath(mMaskPath, mMaskPaint);

        // Composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(saveCount);
    }

    // 设置源图片
    public void setSourceImage(Bitmap bitmap) {
        // The mask path does not depend on the bitmap, so only a redraw is needed.
        mSourceBitmap = bitmap;
        invalidate();
    }

    // 设置蒙版形状
    public void setMaskType(MaskType maskType) {
        mMaskType = maskType;
        updateMaskPath();
        invalidate();
    }

    // 设置蒙版羽化程度
    public void setMaskFeather(float feather) {
        mMaskFeather = feather;
        updateMaskPath();
        invalidate();
    }

    // 设置蒙版大小
    public void setMaskSize(float size) {
        mMaskSize = size;
        updateMaskPath();
        invalidate();
    }

    // 获取编辑后的图片
    public Bitmap getEditedImage() {
        if (mSourceBitmap == null) return null;

        // Draws the whole view, background included, at its current size; createBitmap rejects a
        // zero width or height.
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        draw(canvas);
        return result;
    }

    // 缩放手势监听器
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Factors multiply across scale events; e.g. 2.8 times 1.2 is 3.36, clamped to 3.0.
            mScale *= detector.getScaleFactor();
            mScale = Math.max(0.3f, Math.min(mScale, 3.0f));
            updateMaskPath();
            invalidate();
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets the view decline the gesture stream entirely.
        if (!mIsMaskMovable) return false;

        // Every event goes to the scale detector first so isInProgress reflects this event.
        mScaleDetector.onTouchEvent(ev);

        final int action = ev.getAction();
        // Masking strips the pointer index bits so ACTION_POINTER_UP matches its case.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final float x = ev.getX();
                final float y = ev.getY();
                mLastTouchX = x;
                mLastTouchY = y;
                mActivePointerId = ev.getPointerId(0);
                break;

            case MotionEvent.ACTION_MOVE:
                // During a pinch only the last-touch position is refreshed, so dragging after the
                // pinch starts from where the finger is.
                if (!mScaleDetector.isInProgress()) {
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    final float xMove = ev.getX(pointerIndex);
                    final float yMove = ev.getY(pointerIndex);

                    // 计算移动距离
                    final float dx = xMove - mLastTouchX;
                    final float dy = yMove - mLastTouchY;

                    // 更新蒙版位置
                    mMaskX += dx;
                    mMaskY += dy;

                    // 边界限制
                    mMaskX = Math.max(mMaskSize * mScale / 2, Math.min(mMaskX, getWidth() - mMaskSize * mScale / 2));
                    mMaskY = Math.max(mMaskSize * mScale / 2, Math.min(mMaskY, getHeight() - mMaskSize * mScale / 2));
                    updateMaskPath();
                    invalidate();

                    mLastTouchX = xMove;
                    mLastTouchY = yMove;
                } else {
                    mLastTouchX = ev.getX(ev.findPointerIndex(mActivePointerId));
                    mLastTouchY = ev.getY(ev.findPointerIndex(mActivePointerId));
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Extracts the index of the pointer that was lifted.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // 新的主触点索引
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
        }

        return true;
    }

    // 切换手势模式
    public void setMaskMovable(boolean maskMovable) {
        // Only stores the flag; checked at the start of each onTouchEvent.
        mIsMaskMovable = maskMovable;
    }

}
