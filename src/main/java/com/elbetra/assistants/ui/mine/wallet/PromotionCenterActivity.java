/*
 * Hosts PromotionCenterFragment under a common title bar whose right-hand text opens an
 * invite-tips web page.
 */
package com.elbetra.assistants.ui.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.R;

public class PromotionCenterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PromotionCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income_new);
        initView();
    }

    /**
     * The status bar colour comes from the com.faceunity R class rather than this app's own
     * resources.
     */
    @Override
    public int getStatesBarColor() {
        return  com.faceunity.R.color.color_f6f6f6;
    }

    private void initView() {
        CommTitleView mCommTitleView = findViewById(R.id.comm_title_view);
        initTitleClick(mCommTitleView);
        mCommTitleView.setRightText("邀请技巧");
        // commitAllowingStateLoss adds the fragment even if state was already saved, at the risk
        // of that transaction not being restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_layout, new PromotionCenterFragment())
                .commitAllowingStateLoss();
    }

    /**
     * The base handler runs first, then the page at UrlConfig.URL_INVITE_TEACHING opens with this
     * activity as context.
     */
    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        WebViewActivity.start(this, UrlConfig.URL_INVITE_TEACHING);
    }
}
