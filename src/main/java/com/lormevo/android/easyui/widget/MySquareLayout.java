/*
 * Measures itself as a square by passing the same measure spec for both axes. The orientation
 * picks which spec is used.
 */
package com.lormevo.android.easyui.widget;

import android.content.Context;

public class MySquareLayout extends MyView {

	public static final int HORIZONTAL = 0;

	public static final int VERTICAL = 1;

	private int orientation = HORIZONTAL;

	public MySquareLayout(Context context) {
		super(context);
	}

	@Override
	public void initPage(Context context) {
	}

	// Measures as a square: width-based when horizontal, height-based otherwise
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Any value other than HORIZONTAL (0) takes this branch. For example, with VERTICAL the
		// height spec is passed twice, so the width follows the height.
		if (orientation != HORIZONTAL) {
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);

		}
	}

	/**
	 * The value is not validated. Only 0 gives width-based sizing. Nothing here requests a new
	 * layout.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
