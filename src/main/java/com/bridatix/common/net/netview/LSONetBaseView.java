/*
 * Base for a LinearLayout whose content comes from a layout resource. Every constructor leads to
 * the three-argument one, which inflates the resource returned by setViewLayout into this view and
 * passes the result to initView.
 */
package com.bridatix.common.net.netview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LSONetBaseView extends LinearLayout {

    public LSONetBaseView(Context context) {
        this(context, null);
    }

    public LSONetBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSONetBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addViewToParent();
    }

    private void addViewToParent() {

        // This runs inside the superclass constructor, so initView executes before the subclass's
        // own field initializers.
        initView(LayoutInflater.from(getContext()).inflate(setViewLayout(), this, true));

    }

    protected abstract int setViewLayout();

    protected abstract void initView(View view);
}
