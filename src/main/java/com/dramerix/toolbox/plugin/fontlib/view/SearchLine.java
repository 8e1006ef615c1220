/*
 * View with no content: initPage adds nothing, so it only fills a slot in SortBar's column.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.content.Context;

import com.lormevo.android.easyui.widget.MyView;

public class SearchLine  extends MyView {
    public SearchLine(Context context) {
        super(context);
    }

    @Override
    public void initPage(Context context) {


    }
}
