/*
 * Bottom dialog hosting a BeautyControlView that is wired to the given FURenderer, so control
 * changes go straight to that renderer; the view's close action dismisses the dialog.
 */
package com.elbetra.assistants.ui.live.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.third.meiyan.BeautyControlView;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.faceunity.FURenderer;
import com.dramerix.elbetra.assistant.R;

public class BeautyDialog extends BaseDialog2 {
    private final FURenderer renderer;

    public BeautyDialog(Context context, FURenderer renderer) {
        super(context);
        this.renderer = renderer;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomContent(R.layout.dialog_mei_yan_settting);
        BeautyControlView controlView = (BeautyControlView)findViewById(R.id.beauty_control_view);
        // The activity must be a BaseActivity, or this cast throws.
        controlView.setAct((BaseActivity) activity);
        controlView.setOnFUControlListener(renderer);
        controlView.setCloseViewListener(() -> closeDialog());
    }
}
