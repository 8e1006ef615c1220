/*
 * Bottom sheet for buying a membership tier, paid by either WeChat Pay or Alipay. payType holds
 * the chosen method and, together with the indicator views, decides which price is shown. On pay,
 * the shown price is parsed back to an integer and sent with the tier id through MemberPayHelper,
 * after users who are already VIP confirm in a second dialog. The Alipay path runs the SDK payment
 * on a background thread and reports the outcome as a PayEvent over EventBus. The WeChat path
 * leaves the rest to the helper.
 */
package com.elbetra.assistants.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.event.PayEvent;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.third.zfbapi.PayResult;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class MemberPayDialog extends BaseDialog2 {
    private final MemberPriceBean memberPrice;
    /**
     * Starts on WeChat, which matches the indicator state set in onCreate.
     */
    private int payType = 0;
    private TextView amountView;

    public MemberPayDialog(Context context, MemberPriceBean memberPrice) {
        super(context);
        this.memberPrice = memberPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomContentWithDim(R.layout.dialog_pay_member_center, true);

        findViewById(R.id.iv_dialog_close).setOnClickListener(this::onCloseClick);

        View wxPayIndicator = findViewById(R.id.iv_wx_pay);
        View aliPayIndicator = findViewById(R.id.iv_ali_pay);

        amountView = findViewById(R.id.tv_dialog_price);
        // Selecting before the listeners are attached fills in the WeChat price, so the dialog
        // opens showing an amount when a price bean is present.
        selectPayType(0);
        wxPayIndicator.setSelected(true);
        aliPayIndicator.setSelected(false);

        findViewById(R.id.fl_wx_pay).setOnClickListener(v -> onWechatSelected(wxPayIndicator, aliPayIndicator, v));
        findViewById(R.id.fl_ali_pay).setOnClickListener(v -> onAliSelected(wxPayIndicator, aliPayIndicator, v));
        findViewById(R.id.btn_dialog_pay).setOnClickListener(v -> onPayClick(v));
    }

    // 0 = WeChat Pay, 1 = Alipay
    private void selectPayType(int type) {
        payType = type;
        // With a null price bean the amount text stays as the layout defines it.
        if (memberPrice != null) {
            if (payType == 0) {
                amountView.setText(memberPrice.getWechatAmount());
            } else {
                amountView.setText(memberPrice.getAliAmount());
            }
        }
    }
    private void onWechatSelected(View wxPayIndicator, View aliPayIndicator, View v) {
        wxPayIndicator.setSelected(true);
        aliPayIndicator.setSelected(false);
        selectPayType(0);
    }

    private void onAliSelected(View wxPayIndicator, View aliPayIndicator, View v) {
        wxPayIndicator.setSelected(false);
        aliPayIndicator.setSelected(true);
        selectPayType(1);
    }

    private void onPayClick(View v) {
        confirmPurchase();
    }

    private void confirmPurchase() {
        // Only the confirm button's callback goes on to submitPayment, so dismissing that dialog
        // ends the purchase.
        if (UserInfo.isVip()) {
            String message = "您目前已经是" + UserInfo.getUserInfo().getLevelName()
                    + "了，是否确定购买" + memberPrice.getTypeName() + "？";
            DialogUtils.showConfirmDialog(activity, message, null, v -> onVipConfirmed(v));
        } else {
            submitPayment();
        }
    }

    private void onVipConfirmed(View v) {
        submitPayment();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void submitPayment() {
        // The amount comes from the view's text rather than the bean, so it is whichever of the
        // two prices was shown last. "30" parses to 30, while text that is not a whole number,
        // such as "29.9", throws, is printed, and leaves price at 0.
        String priceText = amountView.getText().toString().trim();
        int price = 0;
        try {
             price = Integer.parseInt(priceText);
        } catch (Exception e) {e.printStackTrace();}
        if (payType == 0) {
            MemberPayHelper.payWithWechat(price, memberPrice.getId());
        } else {
            MemberPayHelper.payWithAlipay(price, memberPrice.getId(), new BaseCallBack<String>() {
                @Override
                protected void onOk(int code, String msg, String order) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a cached pool thread
                    // instead of the main thread.
                    ThreadUtils.getCachedPool().execute(() -> handlePayResult(order));
                }

                @Override
                protected void onErr(int code, String error) {
                    super.onErr(code, error);
                    // The toast shows the error text, then a comma, then the code.
                    ToastUtils.showToast(MyApp.getAppContext(), error + " , " + code);
                }

                private void handlePayResult(String order) {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(order, true);
                    PayResult payResult = new PayResult(result);
                    payResult.getResult();
                    // Success and failure both become a PayEvent posted from the background
                    // thread, and subscribers choose the thread they handle it on.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEvent(true));
                    } else {
                        EventBus.getDefault().post(new PayEvent(false));
                    }

                }
            });
        }

    }
}
