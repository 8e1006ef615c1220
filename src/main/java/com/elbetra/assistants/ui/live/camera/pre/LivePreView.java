/*
 * Floating view that shows a rounded live camera preview with an optional decoration drawable on
 * top, and that can be dragged, pinch-scaled or moved by remote commands. Frames enter the shared
 * LivePreModel queue through addData only while isDraw is set. startPreview sets that flag and
 * starts a worker that polls frames, rotates them and mirrors front-camera ones, converts them to
 * RGBA with RenderScript, clips them into a rounded bitmap and requests a redraw. Placement lives
 * in view translation and scale, mirrored in mRectF and mScaleRectF, clamped to the LiveModel live
 * area. onDestory stops the worker and releases RenderScript.
 */
package com.elbetra.assistants.ui.live.camera.pre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.Nv21ToBitmap;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.model.RemoteTouchBean;
import com.maning.updatelibrary.http.FileProgressCallback;
import com.dramerix.elbetra.assistant.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.droidsonroids.gif.GifDrawable;

public class LivePreView extends View {
    private BaseLSOActivity mAct;
    private final Paint mPaint;
    private LayerEntity entity;
    private RectF mRectF = new RectF();
    private RectF mScaleRectF = new RectF();
    /**
     * STATUS_MOVE is a one-finger drag and STATUS_POINT_MOVE a two-finger pinch;
     * ACTION_POINTER_DOWN switches to the pinch.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_MOVE = 1;
    private static final int STATUS_POINT_MOVE = 4;
    private int currentStatus;
    private float downX;
    private float downY;
    private int onTouchState = 0;
    private Disposable disposable;
    private boolean isShow;

    private RectF mDstRect = new RectF();
    private RectF mRingDstRect = new RectF();
    private Rect mSrcRect;
    /**
     * Frame size used for the RGBA output, originBitmap and mSrcRect until init replaces it.
     */
    private int width = 720;
    private int height = 1280;
    private final RenderScript rs;
    private final ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    /**
     * Holds the rotated frame that is handed to the RGBA conversion.
     */
    private byte[] dst;
    private Allocation in;
    private Allocation out;
    private Type.Builder yuvType, rgbaType;
    private Bitmap originBitmap, bitmap, frontBitmap;
    private Drawable frontDrawable;
    private Canvas canvas;
    private Paint roundPaint;
    private RectF roundRectF;
    private final Rect mFrontSrcRect;
    private float mAngle;
    /**
     * Gates addData, the worker loop and both draw methods; clearing it makes the worker exit
     * after its current frame.
     */
    private AtomicBoolean isDraw = new AtomicBoolean();
    /**
     * Held by the worker for its whole run and by onDestory while it destroys the RenderScript
     * objects, so they are not destroyed in the middle of a conversion.
     */
    private final Object frameLock = new Object();
    /**
     * Each checkDrawData call replaces this, so an older worker's loop ends at its next check; the
     * new worker waits on frameLock until the older one has left it.
     */
    private volatile Thread workerThread;
    private float mScale = 1.0f;
    /**
     * dp6 is the inset of the frame inside the view (half on each side), dp16 and dp18 the default
     * position, radius the 40dp corner radius in pixels.
     */
    private int dp6;
    private final int dp16;
    private final int dp18;
    private final int radius;
    private final AtomicBoolean isLoadComplete = new AtomicBoolean();
    private boolean isInitPositon = false;

    public LivePreView(Context context) {
        this(context, null, 0);
    }

