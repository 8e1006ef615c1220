/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyView): a RelativeLayout page that gets an id,
   builds itself in initPage, and hears onShow/onHide when it becomes visible or not. */
package com.lormevo.android.easyui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevo.android.util.DisplayUtil;
import com.lormevo.android.util.ViewUtil;

public abstract class MyView extends RelativeLayout {
    private MyLayout myLayout;

    public MyView(Context context) {
        super(context);
        ViewUtil.setViewID(this);
        initPage(context);
    }

    public abstract void initPage(Context context);

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) onShow(); else onHide();
    }

    public MyLayout makeLayout() { return makeLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); }

    public MyLayout makeLayout(int width, int height) {
        myLayout = new MyLayout(width, height);
        setLayoutParams(myLayout.get());
        return myLayout;
    }

    public MyLayout getMyLayout() { return myLayout; }

    public Activity getActivity() { return (Activity) getContext(); }

    /** 10dp */
    public int defaultMargin() { return DisplayUtil.getDip(getContext(), 10); }

    /** 1dp */
    public int defaultLine() { return Math.max(1, DisplayUtil.getDip(getContext(), 1)); }
}
