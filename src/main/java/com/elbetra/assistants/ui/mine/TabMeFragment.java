/*
 * Builds the "me" tab: a header that switches between logged-in and logged-out views, a banner, a
 * fixed four-item shortcut row and a function grid whose items depend on the current user. Clicks
 * on rows, grid items and header views are dispatched by string id or view id to other screens,
 * usually passing the start call as a lambda to UserInfo.checkLogin. Data is reloaded through
 * initData on resume, pull-to-refresh, login events and refresh(). When logged in, that fires
 * three independent MeModel requests, and the user-info reply drives refreshTopState.
 * refreshTopState rebuilds the grid and then overlays a notice flag on it.
 */
package com.elbetra.assistants.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.HomeToolBean;
import com.elbetra.assistants.model.bean.UserAccountBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserVerifyBean;
import com.elbetra.assistants.model.event.LoginEvent;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.dialog.AlertActionSheetSharedDialog;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.anchor.AnchorModel;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.ui.material.course.study.StudyCenterActivity;
import com.elbetra.assistants.ui.material.pay.MaterialCodeActivity;
import com.elbetra.assistants.ui.mine.backup.BackupMainActivity;
import com.elbetra.assistants.ui.mine.coin.CoinAccountActivity;
import com.elbetra.assistants.ui.mine.info.MyUserInfoActivity;
import com.elbetra.assistants.ui.mine.info.SettingActivity;
import com.elbetra.assistants.ui.mine.info.SystemMsgActivity;
import com.elbetra.assistants.ui.mine.invite.BindLmCodeActivity;
import com.elbetra.assistants.ui.mine.invite.BindVipCodeActivity;
import com.elbetra.assistants.ui.mine.invite.CreateLmCodeActivity;
import com.elbetra.assistants.ui.mine.link.MyFollowUserActivity;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity;
import com.elbetra.assistants.ui.mine.order.MyOrderActivity;
import com.elbetra.assistants.ui.mine.pay.MyCouponActivity;
import com.elbetra.assistants.ui.mine.share.InviteShareMaterialActivity;
import com.elbetra.assistants.ui.mine.team.MeTeamActivity;
import com.elbetra.assistants.ui.mine.wallet.PromotionCenterActivity;
import com.elbetra.assistants.ui.mine.wallet.WalletAccountActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.PermissionHelper;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterItemMeFunction1Binding;
import com.dramerix.elbetra.assistant.databinding.AdapterItemMeFunctionBinding;
import com.dramerix.elbetra.assistant.databinding.FragmentTabMeBinding;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Registered in setListener as the click listener for the header views that onClick dispatches by
 * view id; other views get their own lambdas.
 */
