/*
 * Screen that hosts InviteShareAdFragment in fragment_container under a common title bar. start
 * launches it from any activity. The title's right action opens UrlConfig.URL_HYTQ in
 * WebViewActivity.
 */
package com.elbetra.assistants.ui.mine.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.R;

public class InviteShareMaterialActivity extends BaseActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, InviteShareMaterialActivity.class));
    }

    private CommTitleView mCommTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_circle_material);
        mCommTitleView = findViewById(R.id.comm_title_view);
        initTitleClick(mCommTitleView);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids stacking a duplicate. commitAllowingStateLoss does not throw if the
        // state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new InviteShareAdFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        WebViewActivity.start(mAct, UrlConfig.URL_HYTQ);
    }
}
