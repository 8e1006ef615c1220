/* Stand-in for the easyui view kit (com.lormevo.android.easyui.widget.MyButton): a centred text button with an id,
   makeLayout, a round background and text padding. */
package com.lormevo.android.easyui.widget;

import android.content.Context;
import android.view.Gravity;

import com.lormevo.android.util.ViewUtil;

public class MyButton extends MyTextView {
    public MyButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setRoundDrawable(float radius, int color) { setBackground(ViewUtil.makeRoundDrawable(radius, color)); }

    public void setTextMargin(int margin) { setPadding(margin, margin, margin, margin); }
}
