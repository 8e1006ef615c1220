/*
 * Shows the signed-in user's income page and routes its taps: avatar, masked phone number,
 * balances, invite counts and earnings, membership expiry and invite code. onCreateView inflates
 * the layout and binds the annotated view fields through ButterKnife. onViewCreated sizes the
 * cash-back banner and may swap in a remote image from the cached banner list, then calls
 * refreshUserInfo. refreshUserInfo reads UserInfo.getUserInfo() and writes straight into the bound
 * views, so it may only run between onCreateView and onDestroyView, whose unbind nulls every view
 * field. Taps either copy the invite code or open the withdraw, invite-record or share-material
 * screens.
 */
package com.elbetra.assistants.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.ui.mine.wallet.WithdrawActivity;
import com.elbetra.assistants.ui.mine.invite.MyInviteRecordMainActivity;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.ui.mine.InviteShareMaterialActivity;
import com.elbetra.assistants.util.ClipboardHelper;
import com.elbetra.assistants.util.MembershipUtil;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

import java.util.Iterator;
import java.util.List;

/**
 * The lint suppression covers onViewClicked, which switches on R.id values; lint flags those
 * because resource ids may not be compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class TabInComeFragment extends Fragment {
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.bt_get_money)
    LinearLayout btGetMoney;
    @BindView(R.id.inviteMaterialCenter)
    LinearLayout inviteMaterialCenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.invitePeopleNumOne)
    TextView invitePeopleNumOne;
    @BindView(R.id.invitationRecord)
    LinearLayout invitationRecord;
    @BindView(R.id.invitePeopleNumTwo)
    TextView invitePeopleNumTwo;
    @BindView(R.id.myInviteCode)
    TextView myInviteCode;
    @BindView(R.id.setUserHead)
    YLCircleImageView setUserHead;
    @BindView(R.id.copyInviteCode)
    ImageView copyInviteCode;
    @BindView(R.id.invitePeopleNumTotal)
    TextView invitePeopleNumTotal;
    @BindView(R.id.totalIncome)
    TextView totalIncome;
    @BindView(R.id.oneIncome)
    TextView oneIncome;
    @BindView(R.id.twoIncome)
    TextView twoIncome;
    @BindView(R.id.memberDate)
    TextView memberDate;
    @BindView(R.id.tv_lock_balance)
    TextView tvLockBalance;
    @BindView(R.id.tv_forecast_income)
    TextView tvForecastIncome;
    @BindView(R.id.iv_cash_back_bg)
    ImageView ivCashBackBg;
    /**
     * The handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it,
     * which sets every bound view field back to null.
     */
    Unbinder unbinder;

    /**
     * Public so the host can redraw the page after the cached user changes; when no user is cached
     * it returns without touching any view.
     */
    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        UserInfo userInfo = UserInfo.getUserInfo();
        if (userInfo == null) {
            return;
        }
