/*
 * Builds the settings screen. onCreate binds the views, registers with the event bus and calls
 * initData. initData sets the title, wires three extra click handlers, restores the dialog switch
 * from stored preferences, shows the app version and calls refreshLoginState. refreshLoginState
 * shows the device id, and the login state decides the bottom button's label and whether the
 * account row shows. One annotated click handler sends the other rows to web pages, text pages,
 * other activities or an update check. Any login event closes the screen.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.login.LoginPasswordSettingActivity;
import com.elbetra.assistants.ui.mine.BindInviterActivity;
import com.elbetra.assistants.ui.mine.invite.PublicTextActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.AppUtils;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.MultiTapDetector;
import com.elbetra.assistants.util.PermissionHelper;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.test.MyDebugActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.nav_title)
    TextView navTitle;
    @BindView(R.id.nav_right_text)
    TextView navRightText;
    @BindView(R.id.nav_right_img)
    ImageView navRightImg;
    @BindView(R.id.nav_right_layout)
    LinearLayout navRightLayout;
    @BindView(R.id.userPrivacyPolicy)
    LinearLayout userPrivacyPolicy;
    @BindView(R.id.userUsageProtocolLayout)
    LinearLayout userUsageProtocolLayout;
    @BindView(R.id.aboutLayout)
    LinearLayout aboutLayout;
    @BindView(R.id.problemLayout)
    LinearLayout problemLayout;
    @BindView(R.id.onlineCustomer)
    LinearLayout onlineCustomer;
    @BindView(R.id.setLoginPasswordLayout)
    LinearLayout setLoginPasswordLayout;
    @BindView(R.id.currentDeviceLayout)
    LinearLayout currentDeviceLayout;
    @BindView(R.id.mac_address)
    TextView macAddress;
    @BindView(R.id.fillInInvitationRelationshipLayout)
    LinearLayout fillInInvitationRelationshipLayout;
    @BindView(R.id.logOutLayout)
    LinearLayout logOutLayout;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.wxVersionLayout)
    LinearLayout wxVersionLayout;
    @BindView(R.id.disclaimerLayout)
    LinearLayout disclaimerLayout;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.current_version_text)
    TextView currentVersionText;
    @BindView(R.id.shadowLinearLayout)
    ShadowLinearLayout shadowLinearLayout;


    @BindView(R.id.exitLogin)
    Button exitLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without that pair, the bus
        // would keep delivering to, and holding, a finished activity.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initData() {
        navTitle.setText("我的设置");
        // This row is neither a bound field nor in the @OnClick list, so it is wired by id here.
        // findViewById returns null if the layout lacks that id, and this call would then throw.
        findViewById(R.id.ll_bind_phone_item).setOnClickListener(this::openBindPhone);
        currentDeviceLayout.setOnClickListener(this::openDebugPage);
        // Tapping the title opens a test demo page, separate from the multi-tap debug entry on the
        // device row.
        navTitle.setOnClickListener(this::openTestDemo);
        // When nothing is stored, this defaults to TRUE. The cast assumes the stored object is a
        // Boolean.
        boolean isCanShowVerDialog = (Boolean) PrefsStore.getValue("isCanShowVerDialog", Boolean.TRUE);
        switchBtn.setChecked(isCanShowVerDialog);
        // Each toggle is written at once, so the choice persists with no separate save step.
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> PrefsStore.putValue("isCanShowVerDialog", isChecked));
        // This fallback text stays on screen if reading the version parts throws, for example when
        // the returned array has fewer than two elements.
        String versionNum = "2.2.5.0";
        try {
            // Only the second element of the returned parts is shown.
            versionNum = AppUtils.getVersionParts(MyApp.getAppContext())[1];
        } catch (Exception e) {
            // keep the default version text
        }
        currentVersionText.setText("Ver:" + versionNum);
        refreshLoginState();
    }

    private void openBindPhone(View v) {
        BindPhoneActivity.start(this);
    }

    // opens the debug page after five quick taps
    private void openDebugPage(View v) {
        if (MultiTapDetector.registerTap(5, 800)) {
            MyDebugActivity.start(this);
        }
    }

    private void openTestDemo(View v) {
        startTargetActivity(TestDemoActivity.class, true, true);
    }

    @OnClick({R.id.navBack, R.id.userUsageProtocolLayout, R.id.userPrivacyPolicy,
            R.id.aboutLayout, R.id.problemLayout, R.id.logOutLayout,
            R.id.onlineCustomer, R.id.setLoginPasswordLayout, R.id.exitLogin,
            R.id.fillInInvitationRelationshipLayout, R.id.wxVersionLayout, R.id.disclaimerLayout,
            R.id.ll_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
            case R.id.userUsageProtocolLayout:
                WebViewActivity.start(this,
                        "绿幕助手用户服务协议",
                        "file:///android_asset/user_agreement.html");
                break;
            case R.id.userPrivacyPolicy:
                WebViewActivity.start(this, "绿幕助手隐私政策", "https://h5.app.example/regisDown/ys.html");
                break;
            case R.id.aboutLayout:
                WebViewActivity.start(this, "关于绿幕助手", "https://h5.app.example/help/categories/4.html");
                break;
            case R.id.problemLayout:
                WebViewActivity.start(this, "常见问题", "https://h5.app.example/help/categories/1.html");
                break;
            case R.id.onlineCustomer:
                WebViewActivity.start(this, "在线客服", "https://h5.app.example/app/#/help/kefu");
                break;
            case R.id.setLoginPasswordLayout:
                startTargetActivity(LoginPasswordSettingActivity.class, true, true);
                break;
            case R.id.exitLogin:
                // The label set by refreshLoginState picks the action. When logged in, it logs
                // out; when logged out, it opens login. Any other text returns early and the
                // screen stays open.
                if ("退出登录".equals(exitLogin.getText().toString())) {
                    UserInfo.logout(true);
                } else if ("登 录".equals(exitLogin.getText().toString())) {
                    LoginActivity.start(this, 0);
                } else {
                    return;
                }
                // The screen closes in both branches. refreshLoginState runs only from initData,
                // so this screen would not update its label on its own.
                finish();
                break;
            case R.id.logOutLayout:
                startTargetActivity(AccountSafeActivity.class, true, false);
                break;
            case R.id.fillInInvitationRelationshipLayout:
                startTargetActivity(BindInviterActivity.class, true, true);
                break;
            case R.id.wxVersionLayout:
                //微信支持版本说明
                String contentString = getResources().getString(R.string.wx_versioin_str);
                PublicTextActivity.start(this, "支持微信版本说明", contentString);
                break;
            case R.id.disclaimerLayout:
                String diString = getResources().getString(R.string.disclaimer_str);
                PublicTextActivity.start(this, "免责声明", diString);
                break;
            case R.id.ll_check_update:
                //检测存储读写权限
                if (PermissionHelper.hasStoragePermissions(MyApp.getAppContext())) {
                    showLoading("正在检测");
                    // The loading indicator shown just above is hidden only in this callback's
                    // onFinish.
                    AppManager.getInstance().checkUpdate(this, true, new AppManager.UpdateCallback() {
                        @Override
                        public void onFinish() {
                            hideLoading();
                        }
                    });
                } else {
                    ToastUtils.showToast(this, "您没有开启数据存储权限，暂不支持版本检测更新！");
                }

                break;
        }
    }

    /**
     * The labels set here must match, character for character, the strings compared in the click
     * handler, including the space inside the login label.
     */
    public void refreshLoginState() {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        macAddress.setText(deviceId);
        if (UserInfo.isLogin()) {
            exitLogin.setText("退出登录");
            // The account row is shown only while logged in and is hidden entirely otherwise.
            logOutLayout.setVisibility(View.VISIBLE);
        } else {
            exitLogin.setText("登 录");
            logOutLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Any login event closes this screen, whatever the event holds.
        finish();
    }
}
