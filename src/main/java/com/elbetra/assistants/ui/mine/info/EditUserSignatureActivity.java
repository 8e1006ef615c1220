/*
 * Edits the profile signature held in MyUserInfoActivity's static signature field, with no storage
 * of its own. Any keystroke marks the profile as changed, even if the user then leaves without
 * saving. Save writes the trimmed text back and closes, and MyUserInfoActivity shows it again in
 * its onResume.
 */
package com.elbetra.assistants.ui.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.dramerix.elbetra.assistant.databinding.ActivityEditUserSignatureBinding;

/**
 * 修改签名
 */
public class EditUserSignatureActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditUserSignatureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditUserSignatureBinding bind = ActivityEditUserSignatureBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        bind.etSignature.setText(MyUserInfoActivity.signature);
        bind.etSignature.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Setting the flag here means the unsaved-changes prompt in MyUserInfoActivity
                // appears even when the edit is abandoned with back.
                MyUserInfoActivity.isChange = true;
            }
        });
        bind.tvSave.setOnClickListener(v -> {
            // Only this Save path writes the text back; leaving any other way keeps the previous
            // signature.
            MyUserInfoActivity.signature = bind.etSignature.getText().toString().trim();
            finish();
        });
    }

}
