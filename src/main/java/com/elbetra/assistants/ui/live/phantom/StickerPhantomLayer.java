/*
 * Draws the latest bitmap frame for one phantom entity, using the entity's opacity, mirroring,
 * skew and vertical stretch. setData copies the entity's alpha values into the paints, initRect
 * fixes the target rectangle, and updateBitmap supplies frames. onDraw draws nothing until both a
 * bitmap and an entity are present. Each draw rebuilds the matrix from the entity, while scale and
 * translation are applied to the view itself rather than to the matrix.
 */
package com.elbetra.assistants.ui.live.phantom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.ui.live.filter.MyColorMatrix;
import com.dramerix.elbetra.assistant.R;

public class StickerPhantomLayer extends AppCompatImageView {

    private final PointF mPoint = new PointF(0f, 0f);
    /**
     * The target rectangle in view coordinates; mirror and skew pivots and the move offsets are
     * all measured from it.
     */
    private final RectF mRectF = new RectF();
    private PhantomEntity entity;
    private boolean isFrontCamera;
    private final Paint gradientPaintL;
    private Bitmap leftBitmap;

    private final Rect gradientRect;
    private final RectF gradientRectL;
    private final Paint gradientPaintT;
    private Bitmap topBitmap;
    private final RectF gradientRectT;

    private final Paint gradientPaintR;
    private Bitmap rightBitmap;
    private final RectF gradientRectR;

    private final Paint gradientPaintB;
    private Bitmap bottomBitmap;
    private final RectF gradientRectB;

    public StickerPhantomLayer(@NonNull Context context) {
        this(context, null);
    }

    public StickerPhantomLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerPhantomLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, including paint, run before this constructor body, so paint already
        // exists here.
        paint.setAntiAlias(true);//抗锯齿
        paintBlack = new Paint();
        paintBlack.setAntiAlias(true);//抗锯齿

        gradientPaintL = new Paint();
        gradientPaintL.setAntiAlias(true);//抗锯齿

        gradientPaintT = new Paint();
        gradientPaintT.setAntiAlias(true);//抗锯齿

        gradientPaintR = new Paint();
        gradientPaintR.setAntiAlias(true);//抗锯齿

        gradientPaintB = new Paint();
        gradientPaintB.setAntiAlias(true);//抗锯齿

