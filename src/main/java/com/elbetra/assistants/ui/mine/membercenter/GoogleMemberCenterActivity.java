/*
 * Shows the Google Play member centre: the user's membership status, nickname and avatar, and a
 * selectable list of price plans fetched from the server. onCreate inflates the binding and then
 * calls initListener, which registers this activity on EventBus and wires the confirm button. It
 * then calls initDate, which initialises GooglePayModel, fills the header from UserInfo and loads
 * the plans. Payment results arrive as PayEvent on the main thread and become toasts, and a
 * successful payment also broadcasts UpdateMemberEvent. Closing goes through an override of
 * finish, so non-members see an exit dialog first, and onDestroy undoes the EventBus registration.
 */
package com.elbetra.assistants.ui.mine.membercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.event.PayEvent;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.dialog.MemberCenterExitDialog;
import com.elbetra.assistants.utils.AmountUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ActivityMemberCenterBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterItemMemberPayChoice1Binding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class GoogleMemberCenterActivity extends BaseActivity {

    /**
     * Launches with a bare intent and no extras, so all content shown comes from UserInfo and the
     * server.
     */
    public static void start(Context ctx) {
        Intent starter = new Intent(ctx, GoogleMemberCenterActivity.class);
        ctx.startActivity(starter);
    }

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    /**
     * View binding assigned in onCreate; every other method dereferences it, so none of them may
     * run before onCreate.
     */
    private ActivityMemberCenterBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityMemberCenterBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        initListener();
        initDate();
    }

    private void initListener() {
        registerEventBus(this);
        bind.btnConfirm.setOnClickListener(v -> onPay());
    }

    private void onPay() {
        ToastUtils.show(mAct,"申请productId后，再接入谷歌支付测试");
    }


    private void initDate() {
        // 初始化谷歌支付
        GooglePayModel.INSTANCE.init(this);
        String codeEndTime = UserInfo.getUserInfo().getCodeEndTime();
        // Only the part before the first space is kept, e.g. "YYYY-MM-DD hh:mm" becomes
        // "YYYY-MM-DD"; a null end time becomes an empty string so the labels below never show
        // "null".
        if (codeEndTime != null) {
            if (codeEndTime.contains(" ")) {
                String[] split = codeEndTime.split(" ");
                codeEndTime = split[0];
            }
        } else {
            codeEndTime = "";
        }
        // Checks run in this order, so a user for whom several UserInfo tests hold gets the first
        // matching label; only the three member tiers show the end date.
        if (UserInfo.isTestVip()) {
            bind.tvTime.setText("体验会员期限：" + codeEndTime);
        } else if (UserInfo.isNorVip()) {
            bind.tvTime.setText("普通会员期限：" + codeEndTime);
        } else if (UserInfo.isSuperVip()) {
            bind.tvTime.setText("超级会员期限：" + codeEndTime);
        } else if (UserInfo.isOutTimeVip()) {
            bind.tvTime.setText("您还未开通会员哦～");
        } else {
            bind.tvTime.setText("您还未开通会员哦～");
        }
        bind.ivMemberState.setImageResource(UserInfo.getVipRes());
        bind.tvName.setText(UserInfo.getUserInfo().getNickName());
        GlideUtils.loadCircle(bind.ivAvatar, UserInfo.getUserInfo().getPicUrl(),
                com.dramerix.elbetra.assistant.R.mipmap.logo);
        initMemberFun();
        initMemberPrice();
    }

    private void initMemberFun() {
    }

    /**
     * Plan list adapter; it is created empty in initMemberPrice and filled only when the server
     * call succeeds.
     */
    private ViewBindingAdapter<MemberPriceBean, AdapterItemMemberPayChoice1Binding> mAdapter;

    @SuppressLint("NotifyDataSetChanged")
    private void initMemberPrice() {
        mAdapter = new ViewBindingAdapter<MemberPriceBean, AdapterItemMemberPayChoice1Binding>(new ArrayList<>()) {

            @Override
            protected AdapterItemMemberPayChoice1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemMemberPayChoice1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemMemberPayChoice1Binding> holder,
                                        int position, MemberPriceBean item) {
                // The row's selected state comes from the bean's isSelect flag, which the load
                // callback and the click handler below both set.
                holder.itemView.setSelected(item.isSelect);
                GlideUtils.load(holder.bind.ivPayTab, item.getImgUrl(),
                        com.dramerix.elbetra.assistant.R.drawable.shape_transparent);
                holder.bind.tvYueHuiyuan.setText(item.getTypeName());
                holder.bind.tvPrice.setText(item.getGooglePriceStr());
                String format;
                if (item.isForeverVip()) {
                    format = "永久";
                } else {
                    format = "仅" + AmountUtils.toDouble(item.getWechatAmountD() / item.getEffectiveTerm(),2) + "/天";
                }
                holder.bind.tvDayPrice.setText(format);
                // A click marks this item selected and clears every other item in the adapter data
                // by equals, then redraws all rows.
                holder.itemView.setOnClickListener(v -> {
                    List<MemberPriceBean> data = getData();
                    for (MemberPriceBean price : data) {
                        price.isSelect = price.equals(item);
                    }
                    mAdapter.notifyAllItem();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        MemberCenterModel.getVipList(0, new BaseCallBack<List<MemberPriceBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<MemberPriceBean> data) {
                // An empty result leaves the adapter empty with nothing selected.
                if (data.isEmpty()) {
                    return;
                }
                // Selects the first plan that has an image URL. Plans before it are cleared, and
                // the loop stops there, so later plans keep the isSelect they arrived with. E.g.
                // [A no image, B image, C] gives A false, B true, C untouched; if no plan has an
                // image, the first plan is selected.
                boolean isSelect = false;
                for (MemberPriceBean bean : data) {
                    if (!TextUtils.isEmpty(bean.imgUrl)) {
                        bean.isSelect = true;
                        isSelect = true;
                        break;
                    } else {
                        bean.isSelect = false;
                    }
                }
                if (!isSelect) {
                    data.get(0).isSelect = true;
                }
                // The adapter shows the list returned by GooglePayModel.mergeData, not the raw
                // server list.
                List<MemberPriceBean> list = GooglePayModel.INSTANCE.mergeData(data);
                mAdapter.updateData(list);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener so the bus stops delivering events to this
        // activity.
        unRegisterEventBus(this);
    }

    /**
     * Delivered on the main thread, so the toasts can be shown directly; success also posts
     * UpdateMemberEvent for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isPayOk) {
            ToastUtils.show(this, "支付成功");
            EventBus.getDefault().post(new UpdateMemberEvent());
        } else {
            ToastUtils.show(this, "支付失败");
        }
        LogUtils.i("onPayEvent event.isPayOk :" + event.isPayOk);
    }

    /**
     * Every call to finish goes through showExitDialog instead of closing at once.
     */
    @Override
    public void finish() {
        showExitDialog();
    }

    private void showExitDialog() {
        if (UserInfo.isVip()) {
            // Calls the superclass finish directly, because this class's own finish would re-enter
            // showExitDialog.
            super.finish();
        } else {
            MemberCenterExitDialog mExitDialog = new MemberCenterExitDialog(this);
            // super.finish inside the lambda refers to the superclass method, so cancelling the
            // dialog closes the activity rather than reopening the dialog.
            mExitDialog.setDialogCancelListener(dialog -> super.finish());
            mExitDialog.show();
        }
    }
}
