/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.ui.seekbar.DiscreteSeekBar): the demo's copy of com.faceunity.seekbar.DiscreteSeekBar,
   whose listeners get this type. */
package com.faceunity.fulivedemo.ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;

public class DiscreteSeekBar extends com.faceunity.seekbar.DiscreteSeekBar {
    public DiscreteSeekBar(Context context) { super(context); }

    public DiscreteSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnProgressChangeListener(OnSimpleProgressChangeListener listener) {
        super.setOnProgressChangeListener(listener == null ? null : new MyOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(com.faceunity.seekbar.DiscreteSeekBar seekBar, int value, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, value, fromUser);
            }
        });
    }

    public abstract static class OnSimpleProgressChangeListener {
        public abstract void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }
}
