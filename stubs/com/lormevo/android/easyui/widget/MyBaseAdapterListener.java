/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyBaseAdapterListener): paging callbacks of a
   list adapter. */
package com.lormevo.android.easyui.widget;

public interface MyBaseAdapterListener {
    boolean haveMore();

    void loadMore();

    boolean loading();
}
