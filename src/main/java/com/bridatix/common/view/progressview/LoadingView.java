/*
 * Builds a vertical, centred pair of an indeterminate spinner and a text line in code, with no
 * layout inflation. Every constructor runs init, so the children exist however the view is
 * created.
 */
package com.bridatix.common.view.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinning progress indicator with a line of text under it.
 */
public class LoadingView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView textView;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The spinner is added before the text, which puts the text under it.
        progressBar = new ProgressBar(context);
        // Indeterminate, so it animates without any progress value being set.
        progressBar.setIndeterminate(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(textView);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }

    /**
     * Only makes the spinner visible; nothing in this class hides it again.
     */
    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
    }
}