        //设置颜色饱和度
        MyColorMatrix colorMatrix = new MyColorMatrix();
        // Non-origin frames are drawn with paintBlack, so this filter affects only them.
        colorMatrix.setSaturation(1f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paintBlack.setColorFilter(colorMatrixColorFilter);

        leftBitmap = ImageUtils.getBitmap(R.drawable.shape_linear_1);
        topBitmap = ImageUtils.getBitmap(R.drawable.shape_linear_2);
        rightBitmap = ImageUtils.getBitmap(R.drawable.shape_linear_3);
        bottomBitmap = ImageUtils.getBitmap(R.drawable.shape_linear_4);

        gradientRect = new Rect();
        gradientRectL = new RectF();
        gradientRectT = new RectF();
        gradientRectR = new RectF();
        gradientRectB = new RectF();
        gradientRect.set(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    }

    private PorterDuffXfermode xfermode;

    /**
     * Returns the live rect, not a copy, so a caller that changes it also moves this layer's
     * pivots and offsets.
     */
    public RectF getCurRectInView() {
        return mRectF;
    }

    /**
     * Until this is called mRectF is empty and every pivot and offset is 0. The gradient rects use
     * the rect's own origin 0,0; for height 400, the top and bottom halves split at 200.
     */
    public void initRect(RectF rect) {
        mRectF.set(rect);
        mPoint.set(rect.left, rect.top);
        gradientRectL.set(0f, 0f, mRectF.centerX() / 2f, mRectF.height());
        gradientRectT.set(0f, 0f, mRectF.width(), mRectF.height() / 2f);
        gradientRectR.set(mRectF.centerX() / 2f, 0f, mRectF.width(), mRectF.height());
        gradientRectB.set(0f, mRectF.height() / 2f, mRectF.width(), mRectF.height());
    }

    /**
     * 更新位图并重绘
     */
    public void updateBitmap(Bitmap bitmap) {
        // A null frame is ignored so the last frame stays on screen; postInvalidate lets this be
        // called off the UI thread.
        if (bitmap == null) return;
        this.bitmap = bitmap;
        postInvalidate();
    }

    private Bitmap bitmap;

    Matrix matrix = new Matrix();
    private final Paint paint = new Paint();
    private final Paint paintBlack;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || entity == null) return;
        canvas.save();
        tranMatrix();
        // Origin entities use the plain paint and others the filtered paintBlack; both carry the
        // same alpha from setData.
        if (entity.isOrigin()) {
            canvas.drawBitmap(bitmap, matrix, paint);//原图
        } else {
            canvas.drawBitmap(bitmap, matrix, paintBlack);//分割
        }
        canvas.restore();
    }

    /**
     * Alpha and gradient values are copied only here, so later entity changes to them need another
     * setData, whereas scale, moves, mirrors and angles are reread on every draw.
     */
    public void setData(PhantomEntity entity) {
        this.entity = entity;
        isFrontCamera = entity.isFront();
        // Maps a 0 to 1 fraction onto 0 to 255, e.g. 0.5 gives 127.
        gradientPaintL.setAlpha((int)(entity.gradualL * 255f));
        gradientPaintT.setAlpha((int)(entity.gradualT * 255f));
        gradientPaintR.setAlpha((int)(entity.gradualR * 255f));
        gradientPaintB.setAlpha((int)(entity.gradualB * 255f));
        // Entity alpha works as transparency: 0 gives 255 (opaque), 0.25 gives 191, and 1 gives 0.
        int alpha = (int)((1 - entity.getAlpha()) * 255f);
        paint.setAlpha(alpha);
        paintBlack.setAlpha(alpha);
    }

    /**
     * 水平、垂直位移
     * 缩放
     * 水平、垂直倾斜角度
     * 水平镜像、垂直镜像
     */
    private void tranMatrix() {
        // Reset on each draw so transforms never pile up across frames.
        matrix.reset();
        // Horizontal distance from the rect center to the view center; the view scales around its
        // pivot, by default its center, so this distance times (1 - scale) is the shift added
        // below.
        float tX = getWidth() / 2f - mRectF.centerX();

        // Scale is set on the whole view, not the matrix, so it also scales whatever super.onDraw
        // draws.
        setScaleX(entity.getScale());
        setScaleY(entity.getScale());
        if (entity.ishMirror()) {
            matrix.postScale(-1, 1, mRectF.centerX(), mRectF.centerY());
            // Mirroring around centerX leaves the rect where it is, so the scale compensation is
            // the same as unmirrored. Example: view width 1000, centerX 300 gives a base of 200.
            // At scale 1.5 that is 200*(1-1.5) = -100, before adding hMove*width.
            tX = tX * (1f - entity.getScale())  //缩放补偿
                    + entity.gethMove() * mRectF.width();//位移
        } else {
            tX = tX * (1f - entity.getScale())  //缩放补偿
                    + entity.gethMove() * mRectF.width();//位移
        }
        // vMove is a fraction of the rect height: 0.1 with height 400 moves the view down 40 px,
        // with no vertical scale compensation.
        float tY = entity.getvMove() * mRectF.height();//位移
        setTranslationX(tX);
        setTranslationY(tY);

        if (entity.isvMirror()) {
            matrix.postScale(1, -1, mRectF.centerX(), mRectF.centerY());
        }

        // postSkew takes a skew factor, not degrees, pivoted at the bottom-left so the bottom edge
        // stays put: factor 0.5 shifts a point 100 px above that edge 50 px to the left.
        matrix.postSkew(entity.getFhAngle(), 0, mRectF.left, mRectF.bottom);//水平倾斜
        // fvAngle acts as a vertical scale about the same bottom-left pivot, applied after mirror
        // and skew: 1 leaves the height unchanged, 0.5 halves it toward the bottom edge.
        matrix.postScale(1, entity.getFvAngle(), mRectF.left, mRectF.bottom);//垂直倾斜
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    /**
     * False when no entity has been set; otherwise the ids are compared with equals.
     */
    public boolean checkPhantom(String phantomId) {
        return entity != null && entity.getPhantomId().equals(phantomId);
    }

}
