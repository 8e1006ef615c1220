/*
 * Lets the user pick one of three modes from a radio group and reports each choice as an int code.
 * The first button maps to -1, the second to 1 and the third to 0, both when the user taps and
 * when setDefaultSelect checks a button in code. The view ids are resolved in onFinishInflate,
 * after the constructor has already inflated the layout into this view.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dramerix.elbetra.assistant.R;

public class BlueSettingThreeLayout extends LinearLayout {

    private RadioButton circulateRB0, circulateRB1, circulateRB2;

    private RadioGroup circulateRG;
    private ModelSelectListener listener;

    public BlueSettingThreeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public void inflateView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_blue_setting_three, this, true);
    }

    public RadioButton getCirculateRB2() {
        return circulateRB2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        circulateRB0 = (RadioButton)findViewById(R.id.circulateRB0);
        circulateRB1 = (RadioButton)findViewById(R.id.circulateRB1);
        circulateRB2 = (RadioButton)findViewById(R.id.circulateRB2);

        circulateRG = (RadioGroup) findViewById(R.id.circulateRG);
        // The switch reads the group's current checked id rather than checkedId; with no listener
        // set, a change is not reported.
        circulateRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()){
                    case R.id.circulateRB0:
                        if(listener!=null){
                            listener.onModelSelected(-1);
                        }
                        break;
                    case R.id.circulateRB1:
                        if(listener!=null){
                            listener.onModelSelected(1);
                        }
                        break;
                    case R.id.circulateRB2:
                        if(listener!=null){
                            listener.onModelSelected(0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Codes other than 0, 1 and -1 do nothing. check() also fires the group listener when it
     * changes the selection, so the same code can reach the listener twice for one call. When the
     * button is already checked, only the direct call here reports it.
     */
    public void setDefaultSelect(int index){
        if (index == 0) {
            if(circulateRB1!=null){
                circulateRG.check(R.id.circulateRB2);
                if(listener!=null){
                    listener.onModelSelected(0);
                }
            }
        } else if (index == 1) {
            if(circulateRB2!=null){
                circulateRG.check(R.id.circulateRB1);
                if(listener!=null){
                    listener.onModelSelected(1);
                }
            }
        }else if (index  == -1) {
            if(circulateRB0!=null){
                circulateRG.check(R.id.circulateRB0);
                if(listener!=null){
                    listener.onModelSelected(-1);
                }
            }
        }
    }

    public void setOnModelSelectListener(ModelSelectListener listener){
        // A null argument is ignored, so a listener that has been set cannot be cleared this way.
        if(listener!=null){
            this.listener = listener;
        }
    }

    public interface ModelSelectListener {
        void onModelSelected(int index);
    }
}
