/* Stand-in for the zxing scanner module (com.zxing.*, a copied demo module): the frame drawn over the camera preview; here a plain view. */
package com.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
