package com.bridatix.common.view.tabView;

import android.graphics.RectF;

/**
 * One tab of ShootTabView: its text, where it is drawn, the text's baseline offset, and whether
 * it is the selected one.
 */
public class ShootTab {
    public RectF tabRectF;
    public String content;
    public float textBottom;
    public boolean select = false;
}
