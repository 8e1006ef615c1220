/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyLayout): a builder over
   RelativeLayout.LayoutParams (rules and margins). */
package com.lormevo.android.easyui.widget;

import android.view.View;
import android.widget.RelativeLayout;

public class MyLayout {
    private final RelativeLayout.LayoutParams params;

    public MyLayout(int width, int height) { params = new RelativeLayout.LayoutParams(width, height); }

    public RelativeLayout.LayoutParams get() { return params; }

    public MyLayout addRule(int verb) { params.addRule(verb); return this; }

    public MyLayout addRule(int verb, int subject) { params.addRule(verb, subject); return this; }

    public MyLayout left() { return addRule(RelativeLayout.ALIGN_PARENT_LEFT); }

    public MyLayout right() { return addRule(RelativeLayout.ALIGN_PARENT_RIGHT); }

    public MyLayout top() { return addRule(RelativeLayout.ALIGN_PARENT_TOP); }

    public MyLayout bottom() { return addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); }

    public MyLayout center() { return addRule(RelativeLayout.CENTER_IN_PARENT); }

    public MyLayout centerV() { return addRule(RelativeLayout.CENTER_VERTICAL); }

    public MyLayout centerH() { return addRule(RelativeLayout.CENTER_HORIZONTAL); }

    public MyLayout below(View view) { return addRule(RelativeLayout.BELOW, view.getId()); }

    public MyLayout setMargin(int margin) { params.setMargins(margin, margin, margin, margin); return this; }

    public MyLayout leftMargin(int margin) { params.leftMargin = margin; return this; }

    public MyLayout topMargin(int margin) { params.topMargin = margin; return this; }

    public MyLayout rightMargin(int margin) { params.rightMargin = margin; return this; }

    public MyLayout bottomMargin(int margin) { params.bottomMargin = margin; return this; }
}
