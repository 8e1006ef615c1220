/*
 * Draws a round shoot button and turns taps into photo or recording commands for an
 * IShootBtnViewListener. setType picks photo mode or TYPE_RECORD. In record mode, each tap passes
 * a login and record permission check and then toggles between recording and stopped. recordState
 * drives both the drawing and isRecord, while onMeasure derives the ring radii from the smaller
 * side for onDraw to paint.
 */
package com.elbetra.assistants.ui.shoot.shoot1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;
import com.zenbetix.common.manager.ActivityManager;

public class ShootBtnView1 extends View {

    public static final int TYPE_RECORD = 1;

    private int mType;
    private final Paint paint = new Paint();
    private float centerX;
    private float centerY;
    private float centerRadius;
    private float inRadius;
    private float outRadius;
    private int inColor = Color.WHITE;
    /**
     * 0 is idle, 1 recording and 2 stopped after a pause; state 2 resumes recording on the next
     * tap, and only isRecordComplete returns it to 0.
     */
    private int recordState = 0;

    private final int shootColor;
    private final int recordingColor;
    public IShootBtnViewListener listener;
    private final Bitmap recordBitmap;
    private Rect scrRect;
    private final RectF dstRectF;

    public ShootBtnView1(Context context) {
        this(context, null);
    }

    public ShootBtnView1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootBtnView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.reset();
        paint.setAntiAlias(true);
        shootColor = ColorUtils.getColor(R.color.color_ff4f5a);
        recordingColor = ColorUtils.getColor(R.color.color_ffdcde);
        inColor = shootColor;
        recordBitmap = ImageUtils.getBitmap(com.dramerix.elbetra.assistant.R.mipmap.shoot_record_btn);
        if (recordBitmap != null) {
            scrRect = new Rect(0, 0, recordBitmap.getWidth(), recordBitmap.getHeight());
        }
        dstRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();      //测量View的宽度
        int height = getMeasuredHeight();    //测量View的高度
        int l = Math.min(width, height);
        // Each ring is a twelfth of the smaller side thick: with 120 px, outRadius is 60,
        // centerRadius 50 and inRadius 40.
        float puffiness = l / 12.0f;
        outRadius = l / 2.0f;
        centerRadius = outRadius - puffiness;
        inRadius = outRadius - puffiness - puffiness;
        centerX = width / 2.0f;    //确定中心点x坐标的位置
        centerY = height / 2.0f;    //确定中心点y坐标的位置

        // The record icon is centred at its own bitmap size rather than scaled to the button.
        dstRectF.set((centerX - (scrRect.width() / 2.0f)), (centerY - scrRect.height() / 2.0f), (centerX + scrRect.width() / 2.0f), (centerY + scrRect.height() / 2.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, outRadius, paint);

        paint.setColor(inColor);
        canvas.drawCircle(centerX, centerY, centerRadius, paint);
        // In record mode the inner white disc is left out, and the icon shows only during state 1.
        if (mType == TYPE_RECORD) {
            if (recordState == 1 && recordBitmap != null) {
                canvas.drawBitmap(recordBitmap, scrRect, dstRectF, paint);
            }
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, inRadius, paint);
        }
    }

    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only when the finger moved no more than LiveModel.dp10 on each axis
                // between down and up.
                if (isPressed(downX, downY, x, y)) {
                    onClickView();
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps the view receiving the up event after a down.
        return true;
    }

    public void onClickView() {
        if (mType == TYPE_RECORD) {
            // The toggle runs only inside the callback after the permission check, using the state
            // at that moment.
            HomeModel.checkLoginRecordPermission(ActivityManager.getCur(), () -> {
                if (recordState == 1) {
                    onStopRecord();
                } else {
                    onStartRecord();
                }
            });
        } else {
            onTakePicture();
        }
    }

    public void isRecordComplete() {
        recordState = 0;
        inColor = shootColor;
        invalidate();
    }


    public void onStopRecord() {
        if (listener != null) {
            // The listener pauses first; state 2 keeps isRecord true between segments.
            listener.onPauseRecord();
        }
        recordState = 2;
        inColor = shootColor;
        invalidate();
    }

    public void onStartRecord() {
        // State and colour change before the listener is told, so the button shows recording while
        // the recorder is still starting.
        recordState = 1;
        inColor = recordingColor;
        invalidate();
        if (listener != null) {
            listener.onStartRecord();
        }
    }

    private void onTakePicture() {
        if (listener != null) {
            listener.onTakePicture();
        }
    }


    private boolean isPressed(float downX, float downY, float upX, float upY) {
        float x = Math.abs(upX - downX);
        float y = Math.abs(upY - downY);
        if (x > LiveModel.dp10 || y > LiveModel.dp10) {
            return false;
        } else {
            return true;
        }
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setListener(IShootBtnViewListener listener) {
        this.listener = listener;
    }

    public boolean isRecord() {
        // True for both the recording and the paused state.
        return recordState > 0;
    }

    /**
     * Record mode adds onStartRecord to the photo and pause callbacks of IShootBtnViewListener1.
     */
    public interface IShootBtnViewListener extends IShootBtnViewListener1 {
        void onStartRecord();
    }

    public interface IShootBtnViewListener1 {

        void onTakePicture();

        void onPauseRecord();
    }
}