    /**
     * The context is cast to BaseLSOActivity, so any other context throws ClassCastException here.
     */
    public LivePreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAct = (BaseLSOActivity) context;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);

        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);

        dp6 = SizeUtils.dp2px(6);
        dp16 = SizeUtils.dp2px(16);
        dp18 = SizeUtils.dp2px(18);

        // The RenderScript context and YUV intrinsic are created once per view and are released
        // only in onDestory.
        rs = RenderScript.create(context);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        // The decoration bitmap's size only seeds mFrontSrcRect; onMeasure later sets that rect to
        // the view's size.
        frontBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.live_pre_small_window);
        mFrontSrcRect = new Rect(0, 0, width, height);
        if (frontBitmap != null) {
            mFrontSrcRect.set(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());
        }
        mSrcRect = new Rect(0, 0, width, height);
        mRingDstRect = new RectF(0, 0, width, height);
        mDstRect = new RectF(0, 0, width, height);

        radius = SizeUtils.dp2px(40);
    }


    /**
     * Clearing yuvType and originBitmap makes the next nv21ToBitmap1 call rebuild the allocations
     * and bitmap for the new w by h size.
     */
    public void init(int w, int h) {
        width = w;
        height = h;
        mSrcRect.set(0, 0, width, height);
        yuvType = null;
        originBitmap = null;
        LogUtils.e("width " + width + " , height " + height);
    }


    /**
     * Resets the scaled rect to the new rect and drops the rendered frame and decoration, so
     * nothing is drawn until a new frame arrives and initData loads a decoration again;
     * requestLayout leads to onMeasure, which places the view at this rect.
     */
    public void initRect(RectF rectF) {
        mRectF.set(rectF);
        LogUtils.e("initRect rect " + mRectF.centerX() + " , " + mRectF.centerY() + " , " + mRectF.width() + " , " + mRectF.height());
        isLoadComplete.set(false);
        bitmap = null;
        frontDrawable = null;
        mScaleRectF.set(mRectF);
        LiveModel.getToggleConfig().setPreRect(rectF);
        requestLayout();
    }

    /**
     * Frames offered while drawing is off are discarded before they reach the queue.
     */
    public void addData(byte[] nv21, boolean isFront) {
        if (!isDraw.get()) {
            return;
        }
        LivePreModel.addData(nv21, isFront);
    }

    public void startPreview(boolean isPre) {
        startPreview(isPre, null);
    }

    /**
     * Passing false also empties the shared queue; passing true again starts a new worker that
     * supersedes the running one.
     */
    public void startPreview(boolean isPre, Runnable runnable) {
        isDraw.set(isPre);
        LivePreModel.setPreView(isPre);
        closeCallback = runnable;
        checkDrawData();
    }

    private void checkDrawData() {
        if (!isDraw.get()) {
            return;
        }
        Thread thread = new Thread("lm_live_pre") {
            @Override
            public void run() {
                // Runs until isDraw is cleared or a newer worker takes over, polling the queue again
                // at once when it is empty.
                synchronized (frameLock) {
                while (isDraw.get() && workerThread == this) {
                    byte[] nv21 = LivePreModel.poll();
                    if (nv21 == null) {
                        continue;
                    }
                    // dst is sized from the frame's length and reused while that length stays the same.
                    if (dst == null || dst.length != nv21.length) {
                        dst = new byte[nv21.length];
                    }
                    System.currentTimeMillis();
                    try {
                        // Front-camera frames are mirrored and then rotated 270, others rotated
                        // 90; both calls pass height before width, and the result is converted as
                        // a width by height frame.
                        if (LivePreModel.isFrontCamera()) {
                            nv21 = Nv21ToBitmap.reverseNV21X(nv21, height, width);
                            Nv21ToBitmap.rotateNV21_270(nv21, dst, height, width);
                        } else {
                            Nv21ToBitmap.rotateNV21_90(nv21, dst, height, width);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    nv21ToBitmap1(dst, width, height);
                    // The rounding runs on this worker, so the redraw is requested with
                    // postInvalidate.
                    drawRect(radius);
                    postInvalidate();
                }
                }
            }
        };
        // Assigned before start so the new thread sees itself as the current worker on its first
        // check.
        workerThread = thread;
        thread.start();
    }

    /**
     * The decoration is cached in DIR_WIDGET under a name taken from its URL; when the file is
     * absent it is downloaded and loaded from the download's success callback.
     */
    public void initData(LayerEntity entity) {
        this.entity = entity;
        String url = entity.getPath();
        File file = FileConfig.createFile(FileConfig.DIR_WIDGET, FileConfig.getFileName(url));
        if (file.exists()) {
            loadFrontDrawable(file.getPath());
        } else {
            DownloadHelper.get().down(file.getPath(), url, "", new FileProgressCallback() {
                @Override
                public void onSuccess(String path) {
                    loadFrontDrawable(file.getPath());
                }
            });
        }
    }

    /**
     * A GIF that fails to open leaves frontDrawable as it was; a null result from createFromPath
     * means no decoration is drawn.
     */
    private void loadFrontDrawable(String path) {
        if (FileConfig.isGIF(path)) {
            try {
                frontDrawable = new GifDrawable(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            frontDrawable = Drawable.createFromPath(path);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // The frame fills the view inset by dp6/2 on each side; for a 300 by 400 view with dp6 of
        // 18px the frame lands in 9,9 to 291,391, while the decoration covers the whole view.
        mDstRect.set(0, 0, w, h);
        mRingDstRect.set(dp6 / 2, dp6 / 2, w - dp6 / 2, h - dp6 / 2);
        mFrontSrcRect.set(0, 0, w, h);
        // Translation is reset to 0 so that initXY's relative offset acts as an absolute position:
        // mRectF's top-left when an entity is set, otherwise dp16, dp18.
        setTranslationX(0);
        setTranslationY(0);
        if (entity != null) {
            initXY(mRectF.left, mRectF.top);
        } else {
            initXY(dp16, dp18);
        }
    }

    /**
     * Adds the offset to the current translation and clamps it to the live area using the unscaled
     * size. Example: live width 1080, view width 300, translation 900, offset 100 gives 1000,
     * clamped to 780. The right clamp runs before the left and the top before the bottom, so an
     * oversized view ends at x 0 but at a negative y. mRectF then follows, and the current scale
     * is reapplied to refresh mScaleRectF.
     */
    private void initXY(float x, float y) {
        x = getTranslationX() + x;
        y = getTranslationY() + y;
        if (x > LiveModel.sLiveWidth - mDstRect.width()) {
            x = LiveModel.sLiveWidth - mDstRect.width();
        }
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        if (y > LiveModel.sLiveHeight - mDstRect.height()) {
            y = LiveModel.sLiveHeight - mDstRect.height();
        }
        setTranslationX(x);
        setTranslationY(y);
        mRectF.offsetTo(x, y);
        setScale(getScaleX());
    }

    /**
     * oldDistance and downScale are taken when the second finger lands; totchScale is the previous
     * smoothed pinch factor.
     */
    private float oldDistance;
    private float downScale = 1f;
    private float totchScale = 1f;
    /**
     * Shared by move and scale commands: any command whose toggle is not 1 clears it and stops
     * whichever repetition is running.
     */
    private final AtomicBoolean isFastClickMove = new AtomicBoolean(false);

    /**
     * The view scales about its pivot while mScaleRectF is mRectF grown evenly on each side.
     * Example: a 200 by 100 rect at scale 1.5 gives changeWidth 50 and changeHeight 25, so 300 by
     * 150 with the same center.
     */
    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        mScaleRectF.set(mRectF);
        float changeWidth = (mScaleRectF.width() * scale - mRectF.width()) / 2;
        float changeHeight = (mScaleRectF.height() * scale - mRectF.height()) / 2;
        mScaleRectF.left -= changeWidth;
        mScaleRectF.right += changeWidth;
        mScaleRectF.top -= changeHeight;
        mScaleRectF.bottom += changeHeight;
        LogUtils.e("setScale2 " + mScaleRectF.centerX() + ", " + mScaleRectF.centerY() + " , " + mScaleRectF.width() + " , " + mScaleRectF.height() + " , " + scale);
    }

    /**
     * 计算触屏距离
     *
     * @param event MotionEvent对象
     * @return 控件上两个手指间的距离
     */
    protected float calculateDistance(@Nullable MotionEvent event) {
        // Returns 0 when fewer than two pointers are down.
        if (event != null && event.getPointerCount() >= 2) {
            return calculateDistance(event.getX(0), event.getY(0),
                    event.getX(1), event.getY(1));
        }
        return 0f;
    }

    /**
     * 计算手指接触屏幕点之间的距离
     *
     * @param x1 第一个手指接触点x坐标
     * @param y1 第一个手指接触点y坐标
     * @param x2 第二个手指接触点x坐标
     * @param y2 第二个手指接触点y坐标
     * @return 两点之间的距离
     */
    protected float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Allocations are built once until init clears yuvType: the input as a byte array of the
     * frame's length, the output as a width by height RGBA image. ScriptIntrinsicYuvToRGB reads
     * the input as NV21. A conversion that throws is only printed, and originBitmap keeps its
     * previous contents.
     */
    public void nv21ToBitmap1(byte[] nv21, int width, int height) {
        if (yuvType == null) {
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);
            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
        }
        if (originBitmap == null) {
            originBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        try {
            if (in != null) {
                in.copyFrom(nv21);
                yuvToRgbIntrinsic.setInput(in);
                yuvToRgbIntrinsic.forEach(out);
                out.copyTo(originBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * roundRectF and bitmap are sized from originBitmap. Corners outside the rounded
     * rect are never painted and stay transparent.
     */
    public void drawRect(int radius) {
        if (originBitmap == null) {
            return;
        }
        if (roundRectF == null || roundRectF.width() != originBitmap.getWidth() || roundRectF.height() != originBitmap.getHeight()) {
            roundRectF = new RectF(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        }
        if (bitmap == null || bitmap.getWidth() != (int) roundRectF.width() || bitmap.getHeight() != (int) roundRectF.height()) {
            bitmap = Bitmap.createBitmap((int) roundRectF.width(), (int) roundRectF.height(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        // The shader is rebuilt from originBitmap on every frame, and CLAMP only matters at the
        // edges, since the rect matches the bitmap.
        roundPaint.setShader(new BitmapShader(originBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(roundRectF, radius, radius, roundPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDraw.get() && bitmap != null) {
            // The whole frame is scaled from mSrcRect into the inset rect, then the decoration is
            // drawn over the full view.
            canvas.drawBitmap(bitmap, mSrcRect, mRingDstRect, mPaint);
            if (frontDrawable != null) {
                frontDrawable.setBounds(mFrontSrcRect);
                frontDrawable.draw(canvas);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isDraw.get() && bitmap != null) {
            // Draws the same frame and decoration before any children are drawn.
            canvas.drawBitmap(bitmap, mSrcRect, mRingDstRect, mPaint);
            if (frontDrawable != null) {
                frontDrawable.setBounds(mFrontSrcRect);
                frontDrawable.draw(canvas);
            }
        }
        super.dispatchDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            // The start point is kept in view-local coordinates.
            case MotionEvent.ACTION_DOWN:
                currentStatus = STATUS_IDLE;
                downX = x;
                downY = y;
                currentStatus = STATUS_MOVE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                currentStatus = STATUS_POINT_MOVE;
                oldDistance = calculateDistance(event);
                downScale = getScaleX();
                totchScale = 1f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStatus == STATUS_MOVE) {
                    // Event coordinates are relative to the view, which moves with its
                    // translation, so shifting by the finger's offset from downX, downY each time
                    // keeps the grabbed point under the finger.
                    initXY(x - downX, y - downY);
                } else if (currentStatus == STATUS_POINT_MOVE) {
                    float newDistance = calculateDistance(event);
                    // Averages the raw ratio with the previous factor. Example: oldDistance 200
                    // and newDistance 300 give (1.5 + 1) / 2 = 1.25, and the next event at 300
                    // gives 1.375, nearing 1.5. A factor of exactly 1 or not above 0 leaves the
                    // scale unchanged.
                    float scale = (newDistance / oldDistance + totchScale) / 2f;
                    if (scale != 1 && scale > 0) {
                        float finalScale = downScale * scale;
                        setScale(finalScale);
                    }
                    totchScale = scale;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture; a remaining finger drags again only after a
                // new ACTION_DOWN.
                currentStatus = STATUS_IDLE;
                break;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    /**
     * For the step commands, a toggle of 1 starts a repetition every FAST_MOVE_TIME, and any other
     * toggle does one step and stops repetition.
     */
    public void controlMoveWidget(RemoteTouchBean bean) {
        switch (bean.control) {
            case 8: //上
                move(bean.toggle, 0, -LiveModel.step);
                break;
            case 9: //下
                move(bean.toggle, 0, LiveModel.step);
                break;
            case 6: //左
                move(bean.toggle, -LiveModel.step, 0);
                break;
            case 7: //右
                move(bean.toggle, LiveModel.step, 0);
                break;
            case 10: //左上
                move(bean.toggle, -LiveModel.step, -LiveModel.step);
                break;
            case 11: //右上
                move(bean.toggle, LiveModel.step, -LiveModel.step);
                break;
            case 12: //左下
                move(bean.toggle, -LiveModel.step, LiveModel.step);
                break;
            case 13: //右下
                move(bean.toggle, LiveModel.step, LiveModel.step);
                break;
            case 4://放大
                scaleSize(bean.toggle, true);
                break;
            case 5://缩小
                scaleSize(bean.toggle, false);
                break;
            case 35://widget 移动
                initXY(bean.moveX, bean.moveY);
                break;
            case 34://widget 缩放
                // Factors below 0.2 are ignored; others multiply the current scale.
                if (bean.scale < 0.2) {
                    return;
                }
                setScale(getScaleX() * bean.scale);
                break;
            case 3: //复位
                // Moves the scaled rect's center to LiveModel.centerPoint, subject to clamping,
                // then uses live width over the current scaled width as the absolute scale; 1080 /
                // 540 gives 2.0.
                float diffX = LiveModel.centerPoint.x - mScaleRectF.centerX();
                float diffY = LiveModel.centerPoint.y - mScaleRectF.centerY();
                initXY(diffX, diffY);
                float scale = LiveModel.sLiveWidth / mScaleRectF.width();
                LogUtils.e("CONTROL_RESET " + LiveModel.centerPoint + " , " + diffX + " , " + diffY + " , " + mRectF.centerX() + " , " + scale);
                setScale(scale);
                break;
        }
    }

    /**
     * Each step changes the scale by 5 percent of the current value, so 1.0 becomes 1.05 and then
     * 1.1025.
     */
    private void scaleSize(int toggle, boolean isAdd) {
        if (toggle == 1) {
            isFastClickMove.set(true);
            fastScaleSize(isAdd);
        } else {
            isFastClickMove.set(false);
            if (isAdd) {
                setScale(getScaleX() * 1.05f);
            } else {
                setScale(getScaleX() * 0.95f);
            }
        }
    }

    /**
     * Reschedules itself on the view's handler and checks the flag on every run, so clearing
     * isFastClickMove ends the chain at its next tick.
     */
    private void fastScaleSize(final boolean isAdd) {
        if (!isFastClickMove.get()) {
            return;
        }
        if (isAdd) {
            setScale(getScaleX() * 1.05f);
        } else {
            setScale(getScaleX() * 0.95f);
        }
        postDelayed(() -> {
            fastScaleSize(isAdd);
        }, LiveModel.FAST_MOVE_TIME);

    }

    private void move(int toggle, int x, int y) {
        if (toggle == 1) {
            isFastClickMove.set(true);
            moveFast(x, y);
        } else {
            isFastClickMove.set(false);
            initXY(x, y);
        }
    }

    /**
     * Same repeating pattern as fastScaleSize, moving by the step each FAST_MOVE_TIME.
     */
    private void moveFast(final int x, final int y) {
        if (!isFastClickMove.get()) {
            return;
        }
        initXY(x, y);
        postDelayed(() -> {
            moveFast(x, y);
        }, LiveModel.FAST_MOVE_TIME);
    }

    private Runnable closeCallback;

    /**
     * Saves the scaled rect as the preview rect, then clears isDraw so the worker leaves its loop
     * and frees frameLock before the allocations and RenderScript are destroyed under that lock.
     */
    public void onDestory() {
        LiveModel.getToggleConfig().setPreRect(mScaleRectF);
        isDraw.set(false);
        synchronized (frameLock) {
            if (in != null) {
                in.destroy();
            }
            if (out != null) {
                out.destroy();
            }
            yuvToRgbIntrinsic.destroy();
            rs.destroy();
        }
    }
}
