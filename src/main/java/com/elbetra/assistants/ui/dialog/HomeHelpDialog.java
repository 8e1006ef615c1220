/*
 * A centred help dialog with a close button and a help button. The help button runs the
 * HomeActions login check, and when that calls back it dismisses the dialog and opens the help web
 * page.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.fragment.HomeActions;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.R;

public class HomeHelpDialog extends BaseDialog2 {
    public HomeHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterContent(R.layout.dialog_home_lm_help);
        findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked(view);
            }
        });
        findViewById(R.id.iv_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHelpClicked(view);
            }
        });
    }

    private void onHelpClicked(View view) {
        // activity is cast to BaseActivity, so this dialog must be created from one; openHelpPage
        // runs only if checkLoginThen calls it back.
        HomeActions.checkLoginThen(((BaseActivity) activity), this::openHelpPage);
    }

    private void openHelpPage() {
        dismiss();
        // The page title is passed as an empty string.
        WebViewActivity.start(activity, "", "https://help.example/app/#/help/index?id=12");
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
