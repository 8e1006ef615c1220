/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.ui.TouchStateImageView): the demo's copy of com.faceunity.TouchStateImageView. */
package com.faceunity.fulivedemo.ui;

import android.content.Context;
import android.util.AttributeSet;

public class TouchStateImageView extends com.faceunity.TouchStateImageView {
    public TouchStateImageView(Context context) { super(context); }

    public TouchStateImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
