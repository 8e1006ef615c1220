/*
 * Centered, dimmed promotional dialog built in onCreate from its view binding. Tapping either
 * image dismisses it and opens the member center on mAct; the close icon only dismisses.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity;
import com.dramerix.elbetra.assistant.databinding.DialogBindVip1Binding;

public class BindVipDialog1 extends BaseDialog {

    public BindVipDialog1(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogBindVip1Binding bind = DialogBindVip1Binding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());
        bind.ivImage1.setOnClickListener(v -> toMemberCenter());
        bind.ivImage2.setOnClickListener(v -> toMemberCenter());
        bind.ivDialogClose.setOnClickListener(v -> dismiss());
    }

    private void toMemberCenter() {
        // The dialog is dismissed before the member center is started, so it is already closed
        // when the new screen opens.
        dismiss();
        MemberCenterActivity.start(mAct);
    }
}