//用户头像
        try {
            // Null or empty avatar URLs fall back to the app logo. Any exception from image
            // loading is only printed, so the remaining fields are still filled.
            String avatar = userInfo.getPicUrl();
            if (avatar != null && !"".equals(avatar)) {
                ImageLoader.loadUrlImage(userInfo.getPicUrl(), setUserHead);
            } else {
                ImageLoader.loadResImage(R.mipmap.logo, setUserHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //用户名
        String phoneNumber = "" + userInfo.getPhone_number();
        // Because of the "" + concatenation, a null phone number arrives here as the text "null",
        // so the null check never trips. Only 11-character values are masked, keeping the first 3
        // and last 4 characters: "12345678901" becomes "123****8901".
        if (phoneNumber != null && phoneNumber.length() == 11) {
            phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        }
        userPhone.setText("" + phoneNumber);
        //用户余额
        balance.setText("" + userInfo.getWithdrawBalance());
        tvLockBalance.setText("" + userInfo.lockBalance);
        // The forecast figure is the locked balance plus the withdrawable balance, read from the
        // fields and added before being turned into text.
        tvForecastIncome.setText(String.valueOf(userInfo.lockBalance+userInfo.withdrawBalance));
        //vip对应信息
        if (UserInfo.isVip()) {
            //用户好友邀请人数
            invitePeopleNumOne.setText("" + userInfo.getInviteNum());
            invitePeopleNumTwo.setText("" + userInfo.getInviteTwoNum());
            // The parentheses make the two counts add up before they are joined to the empty
            // string, so numeric counts 3 and 4 show 7 rather than 34.
            invitePeopleNumTotal.setText("" + (userInfo.getInviteNum() + userInfo.getInviteTwoNum()));
            //用户邀请收益
            totalIncome.setText("" + userInfo.getWithdrawSum());
            oneIncome.setText("" + userInfo.oneFit);
            twoIncome.setText("" + userInfo.twoFit);
            //用户会员到期时间
            String vipTypeStr = userInfo.getLevelName();
            String endDate = userInfo.getCodeEndTime();
            String displayDate = "";
            // A null end time leaves the date blank. A value holding a date and a time separated
            // by a space keeps only the text before the first space.
            if (endDate != null) {
                if (endDate.contains(" ")) {
                    endDate = endDate.split(" ")[0];
                }
                displayDate = endDate;
            }
            // The level name is turned into a display label by MembershipUtil, followed by the
            // "expiry time:" text and the trimmed date.
            memberDate.setText(MembershipUtil.getMembershipLabel(vipTypeStr) + "到期时间：" + displayDate);
        } else {
            //用户好友邀请人数
            invitePeopleNumOne.setText("0");
            invitePeopleNumTwo.setText("0");
            invitePeopleNumTotal.setText("0");
            //用户邀请收益
            totalIncome.setText("0");
            oneIncome.setText("0");
            twoIncome.setText("0");
            memberDate.setText("您还不是会员");
        }
        //我的邀请码
        myInviteCode.setText("" + userInfo.getMyInviteCode());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_income, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line every bound view field is null, so refreshUserInfo or a click handler
        // running later would fail.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Tapping the invite code text and tapping the copy icon both copy the code; the other three
     * ids each open a different screen.
     */
    @OnClick({R.id.bt_get_money, R.id.invitationRecord, R.id.myInviteCode, R.id.copyInviteCode, R.id.inviteMaterialCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myInviteCode:
            case R.id.copyInviteCode://复制邀请码
                // refreshUserInfo writes "null" when the user has no invite code, so that text is
                // filtered out along with empty text and nothing is copied.
                String inviteCode = myInviteCode.getText() + "";
                if (inviteCode != null && !"".equals(inviteCode) && !"null".equals(inviteCode)) {
                    ClipboardHelper.copyText(getActivity(), inviteCode, true);
                }
                break;
            // Casting the host to BaseActivity means this fragment only works inside a
            // BaseActivity; any other host throws ClassCastException on these taps.
            case R.id.bt_get_money://提现
                ((BaseActivity) getActivity()).startTargetActivity(WithdrawActivity.class, true, true);
                break;
            case R.id.invitationRecord://邀请记录
                ((BaseActivity) getActivity()).startTargetActivity(MyInviteRecordMainActivity.class, true, true);
                break;
            case R.id.inviteMaterialCenter:
                InviteShareMaterialActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //返现背景按333:111的比例缩放
        ViewGroup.LayoutParams layoutParams = ivCashBackBg.getLayoutParams();
        // The banner is 30dp narrower than the screen, and its height is one third of its width
        // (111:333). For example, a 1080px screen at density 3 gives 1080 - 90 = 990px wide and
        // 330px high.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F);
        layoutParams.width = width;
        layoutParams.height = (int) (width * 111 / 333.0F);
        ivCashBackBg.setLayoutParams(layoutParams);


        // Only the first banner whose type is "MEMBER_BACK" is used, with cash_back_bg as the
        // placeholder. With no such banner, or no list at all, the image keeps whatever the layout
        // defines.
        List<AppPageBean> pageInfoList = UserInfo.getBannerInfo();
        if (pageInfoList != null && pageInfoList.size() > 0)
            for (AppPageBean item : pageInfoList) {
                if ("MEMBER_BACK".equals(item.getType())) {
                    ImageLoader.loadUrlImageWithPlaceholder(ivCashBackBg, item.getPicUrl(), R.mipmap.cash_back_bg);
                    break;
                }
            }
        // Called last so that every view is already bound and sized before user data is written
        // into it.
        refreshUserInfo();
    }
}
