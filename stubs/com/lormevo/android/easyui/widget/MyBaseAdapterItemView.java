/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyBaseAdapterItemView): a list row page that is
   bound to one item with setData. */
package com.lormevo.android.easyui.widget;

import android.content.Context;

public abstract class MyBaseAdapterItemView extends MyView {
    public MyBaseAdapterItemView(Context context) { super(context); }

    public abstract void setData(Object obj);
}
