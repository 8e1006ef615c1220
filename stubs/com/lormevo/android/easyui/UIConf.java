/* Stand-in for the easyui view kit (com.lormevo.android.easyui.UIConf): layout size constants. */
package com.lormevo.android.easyui;

import android.view.ViewGroup;

public class UIConf {
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
}
