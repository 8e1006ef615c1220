/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyTextView): an android.widget.TextView with an id and
   makeLayout. */
package com.lormevo.android.easyui.widget;

import android.content.Context;
import android.widget.TextView;

import com.lormevo.android.util.ViewUtil;

public class MyTextView extends TextView {
    public MyTextView(Context context) {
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
