/*
 * Shows one editable text item, held in a CustomText. One finger on the text moves it; two fingers
 * inside it, or one finger on its zoom handle, rotate and scale it. Style setters pass values to
 * the CustomText and redraw. onDraw centers the item on its first draw and passes the ratio of
 * composition size to view size before painting. Hit tests rotate the item's boxes by its total
 * angle and count edge crossings. The chosen gesture stays in the static TEXT_ACTION until the
 * finger lifts.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bridatix.common.bean.TextInfo;

public class ArbitraryTextView extends View {

    /**
     * Static, so every instance of this view shares one gesture state; it holds one of the TEXT_
     * constants below.
     */
    public static int TEXT_ACTION;
    public final static int TEXT_MOVE = 1;
    public final static int TEXT_ROTATE_SCALE = 3;
    public final static int TEXT_ZOOM = 4;
    public final static int TEXT_NONE = 5;
    private float angle;
    private int distanceX;
    private int distanceY;
    /**
     * Angle in degrees and finger distance from the previous touch event. Each move compares
     * against them and then replaces them, so rotation and scaling are applied in small steps.
     */
    private float lastAngle = -1f;
    private float scaleRatio = 1f;
    private float lastSpace = -1f;
    private float space = -1f;
    private int lastX;
    private int lastY;
    CustomText customText;
    /**
     * Output size set by setCompSize; while it is 0, onDraw passes a ratio of 0.
     */
    float compWidth=0;
    float compHeight=0;

    public ArbitraryTextView(Context context) {
        super(context);
        customText=new CustomText();
        init();
    }

    public ArbitraryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customText=new CustomText();
        init();
    }

    public ArbitraryTextView(Context context,AttributeSet attrs, int defStyle){
        super(context, attrs,defStyle);
        customText=new CustomText();
        init();
    }

    private void init(){
    }

    public void loadTextInfo(TextInfo info){
        if(info==null){
            return;
        }
        customText.loadTextInfo(info);
        this.invalidate();
    }

    /**
     * 设置合成画面的宽高
     * @param width 宽度
     * @param height 高度
     */
    public void setCompSize(float width,float height){
        // A zero side is ignored, so a stored size never gives a zero ratio in onDraw.
        if (width==0 || height==0){
            return;
        }

        this.compWidth=width;
        this.compHeight=height;
        this.invalidate();
    }

    public void setShadowColor(int shadowColor) {
        if (customText!=null){
            customText.setShadowColor(shadowColor);
            this.invalidate();
        }
    }


    public void setTextColor(int color) {
        if (customText!=null){
            customText.setTextColor(color);
            this.invalidate();
        }
    }

    public void setBackGroundColor(int color) {
        if (customText!=null){
            customText.setBackgroundColor(color);
            this.invalidate();
        }
    }

    public void setBorderWidth(float width) {
        if (customText!=null){
            customText.setBorderStrokeWidth(width);
            this.invalidate();
        }
    }

    public void setBorderColor(int color) {
        if (customText!=null){
            customText.setBorderColor(color);
            this.invalidate();
        }
    }

    public void setTextAplha(int aplha) {
        if (customText!=null){
            customText.setTextAlpha(aplha);
            this.invalidate();
        }
    }

    public void setContent(String content) {
        if (customText!=null){
            customText.setContent(content);
            this.invalidate();
        }
    }

    /**
     * 回退到默认状态
     */
    public void reset(){
        if (customText!=null){
            customText.reset();
            this.invalidate();
        }
    }


    public Bitmap getTextBitmap(){
        return customText.getTextBitmap();
    }


    public TextInfo getTextInfo(){
        if (customText!=null){
            return customText.getTextInfo();
        }
        return null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero coordinate means the item has not been placed yet, so it is centered; in a 1080
        // by 1920 view that is (540, 960).
        if (customText.getCenterY()==0 || customText.getCenterX()==0){
            customText.setCenter(this.getWidth()/2,this.getHeight()/2);
        }

        // Output pixels per view pixel on each axis; for example, a 1920-wide composition in a
        // 960-wide view gives 2.0.
        customText.setConversionRatio(1.0f*compWidth/this.getWidth(),1.0f*compHeight/this.getHeight());

        customText.showText(canvas);

    }

    /**
     * 获取两点间的距离
     */
    private float getSpacing(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 获取两个手指间的距离
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public boolean clickHelpBoxRect(float x, float y, RectF rectF,float totalAngle){
        boolean result;
        if (rectF==null || rectF.isEmpty()){
            return  false;
        }
        // With no rotation, a plain bounds check is enough. Otherwise the box corners are rotated
        // around the text center to where they appear on screen.
        if(totalAngle!=0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(totalAngle ,customText.getTextRectF().centerX(), customText.getTextRectF().centerY());

            PointF clickPointF=new PointF(x,y);
            PointF left_top=getMapPoints(matrix,rectF.left,rectF.top);
            PointF right_top=getMapPoints(matrix,rectF.right,rectF.top);
            PointF left_bottom=getMapPoints(matrix,rectF.left,rectF.bottom);
            PointF right_bottom=getMapPoints(matrix,rectF.right,rectF.bottom);

            result=pointInRect(clickPointF,left_top,right_top,left_bottom,right_bottom);

        }else{
            result= rectF.contains(x, y);
        }

        return result;
    }

    private PointF getMapPoints(Matrix matrix, float x, float y){
        float[] pointCenterX = new float[2];
        float[] mapPointCenterX = new float[2];
        pointCenterX[0] = x;
        pointCenterX[1] = y;
        matrix.mapPoints(mapPointCenterX, pointCenterX);
        return new PointF(mapPointCenterX[0],mapPointCenterX[1]);
    }
    private boolean pointInRect(PointF clickPointF,PointF leftTop,PointF rightTop,PointF leftBottom,PointF rightBottom){
        // This order walks the perimeter, so each neighbouring pair is one edge, and (i + 1) % 4
        // closes the loop back to leftTop.
        PointF[] points = new PointF[]{leftTop, leftBottom, rightBottom, rightTop};
        int crossings = 0;
        for(int i = 0; i < 4; i++){
            PointF start = points[i];
            PointF end = points[(i + 1) % 4];
            // A horizontal edge, or one that does not span the click height, cannot cross a
            // horizontal ray drawn from the click.
            if (start.y == end.y || clickPointF.y < Math.min(start.y, end.y) || clickPointF.y > Math.max(start.y, end.y)) {
                continue;
            }
            // 边在点击高度上的x坐标，位于点击点右侧则计为一次相交
            if ((double) (clickPointF.y - start.y) * (end.x - start.x) / (end.y - start.y) + start.x > clickPointF.x) {
                crossings++;
            }
        }
        // An odd number of crossings to the right means the point is inside. For the square 0..10
        // and a click at (5,5), only the right edge at x=10 counts, giving 1.
        return crossings % 2 == 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 根据动作码，做不同的类型判断
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                // The zoom handle is tested before the text body, so a touch where they overlap
                // starts rotate-and-scale around the center instead of a move.
                if (clickHelpBoxRect(lastX, lastY, customText.getZoomRectF(), customText.getTotalAngle())) {
                    TEXT_ACTION = TEXT_ZOOM;
                    lastAngle = getDegree(
                            customText.getTextRectF().centerX(),
                            customText.getTextRectF().centerY(),
                            event.getX(),
                            event.getY());
                    lastSpace = getSpacing(customText.getTextRectF().centerX(), customText.getTextRectF().centerY(), event.getX(), event.getY());
                }else if (clickHelpBoxRect(lastX,lastY,customText.getTextRectF(),customText.getTotalAngle())){
                    TEXT_ACTION = TEXT_MOVE;
                }
                break;
            case MotionEvent.ACTION_UP:
                release();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts two-finger rotation and scaling only when both fingers
                // are inside the text and no handle drag is running.
                if (event.getPointerCount() == 2 && TEXT_ACTION != TEXT_ZOOM) {
                    if (clickHelpBoxRect(event.getX(0), event.getY(0), customText.getTextRectF(), customText.getTotalAngle())
                            && clickHelpBoxRect(event.getX(1), event.getY(1), customText.getTextRectF() , customText.getTotalAngle())) {
                        TEXT_ACTION = TEXT_ROTATE_SCALE;
                        lastAngle = getDegree(event);
                        lastSpace = getSpacing(event);

                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends a two-finger gesture; the finger still down does not go
                // back to moving the text.
                TEXT_ACTION = TEXT_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && TEXT_ACTION == TEXT_MOVE) {
                    // The offset is measured from the previous event, not from the first touch,
                    // and is cut to whole pixels.
                    distanceX = (int) (event.getX() - lastX);
                    distanceY = (int) (event.getY() - lastY);
                    lastX = (int) event.getX();
                    lastY = (int) event.getY();
                    customText.move(distanceX, distanceY);
                }else if (event.getPointerCount() == 2 && TEXT_ACTION == TEXT_ROTATE_SCALE) {
                    angle = getDegree(event) - lastAngle;
                    lastAngle = getDegree(event);
                    space = getSpacing(event);
                    // The ratio is rounded to two decimals; for example, lastSpace 100 and space
                    // 103.4 give 1.03. lastSpace still becomes the real 103.4.
                    scaleRatio = space / lastSpace;
                    scaleRatio = (Math.round(scaleRatio * 100f)) / 100f;
                    customText.zoom(angle, scaleRatio);

                    lastSpace = space;

                } else if (TEXT_ACTION == TEXT_ZOOM) {
                    // Angle and distance run from the text center to the finger. Circling the
                    // handle rotates the text, and dragging it outward enlarges it.
                    angle = getDegree(customText.getTextRectF().centerX(), customText.getTextRectF().centerY(),event.getX(), event.getY()) - lastAngle;
                    lastAngle = getDegree(customText.getTextRectF().centerX(), customText.getTextRectF().centerY(), event.getX(), event.getY());
                    space = getSpacing(customText.getTextRectF().centerX(), customText.getTextRectF().centerY(), event.getX(), event.getY());
                    scaleRatio = space / lastSpace;
                    lastSpace = space;
                    scaleRatio = (Math.round(scaleRatio * 100f)) / 100f;
                    customText.zoom(angle, scaleRatio);
                } else {
                    // No gesture is active, so the view is not redrawn.
                    return true;
                }
                //刷新页面
                invalidate();
                break;
            default:
                // Other actions, such as ACTION_CANCEL, end the gesture the same way as a lift.
                release();
                break;
        }
        return true;
    }

    /**
     * 求手指滑动的角度
     * @param x1 x1
     * @param y1 y1
     * @param x2 x2
     * @param y2 y2
     */
    private float getDegree(float x1, float y1, float x2, float y2) {
        double delta_x = x1 - x2;
        double delta_y = y1 - y2;
        // atan2 gives the direction from (x2, y2) toward (x1, y1) in degrees, from -180 to 180;
        // callers only use differences between two calls.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * 求手指滑动的角度
     */
    private float getDegree(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * 释放
     */
    private void release() {
        // lastAngle and lastSpace are not cleared here; each gesture sets them again when it
        // starts.
        lastY = 0;lastX = 0;
        distanceX = 0;
        distanceY = 0;
        angle = 0;
        TEXT_ACTION = TEXT_NONE;
    }


    public  Bitmap getCacheBitmapFromView() {
        Bitmap bitmap=null;
        final boolean drawingCacheEnabled = true;
        setDrawingCacheEnabled(drawingCacheEnabled);
        buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = getDrawingCache();
        if (drawingCache != null) {
            // The cache is copied with Bitmap.createBitmap before it is turned off; if
            // getDrawingCache gives nothing, null is returned.
            bitmap = Bitmap.createBitmap(drawingCache);
            setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

}
