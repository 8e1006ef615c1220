/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyImageView): an android.widget.ImageView with an id and
   makeLayout. */
package com.lormevo.android.easyui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lormevo.android.util.ViewUtil;

public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
        ViewUtil.setViewID(this);
    }

    public MyLayout makeLayout() { return makeLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT); }

    public MyLayout makeLayout(int width, int height) {
        MyLayout layout = new MyLayout(width, height);
        setLayoutParams(layout.get());
        return layout;
    }
}
