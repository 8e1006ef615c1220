/*
 * Popup with two tappable rows, inflated from the layout that getPopupLayoutId returns. A tap on
 * either row closes the popup and then tells the listener given to the constructor which row was
 * chosen.
 */
package com.elbetra.assistants.ui.view.popuwindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup1.core.BasePopupView;
import com.lxj.xpopup1.interfaces.OnSelectListener;
import com.dramerix.elbetra.assistant.R;

public class AudioSettingPopup extends BasePopupView {

    private final OnSelectListener onClickItemListener;

    public AudioSettingPopup(@NonNull Context context, OnSelectListener onSelectListener) {
        super(context);
        this.onClickItemListener = onSelectListener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.pop_audio_item_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Rows map to indices 0 and 1 and the text argument is always empty, so a listener must
        // tell them apart by index alone. With a null listener a tap only closes the popup.
        findViewById(R.id.ll_add_audio).setOnClickListener(v -> {
            dismiss();
            if (onClickItemListener != null) {
                onClickItemListener.onSelect(0, "");
            }
        });

        findViewById(R.id.ll_add_audio_helper).setOnClickListener(v -> {
            dismiss();
            if (onClickItemListener != null) {
                onClickItemListener.onSelect(1, "");
            }
        });
    }

}
