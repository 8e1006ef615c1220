/* Stand-in for the easyui view kit (com.lormevo.android.easyui.UI): layout size constants. */
package com.lormevo.android.easyui;

import android.view.ViewGroup;

public class UI {
    public static final int FILL_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
}
