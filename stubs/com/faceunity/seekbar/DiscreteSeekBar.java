/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.seekbar.DiscreteSeekBar): a SeekBar over a min..max range (which may start below 0) that
   reports progress in that range to its listener. */
package com.faceunity.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context) { this(context, null); }

    public DiscreteSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser); }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { listener.onStartTrackingTouch(DiscreteSeekBar.this); }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { listener.onStopTrackingTouch(DiscreteSeekBar.this); }
        });
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /** a listener that needs only onProgressChanged */
    public abstract static class MyOnSeekBarChangeListener implements OnProgressChangeListener {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }
}