public class TabMeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * String ids given to HomeToolBean items and matched in onItemFunctionClick and
     * onItemFunction1Click. They are compared with equals through the string switch, so each id
     * must stay unique across both lists.
     */
    public static final String FUNCTION1 = "1";
    public static final String FUNCTION2 = "2";
    public static final String FUNCTION3 = "3";
    public static final String FUNCTION4 = "4";
    public static final String FUNCTION5 = "5";
    public static final String FUNCTION6 = "6";
    public static final String FUNCTION7 = "7";
    public static final String FUNCTION8 = "8";
    public static final String FUNCTION9 = "9";
    public static final String FUNCTION10 = "10";
    public static final String FUNCTION11 = "11";
    public static final String FUNCTION12 = "12";
    public static final String FUNCTION13 = "13";
    public static final String FUNCTION14 = "14";
    public static final String FUNCTION15 = "15";
    public static final String FUNCTION16 = "16";
    /**
     * Set in onCreateView, and every other method reaches views through it, so none of them may
     * run before the view is created.
     */
    private FragmentTabMeBinding bind;
    /**
     * Backs the lower grid. checkItems clears and refills it, and positions matter:
     * refreshTopState writes to index 3 by position.
     */
    private final List<HomeToolBean> functionList = new ArrayList<>();
    /**
     * Kept as a field so checkItems and the notice callback in refreshTopState can push a rebuilt
     * functionList into it.
     */
    private ViewBindingAdapter<HomeToolBean, AdapterItemMeFunctionBinding> mFunAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        bind = FragmentTabMeBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set up first, so the refresh layout and header clicks work before any data
        // arrives.
        setListener();
        // Paired with unRegisterEventBus in onDestroy, so onLoginEvent receives LoginEvent only
        // between these two points.
        registerEventBus(this);
        initNoticeImage();
        // The top shortcut row is fixed: four items, FUNCTION9 to FUNCTION12, the same for every
        // user, so it is built once here and never updated.
        List<HomeToolBean> list = new ArrayList<>();
        list.add(new HomeToolBean(FUNCTION9, "我的金币", R.mipmap.me_coin));
        list.add(new HomeToolBean(FUNCTION10, "我的钱包", R.mipmap.me_wallet));
        list.add(new HomeToolBean(FUNCTION11, "我的团队", R.mipmap.me_team));
        list.add(new HomeToolBean(FUNCTION12, "邀请好友", R.mipmap.me_bind_inviter));
        // This adapter is local and not kept. Because the list never changes, nothing needs to
        // refresh it later.
        ViewBindingAdapter adapter = new ViewBindingAdapter<HomeToolBean, AdapterItemMeFunction1Binding>(list) {
            @Override
            protected AdapterItemMeFunction1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemMeFunction1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemMeFunction1Binding> holder, int position, HomeToolBean item) {
                holder.bind.ivItemImage.setImageResource(item.icon);
                holder.bind.tvItemName.setText(item.name);
                // INVISIBLE rather than GONE keeps the flag's layout space, so items line up
                // whether or not the dot shows.
                holder.bind.tvItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                // Clicks in this row go to onItemFunctionClick, while the lower grid uses
                // onItemFunction1Click, so each id must be handled by the dispatcher of its own
                // list.
                holder.itemView.setOnClickListener(v -> onItemFunctionClick(item.id));
            }
        };
        bind.recyclerView.setAdapter(adapter);
        mFunAdapter = new ViewBindingAdapter<HomeToolBean, AdapterItemMeFunctionBinding>() {
            @Override
            protected AdapterItemMeFunctionBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemMeFunctionBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemMeFunctionBinding> holder, int position, HomeToolBean item) {
                holder.bind.ivItemImage.setImageResource(item.icon);
                holder.bind.tvItemName.setText(item.name);
                holder.bind.tvItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                // The listener captures the bound item's id, so a click dispatches whichever id
                // the item at this position carries after the latest updateData.
                holder.itemView.setOnClickListener(v -> onItemFunction1Click(item.id));
            }
        };
        bind.rvFunction.setAdapter(mFunAdapter);
        // Must run after mFunAdapter is assigned, because checkItems ends with
        // mFunAdapter.updateData.
        checkItems();
    }

    /**
     * Handles only the four top-row ids. Any other id falls through the switch and nothing
     * happens.
     */
    private void onItemFunctionClick(String id) {
        switch (id) {
            case FUNCTION9: // 我的金币
                UserInfo.checkLogin(mAct, 4, () -> CoinAccountActivity.start(mAct));
                break;
            case FUNCTION10: // 我的钱包
                UserInfo.checkLogin(mAct, 4, () -> WalletAccountActivity.start(mAct));
                break;
            case FUNCTION11: // 我的团队
                UserInfo.checkLogin(mAct, 4, () -> MeTeamActivity.start(mAct));
                break;
            case FUNCTION12: // 邀请好友
                UserInfo.checkLogin(mAct, 4, () -> InviteShareMaterialActivity.start(mAct));
                break;
        }
    }

    /**
     * Rebuilds the grid from the current UserInfo, so the agent entry and the feedback dot follow
     * the latest user data. Positions 0 to 3 are fixed, and FUNCTION6 is always at index 3.
     */
    private void checkItems() {
        functionList.clear();
        functionList.add(new HomeToolBean(FUNCTION1, "我的订单", R.mipmap.me_my_order_1));
        functionList.add(new HomeToolBean(FUNCTION2, "分享应用", R.mipmap.me_share_app_1));
        functionList.add(new HomeToolBean(FUNCTION4, "在线客服", R.mipmap.me_customer_icon_1));
        // The fourth constructor argument sets isSelect, which onBindHolder turns into the visible
        // red dot.
        functionList.add(new HomeToolBean(FUNCTION6, "意见反馈", R.mipmap.me_fun_feedback, UserInfo.getUserInfo().isMyNoReadReplayNum())); // 小红点
        functionList.add(new HomeToolBean(FUNCTION3, "推广中心", R.mipmap.me_materil_icon_1));
        // The agent entry is inserted after the feedback item, so its presence never shifts the
        // feedback item off index 3. For example, a non-agent list has 10 items and an agent list
        // has 11, but index 3 is FUNCTION6 in both.
        if (UserInfo.getUserInfo().isAgent()) functionList.add(new HomeToolBean(FUNCTION5, "代理中心", R.mipmap.me_proxy));
        functionList.add(new HomeToolBean(FUNCTION7, "备份恢复", R.mipmap.me_fun_backup));
        functionList.add(new HomeToolBean(FUNCTION8, "定制助手号", R.mipmap.me_fun_set_code));
        functionList.add(new HomeToolBean(FUNCTION13, "我的关注", R.mipmap.me_fun_link));
        functionList.add(new HomeToolBean(FUNCTION14, "素材包设置", R.mipmap.me_fun_material_price));
        functionList.add(new HomeToolBean(FUNCTION16, "课程记录", R.mipmap.me_fun_course));
        // Pushes the rebuilt list. The adapter's own handling of the list reference is outside
        // this code.
        mFunAdapter.updateData(functionList);
    }

    /**
     * Dispatches lower-grid ids. An id with no case, or one not present in the list, does nothing.
     */
    private void onItemFunction1Click(String id) {
        switch (id) {
            case FUNCTION1: // 我的订单
                UserInfo.checkLogin(mAct, 4, () -> MyOrderActivity.start(mAct));
                break;
            case FUNCTION2: // 分享应用
                UserInfo.checkLogin(mAct, 4, this::inviteFriendDown);
                break;
            case FUNCTION3: // 推广中心
                UserInfo.checkLogin(mAct, 4, () -> PromotionCenterActivity.start(mAct));
                break;
            case FUNCTION4: // 在线客服
                // Customer service is the only grid entry started directly, without going through
                // UserInfo.checkLogin.
                CustomerServiceActivity.start(mAct);
                break;
            case FUNCTION5: // 代理中心
                // The agent page opens in a WebView with the user token added to the URL by
                // UrlConfig.addUserToken.
                UserInfo.checkLogin(mAct, 4, () -> WebViewActivity.start(mAct, "代理中心", UrlConfig.addUserToken("https://agent.example/#/?")));
                break;
            case FUNCTION6: // 意见反馈
                UserInfo.checkLogin(mAct, 4, () -> WebViewActivity.start(mAct, UrlConfig.addUserToken(UrlConfig.URL_FEEDBACK)));
                break;
            case FUNCTION7: // 备份恢复
                // When checkWriteSD11 returns true, the method returns and the backup screen is
                // not opened on this click.
                if (PermissionHelper.checkWriteSD11(mAct)) {
                    return;
                }
                BackupMainActivity.start(mAct);
                break;
            case FUNCTION8: // 定制助手号
                UserInfo.checkLogin(mAct, 4, () -> CreateLmCodeActivity.Companion.start(mAct));
                break;
            case FUNCTION13: //我的关注
                UserInfo.checkLogin(mAct, 4, () -> MyFollowUserActivity.start(mAct));
                break;
            case FUNCTION14: // 设置素材包
                UserInfo.checkLogin(mAct, 4, () -> MaterialCodeActivity.start(mAct));
                break;
            case FUNCTION15: // 我的优惠券
                UserInfo.checkLogin(mAct, 4, () -> MyCouponActivity.Companion.start(mAct));
                break;
            case FUNCTION16: // 课程记录
                UserInfo.checkLogin(mAct, 4, () -> StudyCenterActivity.Companion.start(mAct));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login, settings or membership screens reloads
        // the header and the grid.
        initData();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // 获取用户信息
        MeModel.getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserInfo data) {
                // Only the user-info request stops the pull-to-refresh spinner, on success or
                // error. The account and verify replies do not affect it.
                bind.refreshLayout.finishRefresh();
                // Updates the in-memory user and also stores it as JSON through GsonUtils, before
                // the header reads it.
                UserInfo.updateUserInfo(data);
                UserInfo.saveUserInfo(GsonUtils.toJson(data));
                // The fetched user is passed in here, so refreshTopState's logged-in branch always
                // gets a non-null userInfo.
                refreshTopState(true, data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserInfo>> call) {
                super.onErr(code, msg, call);
                bind.refreshLayout.finishRefresh();
                // On failure the header shows the logged-out layout even though UserInfo.isLogin()
                // was true when the request started.
                refreshTopState(false, null);
            }
        });
        // 获取钱包信息
        MeModel.getUserAccount(new BaseCallBack<UserAccountBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserAccountBean data) {
                // Stored on UserInfo, so other screens read the same account data.
                UserInfo.setUserAccount(data);
                refreshUserAccount();
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserAccountBean>> call) {
                super.onErr(code, msg, call);
                // A failed account request clears any earlier account rather than leaving stale
                // data in place.
                UserInfo.setUserAccount(null);
                refreshUserAccount();
            }
        });
        // Verification data is only stored here. Nothing on this screen reads it.
        MeModel.getUserVerify(new BaseCallBack<UserVerifyBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserVerifyBean data) {
                // Stored for later use by other code through UserInfo.setUserVerifyBean.
                UserInfo.setUserVerifyBean(data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserVerifyBean>> call) {
                super.onErr(code, msg, call);
                UserInfo.setUserVerifyBean(null);
            }
        });
    }

    private void refreshUserAccount() {
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initData() {
        // When logged in, the header waits for the network replies. When logged out, everything is
        // reset at once.
        if (UserInfo.isLogin()) {
            getUserInfo();
            // Runs alongside the user requests. Nothing here waits for its result.
            AnchorModel.checkAnchor();
        } else {
            // refreshTopState(false, null) does not touch the membership texts, so
            // updateMemberIconState is called separately below to reset them.
            refreshTopState(false, null);
            UserInfo.setUserAccount(null);
            updateMemberIconState();
            refreshUserAccount();
        }
    }

    /**
     * Keeps only banner entries whose type is "USER_INFO" and adds the user token to each entry's
     * url in place on that bean, before HomeModel.toPage uses it.
     */
    private void initNoticeImage() {
        List<AppPageBean> list = new ArrayList<>();
        for (AppPageBean b : UserInfo.getBannerInfo())
            if ("USER_INFO".equals(b.getType())) {
                b.url = UrlConfig.addUserToken(b.url);
                list.add(b);
            }
        // An empty filter result still gives the banner one page: a blank AppPageBean, shown
        // through GlideUtils with the invent_user placeholder.
        if (list.isEmpty()) {
            list.add(new AppPageBean());
        }
        // Auto-loop is on only with two or more pages. With one entry, or with the blank fallback,
        // size is 1 and the banner stays still. The lifecycle observer ties the banner's playback
        // to this fragment.
        bind.meBanner.setAdapter(new BannerImageAdapter<AppPageBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, AppPageBean data, int position, int size) {
                // Glide loading is skipped when the host activity is already destroyed.
                if (mAct.isDestroyed()) return;
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.load(holder.imageView, data.getPicUrl(), R.mipmap.invent_user);
                holder.itemView.setOnClickListener(v -> HomeModel.toPage(mAct, data));
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(list.size() > 1).start();

    }

    @SuppressLint("SetTextI18n")
    private void refreshTopState(boolean isLogin, UserInfo userInfo) {
        // Also called from the success path of getUserInfo, so this covers the logged-out path
        // from initData as well.
        bind.refreshLayout.finishRefresh();
        if (isLogin) {
            bind.llUnlogin.setVisibility(View.GONE);
            bind.llLogined.setVisibility(View.VISIBLE);
            // Same destroyed-activity guard as the banner, before loading the circular avatar.
            if (!mAct.isDestroyed()) {
                GlideUtils.loadCircle(bind.setUserHead, userInfo.getPicUrl(), R.mipmap.default_avatar);
            }
            String nickName = userInfo.getNickName();
            bind.setUserName.setText(nickName);
            // 设置邀请码
            bind.tvInviteCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            bind.tvInviteCode.getPaint().setAntiAlias(true);//抗锯齿
            // The code shown is read from UserInfo.getUserInfo(), which getUserInfo has just
            // updated, not from the userInfo parameter.
            bind.tvInviteCode.setText(UserInfo.getUserInfo().getShowInviteCode());
            updateMemberIconState();
        } else {
            bind.llUnlogin.setVisibility(View.VISIBLE);
            bind.llLogined.setVisibility(View.GONE);
        }
        // The grid is rebuilt before the notice request so that index 3 is the feedback item when
        // the callback writes to it.
        checkItems();
        MeModel.getMeiQiaNotice(data -> {
            // Overwrites the feedback item's dot from isMyNoReadReplayNum with the notice result.
            // For example, data true shows the dot on "意见反馈" even if there are no unread replies.
            functionList.get(3).isSelect = data;
            // When the host is MainActivity, the same flag is also sent to it through
            // showCustomFlag.
            if (mAct instanceof MainActivity)
                ((MainActivity) mAct).showCustomFlag(data);
            if (mFunAdapter != null)
                mFunAdapter.updateData(functionList);
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Views not listed here never reach this method, because setListener gives the other views
        // lambdas.
        switch (v.getId()) {
            // The logged-in header row and the avatar frame open the same profile screen.
            case R.id.ll_loaded:
            case R.id.fl_logied_icon:
                UserInfo.checkLogin(mAct, 4, () -> MyUserInfoActivity.start(mAct));
                break;
            case R.id.iv_setting:
                UserInfo.checkLogin(mAct, 4, () -> SettingActivity.start(mAct));
                break;
            // The logged-out header goes straight to login without checkLogin.
            case R.id.ll_unlogin:
                LoginActivity.start(mAct);
                break;
            case R.id.systemLayout:
                // Uses the fragment's own startActivity with an explicit Intent, unlike the static
                // start helpers used elsewhere.
                UserInfo.checkLogin(mAct, 4, () -> startActivity(new Intent(mAct, SystemMsgActivity.class)));
                break;
        }
    }

    /**
     * Fetches invite data first, then shares its invite URL. The share sheet opens only from that
     * callback.
     */
    public void inviteFriendDown() {
        MeModel.getInviteData(data ->
                shareApp(data.getInviteUrl()));
    }

    private void shareApp(String url) {
        // An empty or null URL shows a toast and opens no dialog.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(mAct, "分享数据获取失败!");
            return;
        }
        // The share card is built inside the callback, so the user's avatar is read at the moment
        // a target is picked.
        AlertActionSheetSharedDialog dialog = new AlertActionSheetSharedDialog(mAct, which -> {
            //分享url
            UMWeb umWeb = new UMWeb(url);
            //分享标题
            umWeb.setTitle("邀请好友下载,奖励多多");
            //分享头像
            if (UserInfo.getUserInfo() != null) {
                String avatar = UserInfo.getUserInfo().getPicUrl();
                // A non-empty avatar URL becomes the thumbnail. A missing user or an empty avatar
                // falls back to the bundled logo bitmap.
                if (avatar != null && !"".equals(avatar)) {
                    UMImage umImage = new UMImage(getActivity(), avatar);
                    umWeb.setThumb(umImage);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    UMImage umImage = new UMImage(getActivity(), bitmap);
                    umWeb.setThumb(umImage);
                }
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                UMImage umImage = new UMImage(getActivity(), bitmap);
                umWeb.setThumb(umImage);
            }
            //分享内容
            umWeb.setDescription("绿幕助手app帮助亿万主播，打造虚拟直播间，只要下载app即可拥有罗永浩直播间。");
            // which 0 shares to WeChat chat and 1 to WeChat Moments. Any other value builds the
            // card but shares nothing.
            switch (which) {
                case 0:
                    // A null callback means no success or failure result is handled after sharing.
                    new ShareAction(getActivity()).withMedia(umWeb)
                            .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform).setCallback(null).share();
                    break;
                case 1:
                    new ShareAction(getActivity()).withMedia(umWeb)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform).setCallback(null).share();
                    break;
            }
        });
        dialog.show();
    }

    private void setListener() {
        // Pull-to-refresh reloads through the same initData path as onResume.
        bind.refreshLayout.setOnRefreshListener(refreshLayout -> initData());
        bind.flLogiedIcon.setOnClickListener(this);
        bind.llLoaded.setOnClickListener(this);
        bind.llUnlogin.setOnClickListener(this);
        bind.ivSetting.setOnClickListener(this);
        bind.systemLayout.setOnClickListener(this);
        // Copies the invite code as read from UserInfo at the moment of the click.
        bind.tvInviteCodeCopy.setOnClickListener(v -> ClipboardUtils.setClipboardText(mAct, UserInfo.getUserInfo().getShowInviteCode()));
        bind.llJoinTeam.setOnClickListener(v -> UserInfo.checkLogin(mAct, 4, () -> BindLmCodeActivity.Companion.start(mAct)));
        bind.llJoinTeam2.setOnClickListener(v -> UserInfo.checkLogin(mAct, 4, () -> BindVipCodeActivity.Companion.start(mAct)));
        bind.flUpgradeVip.setOnClickListener(v -> UserInfo.checkLogin(mAct, 4, () -> MemberCenterActivity.start(mAct)));
        bind.tvEditCode.setOnClickListener(v -> UserInfo.checkLogin(mAct, 4, () -> CreateLmCodeActivity.Companion.start(mAct)));
    }

    @SuppressLint("SetTextI18n")
    private void updateMemberIconState() {
        // The texts depend on login and on several UserInfo membership checks. The level icon
        // below is set in every case.
        if (UserInfo.isLogin()) {
            String vipTime = UserInfo.getUserInfo().getCodeEndTime();
            // Test or normal members are checked first, so they see the upgrade prompt even if a
            // later check would also match.
            if (UserInfo.isTestVip() || UserInfo.isNorVip()) { // 测试会员或普通会员
                bind.tvUpgradeVip1.setText("升级会员解锁超多功能权益");
                bind.tvUpgradeVip2.setText("立即升级");
                bind.tvUpgradeVipTime.setText("");
            } else if (UserInfo.isSuperVip()) { // 超级会员
                // Example: a super, forever and Partner2 member sees "运营商到期时间", "立即续费" and the end
                // time. A forever member who is not Partner2 sees no time. A non-forever super
                // member sees "超级会员到期时间" with the time.
                if (UserInfo.isForeverVip()) { // 终生会员
                    if (UserInfo.isPartner2Vip()) {
                        bind.tvUpgradeVip1.setText("运营商到期时间");
                        bind.tvUpgradeVip2.setText("立即续费");
                        bind.tvUpgradeVipTime.setText(vipTime);
                    } else {
                        if (UserInfo.isPartner1Vip()) {
                            bind.tvUpgradeVip1.setText("您已解锁全部运营商特权");
                        } else {
                            bind.tvUpgradeVip1.setText("您已解锁全部超级会员特权");
                        }
                        bind.tvUpgradeVip2.setText("会员权益");
                        bind.tvUpgradeVipTime.setText("");
                    }
                } else {
                    bind.tvUpgradeVip1.setText("超级会员到期时间");
                    bind.tvUpgradeVip2.setText("立即续费");
                    bind.tvUpgradeVipTime.setText(vipTime);
                }
            } else {
                bind.tvUpgradeVip1.setText("开通会员解锁超多功能权益");
                bind.tvUpgradeVip2.setText("立即开通");
                bind.tvUpgradeVipTime.setText("");
            }
        } else {
            bind.tvUpgradeVip1.setText("开通会员解锁超多功能权益");
            bind.tvUpgradeVip2.setText("立即开通");
            bind.tvUpgradeVipTime.setText("");
        }
        // 设置会员等级图标
        bind.ivMemberLevel.setImageResource(UserInfo.getVipRes());
        bind.refreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        initData();
    }

    @Override
    public void refresh() {
        super.refresh();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in onViewCreated.
        unRegisterEventBus(this);
    }

}
