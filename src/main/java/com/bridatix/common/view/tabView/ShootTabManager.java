/*
 * Keeps a row of text tabs as rectangles around a fixed center point, scrolls them horizontally
 * and tracks which tab is selected. Tabs are appended to the right of earlier ones. While
 * dragging, ShootTabView shifts them with offsetAll, and on release it calls adjustPosition or
 * offsetIndexTo. offsetIndexTo selects a tab, tells the listener when the index changes, and
 * animates the row until that tab is centered, redrawing the view each frame.
 */
package com.bridatix.common.view.tabView;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShootTabManager {
    private ShootTabView view;
    private List<ShootTab> tabs = new ArrayList<>();
    /**
     * Horizontal gap of 66 px, added after each earlier tab's width when a new tab is placed.
     */
    private float space = 44 * 1.5F;
    float distanceX;
    /**
     * Last index reported to the listener; because it starts at 0, selecting tab 0 first fires no
     * callback.
     */
    int lastIndex = 0;
    private float centerX;
    private float centerY;


    /**
     * Places the tab like addTab(ShootTab) but builds it from a rectangle and text, and does not
     * mark the first tab selected.
     */
    public void addTab(RectF tabRectF,String text   ) {


        if (tabs.size() == 0) {
            tabRectF.offsetTo(centerX - tabRectF.width()/2,centerY - tabRectF.height()/2);
        }else {
            tabRectF.offsetTo(centerX - tabRectF.width()/2,centerY - tabRectF.height()/2);
            int offset = 0;
            for (int i = 0; i < tabs.size(); i++) {
                offset +=(tabs.get(i).tabRectF.width() + space);
            }

            tabRectF.offset(offset,0);
        }

        ShootTab tab = new ShootTab();
        tab.tabRectF = tabRectF;
        tab.content = text;
        tabs.add(tab);


    }
    /**
     * Centers the tab on the center point, then shifts it right by each existing tab's width plus
     * space. With widths 100 and 80, a third tab's center sits 100+66+80+66 = 312 px right of
     * centerX. The running sum is an int, so each step drops its fraction. The first tab added
     * becomes selected.
     */
    public void addTab(ShootTab tab){


        if (tabs.size() == 0) {
            tab.tabRectF.offsetTo(centerX - tab.tabRectF.width()/2,centerY - tab.tabRectF.height()/2);
            tab.select = true;
        }else {
            tab.tabRectF.offsetTo(centerX - tab.tabRectF.width()/2,centerY - tab.tabRectF.height()/2);
            int offset = 0;
            for (int i = 0; i < tabs.size(); i++) {
                offset +=(tabs.get(i).tabRectF.width() + space);
            }

            tab.tabRectF.offset(offset,0);
        }

        tabs.add(tab);

    }

    /**
     * Needs at least one tab. If the first center is right of centerX, the first tab is centered;
     * if the last is left, the last tab is. If they straddle it, the nearest tab is centered, and
     * if the first or last center equals centerX exactly, nothing moves.
     */
    public void adjustPosition() {


        // 第一种情况 第一个tab 中点在屏幕中心之右
        if(tabs.get(0).tabRectF.centerX()>centerX){
            offsetIndexTo(0);
        }//第二种情况 最后一个tab中点在屏幕中心之左
        else if (tabs.get(tabs.size() - 1).tabRectF.centerX() < centerX){
            offsetIndexTo(tabs.size()-1);

        }//第三种情况 第一个tab中点在屏幕中心左边 且最后一个tab在屏幕之右
        else if (tabs.get(0).tabRectF.centerX() <centerX && tabs.get(tabs.size() - 1).tabRectF.centerX() >centerX){


            int index = findSelectTab();
            offsetIndexTo(index);
        }//第四种情况 第一个tab中点等于屏幕中心
        else if (tabs.get(0).tabRectF.centerX() == centerX ) {


        }
        else if ( tabs.get(tabs.size() - 1).tabRectF.centerX() == centerX) {


        }

    }

    public void cancelSelect(){
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).select=false ;
        }
    }

    public int findClickTab(float x, float y) {

        for (int i = 0; i < tabs.size(); i++) {
            ShootTab tab = tabs.get(i);
            if (tab.tabRectF.contains(x,y)){
                return i;
            }
        }

        return -1;
    }

    /**
     * Picks the tab whose center is horizontally closest to centerX; the strict comparison keeps
     * the lower index on a tie, and an empty list gives -1.
     */
    public int findSelectTab() {

        int index = -1;

        float minDistance = Float.MAX_VALUE;

        for (int i = 0; i < tabs.size(); i++) {

            RectF tabRectF = tabs.get(i).tabRectF;

            if (Math.abs( tabRectF.centerX() -centerX) < minDistance){
                minDistance = Math.abs( tabRectF.centerX() -centerX);
                index = i;
            }

        }

        return index;
    }

    public void offsetAll(float dx) {

        for (int i = 0; i < tabs.size(); i++) {
            ShootTab tab = tabs.get(i);

            tab.tabRectF.offset(dx,0);

        }
    }

    /**
     * Puts the last tab's left edge at x and lays earlier tabs out leftward, each ending space
     * before the next tab's left edge, all on the last tab's top.
     */
    public void offsetEndTo(float x){

        ShootTab endTab = tabs.get(tabs.size() - 1);
        endTab.tabRectF.offsetTo(x,endTab.tabRectF.top);

         float nextRight = x - space;


        for (int i = tabs.size()-2; i >= 0 ; i--) {
            ShootTab tab = tabs.get(i);
            tab.tabRectF.offsetTo(nextRight - tab.tabRectF.width(), endTab.tabRectF.top);

            nextRight -= (space + tab.tabRectF.width());
        }

    }

    /**
     * Mirror of offsetEndTo: the first tab starts at x and later tabs follow rightward, space
     * apart.
     */
    public void offsetHeadTo(float x){

        ShootTab headTab = tabs.get(0);
        headTab.tabRectF.offsetTo(x,headTab.tabRectF.top);

        float nextleft = x + headTab.tabRectF.width()+space;

        for (int i = 1; i <tabs.size() ; i++) {
            ShootTab tab = tabs.get(i);
            tab.tabRectF.offsetTo(nextleft, headTab.tabRectF.top);

            nextleft += (space+ tab.tabRectF.width());
        }
    }

    public void offsetIndexTo(int index) {



        //判断距离中心点距离



        ShootTab selectTab = tabs.get(index);

         distanceX = centerX - selectTab.tabRectF.centerX();

         cancelSelect();
         setSelect(index);

        if (distanceX == 0) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        valueAnimator.setDuration(150);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {


                // Each frame moves the current fraction of what remains. With a gap of 100, a
                // frame at 0.5 moves 50, and the final frame at 1 moves the last 50, so the row
                // ends exactly on center.
                float dx = distanceX * (Float) animation.getAnimatedValue();
                distanceX -= dx;
                offsetAll(dx);
                view.invalidate();

            }
        });

        valueAnimator.start();


    }

    /**
     * Sets this flag without clearing the others, and calls the listener only when the index
     * differs from lastIndex.
     */
    public void setSelect(int index) {
        tabs.get(index).select = true;

        if(index!=lastIndex){
            if(onSelectChangeListener!=null)
            onSelectChangeListener.onSelectChange(index);
            lastIndex = index;

        }


    }

    /**
     * Text starts at the tab's left edge, with the baseline raised textBottom above the
     * rectangle's bottom. Unselected tabs are drawn at alpha 150, then the paint goes back to 255.
     */
    public void showTabs(Canvas canvas, Paint paint){

        for (int i = 0; i <tabs.size() ; i++) {
            ShootTab tab = tabs.get(i);
            if (tab.select){
                canvas.drawText(tab.content,tab.tabRectF.left,tab.tabRectF.bottom - tab.textBottom,paint);
            }else {
                paint.setAlpha(150);
                canvas.drawText(tab.content,tab.tabRectF.left,tab.tabRectF.bottom - tab.textBottom,paint);
                paint.setAlpha(255);
            }
        }
    }

    public ShootTabManager(float centerX, float centerY   ,ShootTabView view) {
        this.centerX = centerX;
        this.centerY =centerY;
        this.view = view ;
    }
    public interface OnSelectChangeListener{
         void onSelectChange( int position);
    }

    private OnSelectChangeListener onSelectChangeListener;
    public void setOnSelectChangeListener( OnSelectChangeListener onSelectChangeListener){
        this.onSelectChangeListener = onSelectChangeListener;
    }

}
