/*
 * Shows the signed-in user's name, avatar and membership expiry above a list of membership price
 * tiles, and opens MemberPayDialog for the chosen tile. The selection is held twice: as each
 * bean's isSelect flag, which drives how tiles are drawn, and as selectedPrice, which the pay
 * dialog uses. Both are set for the first item when the prices load. The payment result arrives as
 * a PayEvent on the main thread. Success posts UpdateMemberEvent and closes the screen. Both the
 * on-screen back control and the hardware back key go through handleExit, which asks non-VIP users
 * to confirm in ExitMemberDialog before leaving.
 */
package com.elbetra.assistants.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.event.PayEvent;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.dialog.ExitMemberDialog;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterActivity extends BaseActivity {
    private ImageView avatarView;
    private TextView nameView;
    private TextView expireView;
    private MemberPayDialog payDialog;
    private ExitMemberDialog vipDialog;
    private RecyclerView vipList;
    /**
     * Null until prices load or a tile is tapped, and openPayDialog refuses to continue while it
     * is null.
     */
    private MemberPriceBean selectedPrice;
    private final int gapPx = SizeUtils.dp2px(14.0F);
    private final BaseQuickAdapter<MemberPriceBean, BaseViewHolder> priceAdapter = new BaseQuickAdapter<MemberPriceBean, BaseViewHolder>(R.layout.item_adapter_member_center) {

        // Marks the tapped bean, clears every other bean by identity and redraws the whole list,
        // so exactly one tile shows as selected.
        private void selectItem(MemberPriceBean bean, View view) {
            bean.isSelect = true;
            selectedPrice = bean;
            for (MemberPriceBean item : getData()) {
                if (bean != item) {
                    item.isSelect = false;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
            // Each tile is one third of ScreenUtils.getScreenWidth() minus gapPx. For example, 1080 and a gap of 42 give
            // (1080 - 42) / 3 = 346.
            baseViewHolder.itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - gapPx) / 3;
            return baseViewHolder;
        }

        @Override
        protected void convert(BaseViewHolder holder, MemberPriceBean bean) {

            TextView priceName = (TextView) holder.getView(R.id.tv_item_type);
            TextView newPrice = (TextView) holder.getView(R.id.tv_item_price);
            TextView originPrice = (TextView) holder.getView(R.id.tv_item_origin_price);

            priceName.setText(bean.getTypeName());
            newPrice.setText(bean.getWechatAmount());
            originPrice.setText(bean.getAmountType());
            // INVISIBLE rather than GONE keeps the flag's space, so tiles with and without it stay
            // the same height.
            holder.getView(R.id.tv_item_flag).setVisibility(bean.getIsCumulative() ? View.VISIBLE : View.INVISIBLE);
            // The tile's selected state drives its selector drawables, so it must be set on every
            // bind.
            holder.itemView.setSelected(bean.isSelect);
            holder.itemView.setOnClickListener(v -> selectItem(bean, v));
        }
    };


    private void openPayDialog() {
        if (selectedPrice == null) {
            ToastUtils.showToast(this, "请选择会员套餐");
            return;
        }
        // Each open builds a new dialog from the current selection, so a changed tile takes effect
        // on the next open.
        payDialog = new MemberPayDialog(this, selectedPrice);
        payDialog.show();
    }

    private void dismissPayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            // Clearing the field makes repeated calls, for example from onPayEvent and then
            // onDestroy, do nothing.
            payDialog = null;
        }
    }

    private void onBackClick(View v) {
        handleExit();
    }

    private void onBindVipClick(View v) {
        openPayDialog();
    }

    private void onAgreementClick(View v) {
        WebViewActivity.start(this, "绿幕助手会员协议", "https://h5.member-help.example/regisDown/ffxy.html");
    }

    private void onVipGuideConfirm(Object source) {
        finish();
    }

    private void handleExit() {
        // Only non-VIP users are asked to confirm, and VIP users leave directly.
        if (!UserInfo.isVip()) {
            vipDialog = new ExitMemberDialog(this);
            // The dialog's primary action closes the activity.
            vipDialog.setPrimaryCallback(this::onVipGuideConfirm);
            vipDialog.show();
        } else {
            finish();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    private void initData() {
        // Fills the header from cached user info before the price request goes out.
        refreshUserInfo();
        vipList.setAdapter(priceAdapter);
        MemberPayHelper.loadMemberPrices(new BaseCallBack<List<MemberPriceBean>>() {

            @Override
            protected void onOk(int code, String msg, List<MemberPriceBean> data) {
                // An empty list leaves no tiles and selectedPrice stays null, so the pay button
                // only shows the choose-a-plan toast.
                if (data.isEmpty()) return;
                // The first plan is preselected in both places so the pay button works without a
                // tap.
                selectedPrice = data.get(0);
                data.get(0).isSelect = true;
                priceAdapter.replaceData(data);
            }
        });
    }


    private void initView() {
        findViewById(R.id.navBack).setOnClickListener(this::onBackClick);
        avatarView = findViewById(R.id.iv_user_header);
        nameView = findViewById(R.id.tv_user_name);
        expireView = findViewById(R.id.tv_expire_time);
        vipList = findViewById(R.id.vip_recycler_view);
        findViewById(R.id.btn_bind_vip).setOnClickListener(this::onBindVipClick);
        findViewById(R.id.tv_vip_agreement).setOnClickListener(this::onAgreementClick);
    }


    /**
     * 刷新用户信息
     */
    @SuppressLint("SetTextI18n")
    public void refreshUserInfo() {
        UserInfo userInfo = UserInfo.getUserInfo();
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            if (null == nickName || "".equals(nickName)) {
                // fall back to the phone number with its middle digits masked
                nickName = "" + userInfo.getPhone_number();
                // Only an 11-character value is masked, keeping the first 3 and last 4 characters;
                // for example, "12345678901" becomes "123****8901". Other lengths are shown
                // unchanged.
                if (null != nickName && nickName.length() == 11) {
                    nickName = nickName.substring(0, 3) + "****" + nickName.substring(7, 11);
                }
            }

            nameView.setText(nickName);

            ImageLoader.loadUrlImageWithPlaceholder(avatarView, userInfo.getPicUrl(), R.mipmap.logo);
            if (UserInfo.isVip()) {
                String data = userInfo.getCodeEndTime();
                if (data == null) {
                    data = "";
                } else if (data.contains(" ")) {
                    // Keeps only the text before the first space, so a value with a time part
                    // after a space shows just its leading part.
                    data = data.split(" ")[0];
                }
                expireView.setText("到期时间：" + data);
            } else {
                expireView.setText("您还未开通会员");

            }
        }
    }

    @Override
    public int getStatesBarColor() {

        // Takes the colour from the other module's R class, unlike the layouts in this file.
        return com.bridatix.shoot.R.color.color_4d4d4d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center2);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed here so their windows do not outlive the activity.
        dismissPayDialog();
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling never closes the screen
        // without going through handleExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread because the handler shows toasts, dismisses a dialog and
     * finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        if (payEvent.isPayOk) {
            ToastUtils.showToast(this, "支付成功");
            // Posted before finishing, so UpdateMemberEvent subscribers learn of the new
            // membership even though this screen closes.
            EventBus.getDefault().post(new UpdateMemberEvent(0));
            dismissPayDialog();
            finish();
        } else {
            ToastUtils.showToast(this, "支付失败");
        }
    }
}
