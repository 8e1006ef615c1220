/*
 * Tab button made of a centred title and a short rounded underline along the bottom edge.
 * setSelect switches between the accented look with the underline shown and a grey title with the
 * underline hidden.
 */
package com.dramerix.toolbox.plugin.view.tab;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevo.android.easyui.widget.MyLayoutView;
import com.lormevo.android.easyui.widget.MyTextView;
import com.lormevo.android.util.DisplayUtil;
import com.lormevo.android.util.ViewUtil;

public class MyDefaultTabBtn extends MyTabBtn {
    MyTextView titleView;
    MyLayoutView lineView;

    public MyDefaultTabBtn(Context context) {
        super(context);
    }

    @Override
    public void initPage(Context context) {
        titleView = new MyTextView(context);
        titleView.setTextColor(0xfffb4a4a);
        lineView = new MyLayoutView(context);
        // Same colour as the selected title text.
        lineView.setBackground(ViewUtil.makeRoundDrawable(10.0f, 0xfffb4a4a));
        titleView.makeLayout()
                .addRule(RelativeLayout.CENTER_IN_PARENT);
        // 20dp wide and 3dp tall, centred horizontally at the bottom.
        lineView.makeLayout(DisplayUtil.getDip(context, 20), DisplayUtil.getDip(context, 3))
                .addRule(RelativeLayout.CENTER_HORIZONTAL)
                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        ;
        addView(titleView);
        addView(lineView);
    }

    @Override
    public void setSelect(boolean select) {
        if (select) {
            lineView.setVisibility(View.VISIBLE);
            titleView.setTextColor(0xfffb4a4a);
        } else {
            // INVISIBLE hides the underline but keeps its layout space, unlike GONE.
            lineView.setVisibility(View.INVISIBLE);
            titleView.setTextColor(0xff999999);
        }
    }

    public void setText(String text) {
        this.titleView.setText(text);
    }
}
