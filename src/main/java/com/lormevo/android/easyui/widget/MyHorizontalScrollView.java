/*
 * Wraps a horizontal scroller around one inner horizontal row. Items are added, removed, counted
 * and looked up on that row, not on the scroller. The show, hide and gone helpers set and test the
 * standard View visibility constants. Each visibility change is passed to the empty onShow and
 * onHide hooks. makeLayout applies a MyLayout's params to the scroller and keeps it for
 * getMyLayout.
 */
package com.lormevo.android.easyui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lormevo.android.easyui.UIConf;
import com.lormevo.android.util.ViewUtil;

public class MyHorizontalScrollView extends android.widget.HorizontalScrollView {

	private MyLayout myLayout;
	/**
	 * The single child of the scroller. Every item method works on this row.
	 */
	MyLinearLayout layout;
	
	public MyHorizontalScrollView(Context context) {
		super(context);
		ViewUtil.setViewID(this);

		layout = new MyLinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// This goes through the overridden addView below. If addView is called directly, it
		// replaces this row, and addItem would then add to a row that is no longer attached.
		this.addView(layout);
	}

	public void addItem(View item) {
		layout.addView(item);
	}
	
	// A scroll view holds a single child, so any previous one is dropped
	@Override
	public void addView(View child) {
		removeAllViews();
		super.addView(child);
	}

	public Activity getActivity() {
		// This throws ClassCastException if the view was built with a context that is not an
		// Activity.
		return (Activity) getContext();
	}

	public View getItemAt(int index) {
		return layout.getChildAt(index);
	}

	public int getItemCount() {
		return layout.getChildCount();
	}

	public MyLayout getMyLayout() {
		// This is null until one of the makeLayout overloads has run.
		return myLayout;
	}

	public void gone() {
		this.setVisibility(HorizontalScrollView.GONE);
	}

	public void hide() {
		this.setVisibility(HorizontalScrollView.INVISIBLE);
	}

	public boolean isGone() {
		return this.getVisibility() == HorizontalScrollView.GONE;
	}

	public boolean isHide() {
		return this.getVisibility() == HorizontalScrollView.INVISIBLE;
	}

	public boolean isShow() {
		return this.getVisibility() == HorizontalScrollView.VISIBLE;
	}

	public MyLayout makeLayout() {
		myLayout = new MyLayout(UIConf.WRAP_CONTENT, UIConf.WRAP_CONTENT);
		this.setLayoutParams(myLayout.get());
		return myLayout;
	}
	
	public MyLayout makeLayout(int width,int height) {
		myLayout = new MyLayout(width, height);
		this.setLayoutParams(myLayout.get());
		return myLayout;
	}

	public void onHide() {
	}

	public void onShow() {
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		if (visibility == HorizontalScrollView.VISIBLE) {
			onShow();
		} else {
			onHide();
		}
	}

	public void removeAllItem() {
		layout.removeAllViews();
	}

	public void removeItem(View item) {
		layout.removeView(item);
	}

	public void show() {
		this.setVisibility(HorizontalScrollView.VISIBLE);
	}

}
