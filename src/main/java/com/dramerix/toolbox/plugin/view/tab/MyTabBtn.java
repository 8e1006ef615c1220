package com.dramerix.toolbox.plugin.view.tab;

import android.content.Context;

import com.lormevo.android.easyui.widget.MyView;

/**
 * A button of MyTabBar; index is its position in the bar and its page number in MyTabPage.
 */
public abstract class MyTabBtn extends MyView {
    private int index;

    public MyTabBtn(Context context) {
        super(context);
    }

    public abstract void setSelect(boolean select);

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
