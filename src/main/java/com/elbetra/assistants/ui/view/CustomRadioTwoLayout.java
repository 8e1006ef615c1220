/*
 * Wraps a two-button RadioGroup from view_custom_radio_two_layout and reports the checked button
 * to an OnModelSelectListener as 0 or 1. onFinishInflate finds the group and buttons and installs
 * the change listener. setDefaultSelect checks a button in code and also calls the listener
 * directly, so a listener has to be registered first if it is to hear that initial value.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramerix.elbetra.assistant.R;

public class CustomRadioTwoLayout extends LinearLayout {
    private RadioGroup radioGroup;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private OnModelSelectListener listener;

    /**
     * type is 0 for circulateRB1 and 1 for circulateRB2.
     */
    public interface OnModelSelectListener {
        void onModelSelect(int type);
    }

    public CustomRadioTwoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_radio_two_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final TextView leftText = findViewById(R.id.customLeftText);
        radioButton1 = findViewById(R.id.circulateRB1);
        radioButton2 = findViewById(R.id.circulateRB2);
        radioGroup = findViewById(R.id.circulateRG);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This switches on the group's current checked id, not on checkedId. Any other id,
                // such as -1 after clearCheck, reports nothing.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.circulateRB1:
                        if (listener != null) {
                            listener.onModelSelect(0);
                        }
                        break;
                    case R.id.circulateRB2:
                        if (listener != null) {
                            listener.onModelSelect(1);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Values other than 0 and 1 are ignored, and the null checks make a call that comes before
     * onFinishInflate do nothing. The listener is called explicitly, so it hears the value even
     * when that button was already checked and the group reports no change.
     */
    public void setDefaultSelect(int selectType) {
        if (selectType == 0) {
            if (radioButton1 != null) {
                radioGroup.check(R.id.circulateRB1);
                if (listener != null) {
                    listener.onModelSelect(0);
                }
            }
        } else if (selectType == 1) {
            if (radioButton2 != null) {
                radioGroup.check(R.id.circulateRB2);
                if (listener != null) {
                    listener.onModelSelect(1);
                }
            }
        }
    }

    /**
     * A null listener is ignored, so the current listener cannot be cleared.
     */
    public void setOnModelSelectListener(OnModelSelectListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }
}
