/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.TouchStateImageView): an ImageView that passes its touch events to a listener. */
package com.faceunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchStateImageView extends ImageView {
    private OnTouchStateListener listener;

    public TouchStateImageView(Context context) { super(context); }

    public TouchStateImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnTouchStateListener(OnTouchStateListener listener) { this.listener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && listener.onTouch(this, event)) return true;
        return super.onTouchEvent(event);
    }

    public interface OnTouchStateListener {
        boolean onTouch(View v, MotionEvent event);
    }
}
