package com.bridatix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Focus marker of the camera screens: startFocus shows it centred on the touched point, with a
 * short shrink, and hides it again after a second.
 */
public class FocusImageView extends AppCompatImageView {
    private static final long SHOW_MS = 1000;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public FocusImageView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    /**
     * @param x touched x in the parent's coordinates
     * @param y touched y in the parent's coordinates
     */
    public void startFocus(int x, int y) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int w = params != null && params.width > 0 ? params.width : getWidth();
        int h = params != null && params.height > 0 ? params.height : getHeight();
        setTranslationX(x - getLeft() - w / 2f);
        setTranslationY(y - getTop() - h / 2f);
        removeCallbacks(hide);
        setVisibility(View.VISIBLE);
        setScaleX(1.5f);
        setScaleY(1.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        postDelayed(hide, SHOW_MS);
    }
}
