/*
 * Shows the invite-reward rules page in a web view under a header card with the user's masked
 * phone number and membership state. onCreate binds the views, sets up a WebViewHelper with the
 * progress bar and error layout, loads the page, then passes the helper to the FileChooserActivity
 * base. onStart refreshes the header each time the screen becomes visible. The action button's
 * current text decides whether a tap opens login or the member center.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.ui.webview.FileChooserActivity;
import com.elbetra.assistants.ui.webview.WebViewHelper;
import com.elbetra.assistants.util.MembershipUtil;
import com.tencent.smtt.sdk.WebView;
import com.dramerix.elbetra.assistant.R;

public class InviteAwardActivity extends FileChooserActivity {
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.safe_webView)
    WebView safeWebView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    /**
     * Static, so all instances share it; this class never changes it and only passes it to the
     * page loader's setup.
     */
    private static boolean loadCached = false;
    @BindView(R.id.operationBtn)
    Button operationBtn;
    @BindView(R.id.setUserHead)
    ImageView setUserHead;
    @BindView(R.id.setUserName)
    TextView setUserName;
    @BindView(R.id.setExpireTime)
    TextView setExpireTime;
    @BindView(R.id.memberLever)
    TextView memberLever;
    @BindView(R.id.diamondImage)
    ImageView diamondImage;
    private WebViewHelper pageLoader;

    public void refreshMemberInfo() {
        UserInfo userInfo = UserInfo.getUserInfo();
        if (userInfo != null) {
            String S_memberStatus;
            // Member status is accepted as either "1" or "1.0", so a numeric status stored as text
            // in either form counts as an active member.
            if ("1".equals(S_memberStatus = userInfo.getMemberStatus()) || "1.0".equals(S_memberStatus)) {
                //已开通会员状态
                String S_mobile = "" + userInfo.getPhone_number();
                // An 11-character number is masked by keeping the first three and last four
                // characters, e.g. 13812345678 becomes 138****5678; any other length is shown
                // unchanged.
                S_mobile = S_mobile != null && S_mobile.length() == 11 ? S_mobile.substring(0, 3) + "****" + S_mobile.substring(7, 11) : S_mobile;
                String S_memberLevel = "" + userInfo.getLevelName();
                String S_memberExpireTime = userInfo.getCodeEndTime();
                // Only the text before the first space is kept, dropping a time part; a null end
                // time becomes an empty string.
                S_memberExpireTime = S_memberExpireTime != null ? S_memberExpireTime.contains(" ") ? S_memberExpireTime.split(" ")[0] : S_memberExpireTime : "";
                setUserName.setText(S_mobile);
                // The label from the level name prefixes the expiry text.
                String S_membership_label = MembershipUtil.getMembershipLabel(S_memberLevel);
                setExpireTime.setText(S_membership_label + "到期时间：" + S_memberExpireTime);
                //设置按钮状态
                operationBtn.setVisibility(View.GONE);
                diamondImage.setVisibility(View.VISIBLE);
                //标签控制
                if (S_memberLevel != null) {
                    memberLever.setVisibility(View.GONE);
                }
            } else {
                //未开通会员状态
                memberLever.setVisibility(View.GONE);
                diamondImage.setVisibility(View.GONE);
                String S_mobile = "" + userInfo.getPhone_number();
                S_mobile = S_mobile != null && S_mobile.length() == 11 ? S_mobile.substring(0, 3) + "****" + S_mobile.substring(7, 11) : S_mobile;
                setUserName.setText(S_mobile);
                //设置按钮状态
                setExpireTime.setText("开通会员，尊享更多功能特权");
                operationBtn.setVisibility(View.VISIBLE);
                operationBtn.setText("升级会员");
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_award);
        ButterKnife.bind(this);
        navTitle.setText("邀请奖励规则");

        pageLoader = new WebViewHelper();
        // Setup must run before loadUrl so the helper already owns the title, progress bar and
        // error views.
        pageLoader.setup(this, safeWebView, navTitle, progressBar, errorLayout, loadCached);
        // 加载地址
        pageLoader.loadUrl(this, "https://h5.app.example/regisDown/vip1.html");

        attachTo(pageLoader);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing here rather than in onCreate updates the header after returning from login or
        // the member center.
        refreshMemberInfo();
    }

    @OnClick({R.id.navBack,R.id.operationBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
            case R.id.operationBtn:
                //进入登录界面
                if("登录".equals(operationBtn.getText())){
                    LoginActivity.start(this, 0);
                //进入会员中心
                }else if("升级会员".equals(operationBtn.getText())){
                    openMemberCenter();
                }
                break;
        }
    }
}
