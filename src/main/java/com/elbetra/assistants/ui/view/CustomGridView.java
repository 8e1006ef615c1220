/*
 * A GridView that measures itself to its full content height rather than to the height it is
 * given.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView extends GridView {

	public CustomGridView(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		super.onLayout(changed, l, t, r, b);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 以最大高度测量，显示全部条目
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

		// The size Integer.MAX_VALUE >> 2 is the largest that fits in a MeasureSpec's 30 size
		// bits, since the top two bits hold the mode. With AT_MOST, the grid measures every row.
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
