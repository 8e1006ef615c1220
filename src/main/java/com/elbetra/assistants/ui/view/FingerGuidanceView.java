/*
 * Shows a one-time guidance overlay whose visibility is stored in PrefsStore under
 * finger_guidance_new and defaults to shown. A click anywhere on the view hides it and stores
 * false, so the overlay starts hidden whenever it is inflated again.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elbetra.assistants.util.PrefsStore;
import com.dramerix.elbetra.assistant.R;

public class FingerGuidanceView extends LinearLayout {
    public FingerGuidanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerGuidanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void onGuidanceClick(View view) {
        setGuidanceVisible(false);
        PrefsStore.putValue("finger_guidance_new", Boolean.FALSE);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.finger_guidance_view, this, true);
        // The cast assumes the stored value is a Boolean. The TRUE default makes the overlay
        // visible the first time.
        setGuidanceVisible((Boolean) PrefsStore.getValue("finger_guidance_new", Boolean.TRUE));
        setOnClickListener(view -> onGuidanceClick(view));
    }

    public void setGuidanceVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
