package com.elbetra.assistants.ui.material;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbetra.assistants.base.BaseActivity;
import com.ypx.imageselect.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Receives the image picker's selection when BaseActivity.isAutoJumpAlohaActivity is set
 * (WeChatPresenter.interceptPickerCompleteClick): the "pickerResult" extra, a list of ImageItem,
 * whose paths are listed on screen one a line.
 */
public class AlohaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Serializable extra = getIntent().getSerializableExtra("pickerResult");
        if (extra instanceof ArrayList) {
            for (Object o : (ArrayList<?>) extra) {
                if (o instanceof ImageItem) {
                    text.append(((ImageItem) o).getPath()).append('\n');
                }
            }
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
