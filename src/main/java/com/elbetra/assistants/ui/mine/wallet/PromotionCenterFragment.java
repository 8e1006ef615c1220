/*
 * Shows the signed-in user's promotion summary: avatar, name, settled and locked balances, invite
 * counts, income and an underlined invite code. Every value is read from the static UserInfo user
 * and account snapshots in setUserInfo, which runs once when the view is created. setLinser then
 * wires the tiles to other screens and to copying the invite code. The view binding made in
 * onCreateView must exist before either runs.
 */
package com.elbetra.assistants.ui.mine.wallet;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.model.bean.UserAccountBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity;
import com.elbetra.assistants.ui.mine.share.InviteShareMaterialActivity;
import com.elbetra.assistants.ui.mine.team.MeTeamInviteRecordActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.FragmentPromotionCenterBinding;

@SuppressLint("NonConstantResourceId")
public class PromotionCenterFragment extends BaseFragment {

    /**
     * Set in onCreateView; every method here dereferences it, so none of them may run before the
     * view exists.
     */
    private FragmentPromotionCenterBinding bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = FragmentPromotionCenterBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUserInfo();
        setLinser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Public, so a caller can refresh the screen after UserInfo changes; each call rereads both
     * snapshots.
     */
    @SuppressLint("SetTextI18n")
    public void setUserInfo() {
        UserInfo userBean = UserInfo.getUserInfo();
        UserAccountBean accountBean = UserInfo.getUserAccount();
        GlideUtils.load(bind.setUserHead, userBean.getPicUrl(), R.mipmap.default_avatar);
        // Concatenating with an empty string turns the value into a String, so setText never
        // receives a number that the int overload would treat as a resource id.
        bind.balance.setText(""+accountBean.getPromotionSettlement());
        bind.setUserName.setText(userBean.getNickName());
        bind.tvLockBalance.setText(""+accountBean.getPromotionLock() );
        // Only super VIPs see their real invite counts and income; every other user sees "0" in
        // all four fields, whatever the account holds.
        if (UserInfo.isSuperVip()) {
            bind.invitePeopleNumOne.setText(userBean.getTodayInviteNum());
            bind.invitePeopleNumTotal.setText(""+userBean.getInviteNum());
            bind.tvAllAmount.setText(accountBean.getMyBackIncome() + "");
            bind.tvOneAmount.setText(accountBean.getOneFit() + "");
        } else {
            bind.invitePeopleNumOne.setText("0");
            bind.invitePeopleNumTotal.setText("0");
            bind.tvAllAmount.setText("0");
            bind.tvOneAmount.setText("0");
        }
        // setFlags replaces all paint flags, which clears anti-aliasing, so it is turned back on
        // in the next line.
        bind.myInviteCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bind.myInviteCode.getPaint().setAntiAlias(true);
        bind.myInviteCode.setText(userBean.getShowInviteCode());
        // Runs last so the level icon and the open-VIP button reflect the same UserInfo state as
        // the text above.
        updateMemberIconState();
    }

    private void setLinser() {
        bind.inviteMaterialCenter.setOnClickListener(v -> {
            InviteShareMaterialActivity.start(mAct);
        });
        bind.copyInviteCode.setOnClickListener(v -> {
            // Copies the code read from UserInfo at click time, not the text currently on screen.
            ClipboardUtils.setClipboardText(mAct, UserInfo.getUserInfo().getShowInviteCode());
        });
        // Tapping the code itself reuses the copy button's listener, so both copy the same value.
        bind.myInviteCode.setOnClickListener(v -> bind.copyInviteCode.callOnClick());
        bind.llTeam.setOnClickListener(v -> {
            MeTeamInviteRecordActivity.start(mAct);
        });
        bind.openVip.setOnClickListener(v -> MemberCenterActivity.start(mAct));
        bind.llTuiguang.setOnClickListener(v -> {
              WebViewActivity.start(mAct, UrlConfig.URL_HYTQ);
        });
        bind.llPromotionIncome.setOnClickListener(v->{
            PromotionIncomeActivity.start(mAct);
        });
    }

    private void updateMemberIconState() {
        bind.ivMemberLevel.setImageResource(UserInfo.getVipRes());

        // The open-VIP entry is hidden only when isPartner1Vip is true and is shown again
        // otherwise.
        if (UserInfo.isPartner1Vip()) {
            bind.openVip.setVisibility(View.GONE);
        }else {
            bind.openVip.setVisibility(View.VISIBLE);
        }
    }
}
