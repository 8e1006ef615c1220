/*
 * Shows one fixed web page in a web view, with a back button on the navigation bar. onCreate sets
 * the layout, binds the views with ButterKnife, then calls initView. initView clears and hides the
 * title, then gives the web view, title, progress bar and error layout to a WebViewHelper. It
 * loads the page through that helper, then passes the helper to attachTo, which this class
 * inherits from FileChooserActivity.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.ui.webview.FileChooserActivity;
import com.elbetra.assistants.ui.webview.WebViewHelper;
import com.tencent.smtt.sdk.WebView;
import com.dramerix.elbetra.assistant.R;

public class MemberPrivilegeActivity extends FileChooserActivity {

    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.safeWebView)
    WebView safeWebView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    private WebViewHelper webPageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_privilege);

        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // reads every bound field.
        ButterKnife.bind(this);

        initView();

    }

    /**
     * Static, so every instance shares one value; it is only read here, as the last argument to
     * setup.
     */
    private static boolean hideNavBar = false;

    private void initView() {
        navTitle.setText("");
        navTitle.setVisibility(View.GONE);

        webPageHelper = new WebViewHelper();
        webPageHelper.setup(this, safeWebView, navTitle, progressBar, errorLayout, hideNavBar);
        String url ="https://h5.service.example/regisDown/vip1.html";
        webPageHelper.loadUrl(this,url);

        // Runs after setup and loadUrl, so the helper it receives is already configured and
        // loading.
        attachTo(webPageHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.navBack)
    public void onViewClicked(View view) {
        // Only navBack is registered in @OnClick, so this switch has a single case.
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
        }
    }
}
