/*
 * Adds to MyView a page setup hook that does nothing.
 */
package com.lormevo.android.easyui.widget;

import android.content.Context;

public class MyLayoutView extends MyView {

	public MyLayoutView(Context context) {
		super(context);
	} 

	@Override
	public void initPage(Context context) {

	}
}
