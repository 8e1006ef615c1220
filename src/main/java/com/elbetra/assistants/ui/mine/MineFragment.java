/*
 * Draws the profile screen: the user name, membership status and level icon, invite code, a
 * banner, and a set of entries that open other screens. Once the view exists, it registers with
 * EventBus. It then either fetches the user from the server or draws the signed-out state, and in
 * both cases draws the banner from cached data. Fetched user data is written into UserInfo, and
 * updateUserUi reads it back from there. The viewReady flag stops callbacks that arrive after
 * onDestroyView from touching the old layout. Most entries run behind UserInfo.checkLogin, and
 * login events redraw the whole screen.
 */
package com.elbetra.assistants.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.EditMyInfoActivity;
import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.activity.MainActivity;
import com.elbetra.assistants.activity.MyIndentActivity;
import com.elbetra.assistants.activity.MyPromotionCenterActivity;
import com.elbetra.assistants.activity.SettingActivity;
import com.elbetra.assistants.ui.mine.info.SystemMsgActivity;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.dialog.ShareActionSheet;
import com.elbetra.assistants.ui.fragment.HomeActions;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.MembershipUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, and onClick dispatches on the clicked view's id.
 */
public class MineFragment extends ProgressFragment implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private TextView userNameText;
    private TextView expireTimeText;
    private LinearLayout bottomLayout;
    private ImageView bannerImage;
    private LinearLayout agentCenterLayout;
    private YLCircleImageView headImage;
    private TextView equityCodeText;
    private Button openMemberButton;
    private ImageView memberLevelImage;
    /**
     * Set true after bindViews and false in onDestroyView. The drawing methods return early while
     * it is false, because network and event callbacks can arrive after the view is gone.
     */
    private boolean viewReady = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        viewReady = true;
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // When signed in, the user is loaded from the server and the invite data is refreshed.
        // When signed out, the placeholder state is drawn at once without any request.
        if (UserInfo.isLogin()) {
            fetchUserInfo();
            refreshInviteData();
        } else {
            refreshLoginState();
        }
        // The banner comes from cached data, so it is drawn in both cases.
        refreshBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is cleared, any late fetchUserInfo callback skips its UI work.
        viewReady = false;
        EventBus.getDefault().unregister(this);
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        userNameText = view.findViewById(R.id.setUserName);
        expireTimeText = view.findViewById(R.id.setExpireTime);
        bottomLayout = view.findViewById(R.id.bottomLayout);
        bannerImage = view.findViewById(R.id.singleImg);
        agentCenterLayout = view.findViewById(R.id.agentCenterLayout);
        headImage = view.findViewById(R.id.setUserHead);
        equityCodeText = view.findViewById(R.id.tv_equity_code);
        // Pull-to-refresh only re-fetches the user; the banner and invite data are not reloaded.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        openMemberButton = view.findViewById(R.id.openMemberBtn);
        memberLevelImage = view.findViewById(R.id.iv_member_level);

        view.findViewById(R.id.helpLayout).setOnClickListener(this);
        view.findViewById(R.id.onlineCusterLayout).setOnClickListener(this);
        agentCenterLayout.setOnClickListener(this);
        view.findViewById(R.id.materialLayout).setOnClickListener(this);
        view.findViewById(R.id.systemLayout).setOnClickListener(this);
        view.findViewById(R.id.shareAppLayout).setOnClickListener(this);
        view.findViewById(R.id.my_activation).setOnClickListener(this);
        view.findViewById(R.id.ivMyIndent).setOnClickListener(this);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.loginBtn).setOnClickListener(this);
        view.findViewById(R.id.headOperationLayout).setOnClickListener(this);
        view.findViewById(R.id.extend_center_layout).setOnClickListener(this);
        view.findViewById(R.id.my_bind_inviter).setOnClickListener(this);
        openMemberButton.setOnClickListener(this);
    }

    /**
     * The layout passed in is not used. The callbacks in fetchUserInfo stop the refresh animation
     * through the field.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        fetchUserInfo();
    }

    /**
     * Chooses between the signed-out placeholder and updateUserUi purely from UserInfo.isLogin().
     * fetchUserInfo also falls back to it when a request fails or returns a non-user code.
     */
    public void refreshLoginState() {
        if (!UserInfo.isLogin()) {
            // Only this branch checks the flag here, because updateUserUi does its own check.
            if (!viewReady) {
                return;
            }
            userNameText.setText("未知用户");
            expireTimeText.setText("尚未登录，请登录");
            bottomLayout.setVisibility(View.VISIBLE);
            // activity is the host field inherited from the base class. Image loading is skipped
            // once that activity is destroyed.
            if (!activity.isDestroyed()) {
                ImageLoader.loadResImage(R.mipmap.logo, headImage);
            }
            agentCenterLayout.setVisibility(View.GONE);
            // Ends the Umeng analytics profile tied to the signed-in account.
            MobclickAgent.onProfileSignOff();
            memberLevelImage.setVisibility(View.GONE);
        } else {
            updateUserUi();
        }
    }

    public void refreshInviteData() {
        InviteApi.fetchInviteData();
    }

    /**
     * The device id is sent with the request. Both callbacks stop the refresh animation, with a
     * null guard on the field.
     */
    public void fetchUserInfo() {
        String deviceCode = DeviceIdUtil.getDeviceId(MyApp.appContext);
        ApiWrapper.getInstance().getUser(deviceCode, new BaseCallBack<UserInfo>() {
            @Override
            protected void onOk(int code, String msg, UserInfo data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Code 1 and MyApp.requestCodePick are not treated as user data. The screen is
                // redrawn from the locally stored login state instead.
                if (code == 1 || code == MyApp.requestCodePick) {
                    refreshLoginState();
                } else {
                    // The user is stored in memory and persisted as JSON before updateUserUi runs,
                    // because that method reads the user back through UserInfo.getUserInfo()
                    // rather than using data.
                    UserInfo.updateUserInfo(data);
                    UserInfo.saveUserInfo(GsonUtils.toJson(data));
                    updateUserUi();
                }
            }

            @Override
            protected void onErr(int code, String msg) {
                // The base handler runs first, and then the screen falls back to the stored login
                // state.
                super.onErr(code, msg);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                refreshLoginState();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void updateUserUi() {
        if (!viewReady) {
            return;
        }
        // A null user only hides the agent entry and leaves every other view as it was.
        UserInfo userInfo = UserInfo.getUserInfo();
        if (userInfo != null) {
            if (userInfo.isAgent()) {
                agentCenterLayout.setVisibility(View.VISIBLE);
            } else {
                agentCenterLayout.setVisibility(View.GONE);
            }
            bottomLayout.setVisibility(View.GONE);
            // The avatar and the main-tab refresh happen only when the picture URL is non-null and
            // non-empty.
            if (userInfo.getPicUrl() != null && !"".equals(userInfo.getPicUrl())) {
                if (!activity.isDestroyed()) {
                    ImageLoader.loadUrlImageWithPlaceholder(headImage, userInfo.getPicUrl(), R.mipmap.logo);
                }
                refreshMainTab();
            }
            // Mask the middle digits of an 11-digit phone number
            String display = userInfo.getPhone_number() + "";
            // For example, 12345678901 becomes 123****8901. A value of any other length is shown
            // unchanged.
            if (display.length() == 11) {
                display = display.substring(0, 3) + "****" + display.substring(7, 11);
            }
            String nickname = userInfo.getNickName();
            // A non-empty nickname replaces the phone text entirely.
            if (!TextUtils.isEmpty(nickname)) {
                display = nickname;
            }
            // A masked phone is exactly 11 characters and passes through untouched. A 15-character
            // nickname becomes its first 11 characters followed by "...".
            if (display.length() > 11) {
                display = display.substring(0, 11) + "...";
            }
            userNameText.setText(display);
            equityCodeText.setText("权益码：" + userInfo.getMyInviteCode());
            // VIP status comes from UserInfo.isVip(), not from the local object. The button text
            // and the expiry line switch together.
            if (UserInfo.isVip()) {
                String levelName = userInfo.getLevelName();
                String endTime = userInfo.getCodeEndTime();
                // A null end time shows as empty. A value containing a space keeps only the text
                // before the first space.
                if (endTime == null) {
                    endTime = "";
                } else if (endTime.contains(" ")) {
                    String[] time = endTime.split(" ");
                    endTime = time[0];
                }
                openMemberButton.setText("续费会员");
                expireTimeText.setText(MembershipUtil.getMembershipLabel(levelName) + "到期时间：" + endTime);
            } else {
                openMemberButton.setText("开通会员");
                expireTimeText.setText("开通会员，尊享更多功能特权");
            }
            // Runs for VIP and non-VIP users alike, because the level alone decides the icon.
            updateMemberLevelIcon();
        } else {
            agentCenterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the user from UserInfo again instead of taking a parameter. It relies on updateUserUi
     * having just seen a non-null user.
     */
    private void updateMemberLevelIcon() {
        memberLevelImage.setVisibility(View.VISIBLE);
        int level = UserInfo.getUserInfo().getLevel();
        // Only levels 2, 3, 4, 10 and 10000 have icons. Any other level, such as 0 or 1, hides the
        // image.
        if (2 == level) {
            memberLevelImage.setImageResource(R.mipmap.member_level_2);
        } else if (3 == level) {
            memberLevelImage.setImageResource(R.mipmap.member_level_3);
        } else if (4 == level) {
            memberLevelImage.setImageResource(R.mipmap.member_level_4);
        } else if (10 == level) {
            memberLevelImage.setImageResource(R.mipmap.member_level_10);
        } else if (10000 == level) {
            memberLevelImage.setImageResource(R.mipmap.member_level_10000);
        } else {
            memberLevelImage.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the first cached entry of type USER_INFO. Without one, a new AppPageBean with its
     * default fields is used, so the placeholder drawable shows and the click handler receives
     * that default entry.
     */
    private void refreshBanner() {
        List<AppPageBean> list = UserInfo.getBannerInfo();
        AppPageBean imageBean = new AppPageBean();
        if (list != null && list.size() > 0) {
            for (AppPageBean bean : list) {
                if ("USER_INFO".equals(bean.getType())) {
                    imageBean = bean;
                    // Banner URLs on the help page get the session appended. A URL u without a
                    // trailing "?" gets one, and then the token, platform=android and the device
                    // id are added: u?token=<token>&platform=android&uuid=<id>.
                    if (imageBean.getUrl() != null && imageBean.getUrl().contains("lm-app/#/help/top")) {
                        if (!imageBean.getUrl().endsWith("?")) {
                            imageBean.url = imageBean.getUrl() + "?";
                        }
                        imageBean.url += String.format("token=%s&platform=android&uuid=%s", UserInfo.getUserToken(), DeviceIdUtil.getDeviceId(MyApp.getAppContext()));
                    }
                    break;
                }
            }
        }
        // The listener below is set even when the image load is skipped for a destroyed activity.
        if (!activity.isDestroyed()) {
            ImageLoader.loadUrlImageWithPlaceholder(bannerImage, imageBean.getPicUrl(), R.mipmap.blue_screen_member_bg);
        }
        // The lambda needs an effectively final variable, and imageBean is reassigned in the loop.
        AppPageBean finalImageBean = imageBean;
        bannerImage.setOnClickListener(v -> onBannerClick(finalImageBean, v));
    }

    private void onBannerClick(AppPageBean imageData, View v) {
        // The query may carry the user token, so it is left out of the log
        String url = imageData.getUrl();
        LogUtil.logInfoWithTag("MineBanner", "finalImageBean.url : " + (url == null ? null : url.split("\\?")[0]));
        // The banner page opens only after UserInfo.checkLogin runs the action.
        UserInfo.checkLogin(activity, () -> openBannerPage(imageData));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Entries that need an account pass their action to UserInfo.checkLogin. Settings and the
        // login button open directly.
        switch (view.getId()) {
            case R.id.extend_center_layout:
                UserInfo.checkLogin(activity, this::openPromotionCenter);
                break;
            case R.id.onlineCusterLayout:
                WebViewActivity.start(getActivity(), "在线客服", "https://h5.support.example/lm-app/#/help/kefu");
                break;
            case R.id.helpLayout:
                WebViewActivity.start(getActivity(), "", "https://h5.support.example/lm-app/#/help/index");
                break;
            case R.id.agentCenterLayout:
                UserInfo.checkLogin(activity, this::openAgentCenter);
                break;
            case R.id.materialLayout:
                UserInfo.checkLogin(activity, this::openInviteMaterial);
                break;
            case R.id.systemLayout:
                UserInfo.checkLogin(activity, this::openSystemMessages);
                break;
            case R.id.shareAppLayout:
                UserInfo.checkLogin(activity, this::shareApp);
                break;
            case R.id.headOperationLayout:
                UserInfo.checkLogin(activity, this::openEditInfo);
                break;
            case R.id.my_activation:
                UserInfo.checkLogin(activity, this::showActivationDialog);
                break;
            case R.id.my_bind_inviter:
                UserInfo.checkLogin(activity, this::openBindInviter);
                break;
            case R.id.ivMyIndent:
                UserInfo.checkLogin(activity, this::openMyOrders);
                break;
            case R.id.openMemberBtn:
                UserInfo.checkLogin(activity, this::openMemberCenter);
                break;
            case R.id.iv_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.loginBtn:
                LoginActivity.start(activity, 0);
                break;
        }
    }

    private void openBindInviter() {
        BindInviterActivity.start(activity);
    }

    private void showActivationDialog() {
        new JoinTeamDialog(activity).show();
    }

    private void openMyOrders() {
        activity.startTargetActivity(MyIndentActivity.class, true, true);
    }

    private void openEditInfo() {
        startActivity(new Intent(activity, EditMyInfoActivity.class));
    }

    private void openPromotionCenter() {
        startActivity(new Intent(activity, MyPromotionCenterActivity.class));
    }

    /**
     * The page URL carries the session token and the device id. onClick reaches this method only
     * through UserInfo.checkLogin.
     */
    private void openAgentCenter() {
        String deviceCode = DeviceIdUtil.getDeviceId(MyApp.appContext);
        String url = "https://agent.partner.example/#/?token=" + UserInfo.getUserToken() + "&uuid=" + deviceCode;
        LogUtil.logInfo("BS_openAgentCenter");
        WebViewActivity.start(getActivity(), "代理中心", url);
    }

    private void openBannerPage(AppPageBean data) {
        HomeActions.openAppPage(activity, data);
    }

    private void openSystemMessages() {
        startActivity(new Intent(activity, SystemMsgActivity.class));
    }

    private void openInviteMaterial() {
        InviteShareMaterialActivity.start(activity);
    }


    private void openMemberCenter() {
        MemberCenterActivity.start(activity);
    }

    /**
     * The host activity must be MainActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private void refreshMainTab() {
        ((MainActivity) activity).refreshHomeFragment();
    }

    /**
     * The share link comes from MyApp.tempPath. When it is null or empty, a toast asks the user to
     * log in again and no sheet opens.
     */
    public void shareApp() {
        String tempPath = MyApp.tempPath;
        if (tempPath == null || "".equals(tempPath)) {
            ToastUtils.showToast(getContext(), "分享数据获取失败!请重新登录一下！");
            return;
        }
        ShareActionSheet shareActionSheet = new ShareActionSheet(getActivity(), new ShareActionSheet.ShareTargetListener() {
            @Override
            public void onShareTargetSelected(int type) {
                // The link is read again when a target is picked, not when the sheet opens.
                UMWeb web = new UMWeb(MyApp.tempPath);
                web.setTitle("邀请好友下载,奖励多多");//标题
                UMImage urlImage;
                // The thumbnail is the user's avatar URL when one exists; otherwise the app logo
                // is decoded from resources.
                if (UserInfo.getUserInfo() != null) {
                    String imgUrl = UserInfo.getUserInfo().getPicUrl();
                    if (imgUrl != null && !"".equals(imgUrl)) {
                        urlImage = new UMImage(getActivity(), imgUrl);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        urlImage = new UMImage(getActivity(), bitmap);
                    }
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    urlImage = new UMImage(getActivity(), bitmap);
                }

                web.setThumb(urlImage); //缩略图
                web.setDescription("绿幕助手app帮助亿万主播，打造虚拟直播间，只要下载app即可拥有罗永浩直播间。");//描述

                ShareAction shareAction = null;
                // Target 0 shares to SHARE_MEDIA.WEIXIN and target 1 to WEIXIN_CIRCLE. Any other
                // value leaves shareAction null, and nothing is sent. No result callback is
                // attached.
                switch (type) {
                    case 0:
                        shareAction = new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform).setCallback(null);
                        break;
                    case 1:
                        shareAction = new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform).setCallback(null);
                        break;
                    default:
                        break;
                }
                if (shareAction != null) {
                    shareAction.share();
                }
            }

        });
        shareActionSheet.create();
        shareActionSheet.show();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        LogUtil.logInfo("onLoginEvent" + loginEvent.isLogin);
        // Redraws after both login and logout, but invite data is fetched only on login. The
        // banner is rebuilt each time because its help URL embeds the current token.
        refreshLoginState();
        if (loginEvent.isLogin) {
            refreshInviteData();
        }
        refreshBanner();
    }
}
