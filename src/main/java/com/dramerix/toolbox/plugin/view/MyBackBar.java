/*
 * Builds a fixed-height title bar with a back button on the left, a centred white title and an
 * empty right slot, all laid out in a RelativeLayout style parent. Callers create it through
 * get(), which sizes it to full width and 50dp high and pushes it below the status bar with a top
 * margin. initPage creates the three child areas and installs a default back handler that finishes
 * the hosting activity. The setters then swap the icon, slot contents, title text and click
 * handler, so they rely on initPage having run first.
 */
package com.dramerix.toolbox.plugin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevo.android.easyui.UIConf;
import com.lormevo.android.easyui.widget.MyImageView;
import com.lormevo.android.easyui.widget.MyLayoutView;
import com.lormevo.android.easyui.widget.MyTextView;
import com.lormevo.android.easyui.widget.MyView;
import com.lormevo.android.util.BitmapUtil;
import com.lormevo.android.util.DisplayUtil;

public class MyBackBar extends MyView {

    /**
     * Shared by every bar: it is loaded from assets by the first initPage and reused afterwards,
     * so a later setBackIcon on one bar does not change it.
     */
    private static Bitmap ic_back;
    private MyLayoutView leftLayout;
    private MyLayoutView rightLayout;
    private MyImageView backBtn;
    private MyTextView titleView;

    private MyBackBar(Context context) {
        super(context);
    }

    /**
     * Default back action; it does nothing when the context is not an Activity, for example an
     * application context.
     */
    private void onBackClicked(Context context, View view) {
        if (context instanceof Activity) {
            getActivity().finish();
        }
    }

    public static MyBackBar get(Context context) {
        MyBackBar myBackBar = new MyBackBar(context);
        myBackBar
                .makeLayout(UIConf.MATCH_PARENT, DisplayUtil.getDip(context,50))
                .addRule(RelativeLayout.ALIGN_PARENT_TOP)
                .topMargin(DisplayUtil.getStateBarHeight(context));
        return myBackBar;
    }

    @Override
    public void initPage(Context context) {
        leftLayout = new MyLayoutView(context);
        rightLayout = new MyLayoutView(context);
        backBtn = new MyImageView(context);
        if (ic_back == null)
            ic_back = BitmapUtil.getAssetsBitmap(context, "assets://toolcommon/ic_back.png");
        backBtn.setImageBitmap(ic_back);
        titleView = new MyTextView(context);
        titleView.setTextColor(Color.WHITE);
        int dip10 = DisplayUtil.getDip(context, 10);
        int dip20 = DisplayUtil.getDip(context, 20);
        // A 20dp square icon, 10dp in from the left edge of leftLayout.
        backBtn.makeLayout(dip20, dip20)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .leftMargin(dip10)
        ;
        leftLayout.addView(backBtn);
        titleView.makeLayout(UIConf.WRAP_CONTENT, UIConf.WRAP_CONTENT)
                .addRule(RelativeLayout.CENTER_IN_PARENT);
        leftLayout.makeLayout(UIConf.WRAP_CONTENT, UIConf.WRAP_CONTENT)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                .rightMargin(dip10);
        rightLayout.makeLayout(UIConf.WRAP_CONTENT, UIConf.WRAP_CONTENT)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                .rightMargin(dip10);

        addView(leftLayout);
        addView(titleView);
        addView(rightLayout);

        // A later setOnBackListener call replaces this handler entirely, since a view holds one
        // click listener.
        setOnBackListener(view -> onBackClicked(context, view));
    }

    public void setBackIcon(Bitmap bitmap) {
        backBtn.setImageBitmap(bitmap);
    }

    /**
     * Clears leftLayout first, which also removes the default back button.
     */
    public void setLeftView(View view) {
        leftLayout.removeAllViews();
        leftLayout.addView(view);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backBtn.setOnClickListener(listener);
    }

    public void setRightView(View view) {
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
