/*
 * Account-and-security settings screen that shows the device id, sends taps on its rows to text,
 * web-page or settings screens, and runs a two-step account cancellation. onCreate inflates the
 * layout, binds the annotated views through ButterKnife and then sets the title; onResume reads
 * the device id again each time the screen comes back to the front. Every tap reaches
 * onViewClicked, which picks an action by view id. Cancellation goes through a confirm dialog,
 * then a LogOutDialog, then the userCancel request. Only a non-null reply with code 0 logs the
 * user out locally, signs off the analytics profile and closes the screen.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.login.LoginPasswordSettingActivity;
import com.elbetra.assistants.ui.mine.BindInviterActivity;
import com.elbetra.assistants.ui.mine.invite.PublicTextActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.dialog.LogOutDialog;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dramerix.elbetra.assistant.R;

public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.macAddress)
    TextView macAddress;
    @BindView(R.id.wxVersionLayout)
    LinearLayout wxVersionLayout;
    @BindView(R.id.userUsageProtocolLayout)
    LinearLayout userUsageProtocolLayout;
    @BindView(R.id.disclaimerLayout)
    LinearLayout disclaimerLayout;
    @BindView(R.id.currentDeviceLayout)
    LinearLayout currentDeviceLayout;
    @BindView(R.id.fillInInvitationRelationshipLayout)
    LinearLayout fillInInvitationRelationshipLayout;
    @BindView(R.id.setLoginPasswordLayout)
    LinearLayout setLoginPasswordLayout;
    @BindView(R.id.userPrivacyPolicy)
    LinearLayout userPrivacyPolicy;
    @BindView(R.id.logOutLayout)
    LinearLayout logOutLayout;

    /**
     * Shows the value from DeviceIdUtil.getDeviceId, read with the application context, in the
     * macAddress view. It needs the views bound first, so it runs from onResume rather than at
     * field setup.
     */
    public void refreshMacAddress() {
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        macAddress.setText(deviceId);
    }

    public void initData() {
        // Needs ButterKnife.bind to have run, or navTitle is still null and this throws.
        navTitle.setText("账户与安全");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Must come after setContentView, because the binding looks its views up in the inflated
        // layout, and before initData, which uses navTitle.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the shown id is read again after
        // returning from any screen opened here.
        refreshMacAddress();
    }

    @OnClick({R.id.navBack, R.id.wxVersionLayout, R.id.userUsageProtocolLayout,
            R.id.disclaimerLayout, R.id.currentDeviceLayout, R.id.setLoginPasswordLayout, R.id.userPrivacyPolicy, R.id.logOutLayout
    , R.id.fillInInvitationRelationshipLayout})
    public void onViewClicked(View view) {
        // Picks the action from the id of the tapped view that the binding passes in.
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
            case R.id.fillInInvitationRelationshipLayout:
                startTargetActivity(BindInviterActivity.class, true, true);
                break;
            case R.id.wxVersionLayout:
                PublicTextActivity.start(this, "支持微信版本说明", getResources().getString(R.string.wx_versioin_str));
                break;
            case R.id.userUsageProtocolLayout:
                // The user agreement loads from a bundled asset file, while the privacy policy
                // below loads from a remote URL.
                WebViewActivity.start(this, "绿幕助手用户服务协议", "file:///android_asset/user_agreement.html");
                break;
            case R.id.disclaimerLayout:
                PublicTextActivity.start(this, "免责声明", getResources().getString(R.string.disclaimer_str));
                break;
            case R.id.setLoginPasswordLayout:
                startTargetActivity(LoginPasswordSettingActivity.class, true, true);
                break;
            case R.id.userPrivacyPolicy:
                WebViewActivity.start(this, "绿幕助手隐私政策", "https://h5.assistant.example/regisDown/ys.html");
                break;
            case R.id.logOutLayout:
                // Nothing is sent to the server at this first step; only the last listener, tied
                // to the "下一步" button, goes on to the second dialog.
                DialogUtils.showConfirmDialog(this,
                        "注销账户确认",
                        "注销账户是不可恢复的操作，注销账户后您将无法通过此账号找回您添加的或绑定的设备的所有内容和信息，您已完成的交易将无法继续享受服务。确定注销吗？",
                        "我在想想",
                        "下一步",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogOutDialog dialog = new LogOutDialog(AccountSafeActivity.this);
                                // builder() is called before the listeners are set and before
                                // show().
                                dialog.builder();
                                dialog.setPositiveClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The cancellation request is sent only after the user
                                        // also confirms in this second dialog.
                                        ApiWrapper.getInstance().userCancel(new ApiWrapper.CallbackListener<ConmdBean>() {
                                            @Override
                                            public void onFinish(ConmdBean responseBean) {
                                                // A null reply or any non-zero code returns with no
                                                // toast, so the screen stays open and no logout
                                                // happens; only onFailure shows an error message.
                                                if (responseBean == null || responseBean.getCode() != 0) {
                                                    return;
                                                }
                                                // Uses the application context, since this activity
                                                // finishes a few lines later.
                                                ToastUtils.showToast(MyApp.appContext, "注销成功！");
                                                // Local logout and analytics sign-off run only after
                                                // the server has accepted the cancellation, and
                                                // before the screen is closed.
                                                UserInfo.logout(true);
                                                MobclickAgent.onProfileSignOff();
                                                AccountSafeActivity.this.finish();
                                            }

                                            @Override
                                            public void onFailure(FailureModel failureBean) {
                                                ToastUtils.showToast(MyApp.appContext, "注销失败，请稍后重试");
                                            }
                                        });
                                    }
                                });
                                dialog.setLeftClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                // The back key and outside taps cannot close this dialog, so the
                                // user has to press one of its buttons.
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        });
                break;
        }
    }
}
