/*
 * Holds two display flags, whether to draw the transform frame and whether to draw the background;
 * both stay false unless the two-argument constructor sets them.
 */
package com.ObdeTix.box;

/**
 *  画面显示窗口的一些标记选项
 *
 */
public class LSODisplayViewOption {

    //是否显示画面的变换框.
    public boolean showTransform=false;
    //是否绘制背景.
    public boolean showBackGround=false;
    public LSODisplayViewOption(){
    }
    public  LSODisplayViewOption(boolean isShowFrame,boolean isShowBackground){
        showTransform=isShowFrame;
        showBackGround=isShowBackground;
    }

}
