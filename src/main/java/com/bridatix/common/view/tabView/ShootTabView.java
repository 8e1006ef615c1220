/*
 * Custom view that draws a horizontally scrollable row of text tabs with a white dot below the
 * center. Text passed to addTab becomes tabs only on the first onDraw, because the ShootTabManager
 * needs the view's size. Tabs added, or a listener set, after that first draw never reach the
 * manager. Touch drags the whole row, and on release the view either centers a tapped tab or lets
 * the manager snap.
 */
package com.bridatix.common.view.tabView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ShootTabView extends View {


    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> tabText = new ArrayList<>();


    private ShootTabManager.OnSelectChangeListener onSelectChangeListener;
    private ShootTabManager shootTabManager;


    public ShootTabView(Context context) {
        super(context);
    }

    public ShootTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShootTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures the text at the current textSize to size a rectangle from the font's top to its
     * bottom. It keeps the bottom metric so showTabs can place the baseline.
     */
    private void tabInit(String content) {

        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        int height = (int) (fontMetrics.bottom - fontMetrics.top);
        int width = (int) paint.measureText(content);

        RectF textRectF = new RectF(0, 0, width, height);

        ShootTab tab = new ShootTab();
        tab.tabRectF = textRectF;
        tab.content = content;
        tab.textBottom = fontMetrics.bottom;
        shootTabManager.addTab(tab);
    }

    public void addTab(String content){
        tabText.add(content);
    }

    int downIndex;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (shootTabManager == null) {

            // The row is centered horizontally and raised whitePoint above the vertical middle.
            shootTabManager = new ShootTabManager(getWidth()/2, getHeight()/2-whitePoint,this);

            for (int i = 0; i < tabText.size(); i++) {
                tabInit(tabText.get(i));
            }
            shootTabManager.setOnSelectChangeListener(onSelectChangeListener);
        }


        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        shootTabManager.showTabs(canvas, paint);

        paint.setStrokeWidth(whitePoint);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // With stroke width whitePoint and a round cap, the point is drawn as a dot of that
        // diameter, whitePoint above the bottom edge.
        canvas.drawPoint(getWidth()/2,getHeight()-whitePoint,paint);

    }

    private int  whitePoint= 20;

    private int textSize = 0 ;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sizes follow the height: a 100 px tall view gives textSize 41 and whitePoint 16.
        textSize = (int) (getMeasuredHeight() *0.41f);
        whitePoint = (int) (textSize * 0.41f);
    }



    float firstDownX;
    float firstDownY;
    float lastDownX;
    float lastDownY;
    float distanceX;
    long downTime;

    /**
     * Stays true while the gesture can still count as a tap on a tab.
     */
    boolean click = true;


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstDownX = event.getX();
                firstDownY = event.getY();
                lastDownX = event.getX();
                lastDownY = event.getY();


                // A press outside every tab can never count as a tap.
                downIndex = shootTabManager.findClickTab(lastDownX, lastDownY);
                if (downIndex==-1) {
                    click =false;
                }

                downTime = System.currentTimeMillis();


                break;
            case MotionEvent.ACTION_MOVE:

                if (click) {
                    // Moving more than 20 px on either axis from the press point turns the gesture
                    // into a drag.
                    if( Math.abs(firstDownX - event.getX()) > 20 || Math.abs(firstDownY - event.getY()) > 20) {
                        click = false;
                    }
                }
                // Tabs follow the finger by the change since the previous event.
                distanceX = event.getX() - lastDownX;

                shootTabManager.offsetAll(distanceX);
                invalidate();

                lastDownX = event.getX();
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:




                // A tap needs under 200 ms, no drag, and a release over the same tab as the press;
                // anything else snaps the row through adjustPosition.
                if (System.currentTimeMillis() - downTime<200&&click &&downIndex == shootTabManager.findClickTab(event.getX(),event.getY())) {
                    shootTabManager.offsetIndexTo(downIndex);
                }else {
                    shootTabManager.adjustPosition();
                }


                invalidate();


            // The up case has no break and falls through here, so both release and cancel reset
            // the gesture state.
            case MotionEvent.ACTION_CANCEL:
                downIndex=-1;
                downTime = 0;
                distanceX = 0;
                click = true;

                break;
            default:
                break;
        }




        return true;
    }

    public void setOnSelectChangeListener(ShootTabManager.OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }
}
