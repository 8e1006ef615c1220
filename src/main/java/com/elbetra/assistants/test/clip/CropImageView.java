/*
 * Shows a bitmap scaled to fit and centered in the view, dims everything outside a crop rectangle,
 * and returns the bitmap pixels under that rectangle on request. Setup needs both a bitmap and a
 * measured size, so setImageBitmap and onSizeChanged both try to run setupBitmapAndCropRect,
 * whichever comes last succeeds. That method builds the fit-center matrix, its inverse, and a crop
 * rect covering 80% of the shown image. onDraw dims the whole image, then redraws it undimmed
 * inside the crop rect. getCroppedImage maps the crop rect back through the inverse matrix into
 * bitmap pixels.
 */
package com.elbetra.assistants.test.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 图片裁剪自定义View
 * 居中显示图片并绘制裁剪框
 */
public class CropImageView extends View {

    // 裁剪框和图片值
    private RectF mCropRect = new RectF();
    /**
     * Screen-space rectangle covered by the scaled bitmap; the initial crop rect is derived from
     * its center and size.
     */
    private RectF mBitmapRect = new RectF();
    private Bitmap mOriginalBitmap;
    /**
     * Maps bitmap pixels to view coordinates; identity until setupBitmapAndCropRect runs, and
     * onDraw draws with it either way.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Maps view coordinates back to bitmap pixels for getCroppedImage.
     */
    private Matrix mInverseMatrix = new Matrix();

    // 绘制相关
    private Paint mMaskPaint;
    private Paint mBorderPaint;
    private Paint mClearPaint;
    
    // 初始化状态
    private boolean mIsFirstDraw = true;
    /**
     * Cached from onSizeChanged and 0 before the first layout, which setImageBitmap checks to
     * decide whether setup can run yet.
     */
    private int mViewWidth, mViewHeight;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        // A software layer gives the view its own buffer, which the CLEAR paint in onDraw erases
        // inside the crop rect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    private void initPaints() {
        // 遮罩层画笔（半透明黑色）
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 0xAA is 170 of 255, about two-thirds opaque.
        mMaskPaint.setColor(0xAA000000);

        // 清除层画笔（用于裁剪区域）
        mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes covered pixels fully transparent, removing the dim layer inside the crop
        // rect before the image is redrawn there.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 边框画笔
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;

        // 如果设置了图片，在这里完成初始化
        if (mOriginalBitmap != null && mIsFirstDraw) {
            setupBitmapAndCropRect();
            mIsFirstDraw = false;
        }
    }

    private void setupBitmapAndCropRect() {
        // 计算图片适合View的缩放比例
        float viewWidth = mViewWidth;
        float viewHeight = mViewHeight;
        float bitmapWidth = mOriginalBitmap.getWidth();
        float bitmapHeight = mOriginalBitmap.getHeight();

        // Example: view 1000x800, bitmap 2000x1000 gives scale min(0.5, 0.8) = 0.5, a 1000x500
        // image, dx 0 and dy 150.
        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
        float dx = (viewWidth - bitmapWidth * scale) / 2;
        float dy = (viewHeight - bitmapHeight * scale) / 2;

        // 设置图片显示区域
        mBitmapRect.set(dx, dy, dx + bitmapWidth * scale, dy + bitmapHeight * scale);

        // 初始化裁剪框（居中，80%的图片大小）
        float cropWidth = mBitmapRect.width() * 0.8f;
        float cropHeight = mBitmapRect.height() * 0.8f;
        float cropLeft = mBitmapRect.centerX() - cropWidth / 2;
        float cropTop = mBitmapRect.centerY() - cropHeight / 2;
        mCropRect.set(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight);

        // 创建变换矩阵
        mMatrix.setScale(scale, scale);
        // Translating after scaling keeps dx and dy in view pixels rather than scaled ones.
        mMatrix.postTranslate(dx, dy);

        // 创建逆矩阵用于裁剪坐标计算
        mMatrix.invert(mInverseMatrix);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mOriginalBitmap == null) return;

        // 绘制图片
        canvas.drawBitmap(mOriginalBitmap, mMatrix, null);

        // 绘制半透明遮罩
        canvas.drawRect(0, 0, mViewWidth, mViewHeight, mMaskPaint);

        // 清除裁剪区域
        canvas.drawRect(mCropRect, mClearPaint);
        canvas.save();
        // Clipping makes the second drawBitmap restore the undimmed image only inside the crop
        // rect.
        canvas.clipRect(mCropRect);
        canvas.drawBitmap(mOriginalBitmap, mMatrix, null);
        canvas.restore();

        // 绘制边框
        canvas.drawRect(mCropRect, mBorderPaint);

        // 绘制角落手柄
        drawCorners(canvas);
    }

    private void drawCorners(Canvas canvas) {
        float cornerLength = 40;
        // Half the stroke width (2 px for width 4) shifts each corner line onto the outer half of
        // the border stroke.
        float offset = mBorderPaint.getStrokeWidth() / 2;

        // 左上角
        canvas.drawLine(mCropRect.left - offset, mCropRect.top, mCropRect.left - offset, mCropRect.top + cornerLength, mBorderPaint);
        canvas.drawLine(mCropRect.left, mCropRect.top - offset, mCropRect.left + cornerLength, mCropRect.top - offset, mBorderPaint);

    }

    public void setImageBitmap(Bitmap bitmap) {
        mOriginalBitmap = bitmap;
        // Reset so onSizeChanged runs setup if the view has not been measured yet.
        mIsFirstDraw = true;

        // 如果View已测量，立即进行初始化
        if (mViewWidth > 0 && mViewHeight > 0) {
            setupBitmapAndCropRect();
        }
    }

    /**
     * 获取裁剪后的图片
     */
    public Bitmap getCroppedImage() {
        if (mOriginalBitmap == null) return null;

        // 将裁剪框坐标转换到原始图片坐标系
        RectF originalCropRect = new RectF(mCropRect);
        // Example: crop (100,200,900,600) with scale 0.5 and dy 150 maps to (200,100,1800,900) in
        // bitmap pixels.
        mInverseMatrix.mapRect(originalCropRect);

        // 确保裁剪区域在图片范围内
        originalCropRect.left = Math.max(originalCropRect.left, 0);
        originalCropRect.top = Math.max(originalCropRect.top, 0);
        originalCropRect.right = Math.min(originalCropRect.right, mOriginalBitmap.getWidth());
        originalCropRect.bottom = Math.min(originalCropRect.bottom, mOriginalBitmap.getHeight());

        // The int casts drop the fractional part of each coordinate and size.
        return Bitmap.createBitmap(mOriginalBitmap,
                (int)originalCropRect.left,
                (int)originalCropRect.top,
                (int)originalCropRect.width(),
                (int)originalCropRect.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch event without moving the crop rect.
        return true;
    }
}
