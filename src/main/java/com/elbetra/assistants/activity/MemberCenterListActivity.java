/*
 * Membership purchase screen: it loads tier prices from the server, lets the user pick a tier and
 * a payment method, shows the price and the discount, and starts a WeChat or Alipay payment.
 * onCreate binds views, initView installs the three-column grid adapter with Alipay checked by
 * default, and initData fetches the list and preselects a tier. Tier selection and method toggles
 * rewrite the shared price strings, selectedMemberId and payBean, which the pay starters read
 * later. An Alipay result comes back through payHandler on the main thread; on success it posts an
 * UpdateMemberEvent and closes the screen.
 */
package com.elbetra.assistants.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.adapter.MemberPriceAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.event.UpdateMemberEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.third.zfbapi.PayResult;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.NumberUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.model.network.server.request.WxPayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter calls onPriceItemSelected when a tier cell is tapped, because this activity
 * registers itself as the adapter's listener.
 */
public class MemberCenterListActivity extends BaseActivity implements MemberPriceAdapter.OnItemSelectedListener {
    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.setUserName)
    TextView setUserName;
    @BindView(R.id.setExpireTime)
    TextView setExpireTime;
    @BindView(R.id.operationBtn)
    Button operationBtn;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.introduceLayout)
    LinearLayout introduceLayout;
    @BindView(R.id.setAmountPrice)
    TextView setAmountPrice;
    @BindView(R.id.favourable)
    TextView favourable;
    @BindView(R.id.setWxRadioButton)
    RadioButton setWxRadioButton;
    @BindView(R.id.setWxPayment)
    RelativeLayout setWxPayment;
    @BindView(R.id.anchor1)
    ImageView anchor1;
    @BindView(R.id.setZfbRadioButton)
    CheckBox setZfbRadioButton;
    @BindView(R.id.setZfbPayment)
    RelativeLayout setZfbPayment;
    @BindView(R.id.anchor2)
    ImageView anchor2;
    @BindView(R.id.startPayBtn)
    Button startPayBtn;
    private MemberPriceAdapter adapter;
    /**
     * Yuan prices kept as text with trailing zeros stripped; they feed the price label, the
     * discount subtraction and payBean.
     */
    private String wxPriceText = "";
    private String aliPriceText = "";
    /**
     * Full list amount of the selected tier, the minuend of the discount shown in favourable.
     */
    private String amountText = "";
    /**
     * Index of the first tier flagged cumulative; it stays 0 when no tier has the flag, so the
     * first tier is preselected.
     */
    private int cumulativeIndex = 0;
    /**
     * Tier id sent in both the WeChat and the Alipay pay requests.
     */
    private String selectedMemberId;
    private List<MemberPriceBean> memberPriceList = new ArrayList<>();
    private IWXAPI wxApi;
    /**
     * Holds the price of the chosen method; it is replaced on every tier pick and method toggle,
     * and the pay starters treat a missing price as no tier selected.
     */
    private PayBean payBean;
    /**
     * When true, pay asks for confirmation before charging, using currentLevelName and
     * selectedTypeName in the dialog text.
     */
    private boolean isMember = false;
    private String currentLevelName = "";
    private String selectedTypeName = "";

    /**
     * 微信支付
     */
    private void startWechatPay() {
        // The loading dialog is dismissed on every exit path: in both callbacks and in the else
        // branch.
        showLoading("正在操作");
        if (payBean != null && payBean.getWxPrice() != null) {
            // The price text in yuan is parsed and then converted to an integer number of cents
            // for the request, as the inline notes say; a non-numeric price throws here, before
            // any request is sent.
            double wxMoneys = Double.parseDouble(payBean.getWxPrice().toString().trim());//单位为元
            int intValue = NumberUtil.toCents(wxMoneys);//单位为分
            WxPayRequest wxPayRequest = new WxPayRequest(intValue, selectedMemberId, null);
            ApiWrapper.getInstance().wechatPay(wxPayRequest, new ApiWrapper.CallbackListener<ConmdBean>() {

                @Override
                public void onFinish(ConmdBean data) {
                    dismissLoading();
                    if (data != null) {
                        try {
                            // Codes 1000 and 0 both count as success here, while initData accepts
                            // only 0.
                            if ((data.getCode() == 1000 || data.getCode() == 0) && data.getData() != null) {
                                Gson gson = new Gson();
                                // This local payBean shadows the field; it is the server's prepay
                                // response, not the price holder.
                                PayBean payBean = gson.fromJson(data.getData().toString(), PayBean.class);
                                //拿到appid
                                String appId = WXPayEntryActivity.getAppId(payBean);
                                // A new IWXAPI is created for each payment, using the app id read
                                // from the server response.
                                wxApi = WXAPIFactory.createWXAPI(MemberCenterListActivity.this, appId, true);
                                final PayReq request = new PayReq(); //调起微信APP的对象
                                //设置参数
                                request.appId = appId;
                                request.partnerId = payBean.getPartnerId();
                                request.prepayId = payBean.getPrepayId();
                                request.nonceStr = payBean.getNonceStr();
                                // The timestamp becomes text by string concatenation, since PayReq
                                // fields are strings.
                                request.timeStamp = "" + payBean.getTimeStamp();

                                // Fixed package value that the WeChat SDK expects for app
                                // payments.
                                request.packageValue = "Sign=WXPay";
                                // The locally computed signature is only logged for comparison;
                                // the signature actually sent is the server's, set on the next
                                // lines.
                                String signStr = WXPayEntryActivity.createSign(request);
                                LogUtil.logInfo("BS_PAY_sign_self:" + signStr);
                                request.sign = payBean.getSign();
                                LogUtil.logInfo("BS_PAY_sign_xf:" + request.sign);
                                //调用微信支付
                                wxApi.registerApp(appId);
                                wxApi.sendReq(request); //发送调起微信的请求
                                // checkArgs runs after the request has been sent, and its result
                                // is only logged; it does not gate the send.
                                boolean bool = request.checkArgs();
                                Log.e("★绿幕直播辅助★", "checkArgs===============" + bool);
                            } else {
                                ToastUtils.showToast(MemberCenterListActivity.this, data.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(FailureModel failureModel) {
                    dismissLoading();
                    ToastUtils.showToast(MemberCenterListActivity.this, failureModel.getErrorMessage());
                }
            });
        } else {
            dismissLoading();
            ToastUtils.showToast(this, "请先选择会员");
        }
    }

    /**
     * 支付宝支付
     */
    private void startAliPay() {
        // Unlike the WeChat path, no loading dialog is shown while the order is requested.
        if (payBean != null && payBean.getAliPrice() != null) {
            double aliMoneys = Double.parseDouble(payBean.getAliPrice().toString().trim());//单位为元
            int intValue = NumberUtil.toCents(aliMoneys);//单位为分
            PayRequest payRequest = new PayRequest(intValue, selectedMemberId, null);
            ApiWrapper.getInstance().alipay(payRequest, new ApiWrapper.CallbackListener<ConmdBean<String>>() {
                @Override
                public void onFinish(ConmdBean conmd) {
                    if (conmd != null) {
                        try {
                            if (conmd.getCode() == 1000 || conmd.getCode() == 0) {
                                // On success the data is the signed order string that Alipay's
                                // payV2 takes as input.
                                String orderInfo = (String) conmd.getData();
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(MemberCenterListActivity.this);
                                        // payV2 blocks until the user leaves the Alipay flow, so
                                        // it runs on a pooled background thread and not on the UI
                                        // thread.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Log.i("msp", result.toString());

                                        // The result map goes to payHandler so the toast and
                                        // finish happen on the main thread.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);

                                    }
                                };

                                // 必须异步调用
                                ThreadUtils.getCachedPool().execute(payRunnable);
                            } else {
                                ToastUtils.showToast(MemberCenterListActivity.this, conmd.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(FailureModel failureModel) {
                    ToastUtils.showToast(MemberCenterListActivity.this, failureModel.getErrorMessage());
                }
            });
        } else {
            ToastUtils.showToast(this, "请先选择会员");
        }
    }

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();
                    // In Alipay's result codes, "9000" is success; any other status is shown raw
                    // together with its info text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 通知刷新会员信息
                        EventBus.getDefault().post(new UpdateMemberEvent(0));
                        ToastUtils.showToast(MemberCenterListActivity.this, "支付成功");
                        finish();
                    } else {
                        ToastUtils.showToast(MemberCenterListActivity.this, "支付失败:" + resultStatus + resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调用支付宝和微信支付
     */
    private void pay() {
        // A fresh PayBean has no prices, so the pay starters then show the "please select a
        // member" toast instead of failing on null.
        if (payBean == null) {
            payBean = new PayBean();
        }
        // An existing member first sees a confirm dialog naming the current and the chosen level;
        // payment starts only from its confirm button.
        if (isMember) {
            DialogUtils.showConfirmDialog(this, "您目前已经是" + currentLevelName + "了，是否确定购买" + selectedTypeName + "？", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two boxes are checked independently, but initView and the toggle
                    // handlers keep exactly one of them checked, so normally one payment starts.
                    if (setWxRadioButton.isChecked())
                        startWechatPay();
                    if (setZfbRadioButton.isChecked())
                        startAliPay();
                }
            });
        } else {
            //开通会员
            if (setWxRadioButton.isChecked())
                startWechatPay();
            if (setZfbRadioButton.isChecked())
                startAliPay();
        }
    }

    /**
     * 恢复窗口透明度
     */
    private void resetWindowAlpha() {
        // Sets window opacity back to full; it is used when the Alipay row is tapped.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        navTitle.setText("会员中心");
        // Starts with Alipay checked and WeChat unchecked, matching the method that
        // onPriceItemSelected reads from the boxes.
        setWxRadioButton.setChecked(false);
        //默认选择支付宝支付
        setZfbRadioButton.setChecked(true);
        // The adapter shares memberPriceList, so initData's clear and addAll followed by
        // notifyDataSetChanged refresh the grid.
        adapter = new MemberPriceAdapter(memberPriceList, this);
        rv.setAdapter(adapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(mLayoutManager);
        adapter.setOnItemSelectedListener(this);
    }

    @Override
    public void onPriceItemSelected(int position) {
        // The adapter is told which cell to highlight, then redrawn in full.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        selectedMemberId = "" + memberPriceList.get(position).getId();
        selectedTypeName = memberPriceList.get(position).getTypeName();
        amountText = "" + memberPriceList.get(position).getAmount();
        wxPriceText = "" + memberPriceList.get(position).getWechatAmount();
        aliPriceText = "" + memberPriceList.get(position).getAliAmount();
        // Trailing zeros are stripped for display; for example, a value such as "29.90" is meant
        // to show as "29.9".
        wxPriceText = NumberUtil.stripTrailingZeros(wxPriceText);
        aliPriceText = NumberUtil.stripTrailingZeros(aliPriceText);
        // The label shows the price of the method currently checked. For example, amount 39 with
        // an Alipay price of 29.9 gives 39 − 29.9 = 9.1, shown as "(优惠了9.1元)".
        if (setZfbRadioButton.isChecked()) {
            //默认选择支付宝支付
            setAmountPrice.setText(aliPriceText);
            try {
                String subtractStr = NumberUtil.stripTrailingZeros(NumberUtil.subtractNumbers(amountText, aliPriceText));
                favourable.setText("(优惠了" + subtractStr + "元)");
            } catch (Exception e) {
                // 计算失败时保留原有文字
            }
        } else {
            setAmountPrice.setText(wxPriceText);
            try {
                String subtractStr = NumberUtil.stripTrailingZeros(NumberUtil.subtractNumbers(amountText, wxPriceText));
                favourable.setText("(优惠了" + subtractStr + "元)");
            } catch (Exception e) {
                // 计算失败时保留原有文字
            }
        }
        // Both prices are stored here; a later method toggle replaces payBean with one holding
        // only that method's price.
        payBean = new PayBean();
        if (aliPriceText != null && aliPriceText.length() != 0) {
            payBean.setAliPrice(aliPriceText);
        }
        if (wxPriceText != null && wxPriceText.length() != 0) {
            payBean.setWxPrice(wxPriceText);
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        UserInfo userBean = UserInfo.getUserInfo();
        if (userBean != null) {
            String nickName = userBean.getNickName();
            // With no nickname, the phone number is shown instead, and an 11-character value is
            // masked in the middle; for example, "12345678901" becomes "123****8901".
            if (nickName == null || "".equals(nickName)) {
                nickName = "" + userBean.getPhone_number();
                if (nickName != null && nickName.length() == 11) {
                    nickName = nickName.substring(0, 3) + "****" + nickName.substring(7, 11);
                }
            }
            setUserName.setText(nickName);
            if (isMember) {
                String levelName = userBean.getLevelName() + "";
                //到期时间
                String codeEndTime = userBean.getCodeEndTime();
                // A null end time shows as empty, and a value with a space keeps only the part
                // before the first space, dropping the time of day.
                if (codeEndTime == null) {
                    codeEndTime = "";
                } else if (codeEndTime.contains(" ")) {
                    codeEndTime = codeEndTime.split(" ")[0];
                }
                setExpireTime.setText("到期时间：" + codeEndTime);
            } else {
                // Clears the level name so the purchase dialog never shows a stale level.
                currentLevelName = "";
                setExpireTime.setText("开通会员，尊享更多特权");
            }
        }
    }

    /**
     * 正常初始化数据
     */
    public void initData() {
        final ConmdBean[] bean = new ConmdBean[1];
        ApiWrapper.getInstance().getMemberRatingList(new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean conmd) {
                bean[0] = conmd;
                if (bean[0] != null) {
                    try {
                        // Only code 0 is accepted for the list; any other code shows the server
                        // message.
                        if (bean[0].getCode() == 0) {
                            memberPriceList.clear();
                            Gson gson = new Gson();
                            // The untyped data is written back to JSON and read again with a
                            // TypeToken, so that Gson builds a typed List<MemberPriceBean>.
                            String response = gson.toJson(bean[0].getData());
                            List<MemberPriceBean> productListBeans = gson.fromJson(response, new TypeToken<List<MemberPriceBean>>() {
                            }.getType());
                            memberPriceList.addAll(productListBeans);
                            if (memberPriceList != null && memberPriceList.size() > 0) {
                                // The first cumulative tier wins; the loop breaks at the first
                                // match.
                                for (int i = 0; i < memberPriceList.size(); i++) {
                                    if (memberPriceList.get(i).getIsCumulative()) {
                                        //累加的是选中的第一个
                                        cumulativeIndex = i;
                                        break;
                                    }
                                }
                                // Mirrors onPriceItemSelected for the preselected tier, so prices,
                                // id and payBean are ready before the user taps anything.
                                selectedMemberId = "" + memberPriceList.get(cumulativeIndex).getId();
                                wxPriceText = "" + memberPriceList.get(cumulativeIndex).getWechatAmount();
                                aliPriceText = "" + memberPriceList.get(cumulativeIndex).getAliAmount();
                                wxPriceText = NumberUtil.stripTrailingZeros(wxPriceText);
                                aliPriceText = NumberUtil.stripTrailingZeros(aliPriceText);
                                amountText = "" + memberPriceList.get(cumulativeIndex).getAmount();
                                setAmountPrice.setText(wxPriceText);
                                try {
                                    String subtractStr = NumberUtil.stripTrailingZeros(NumberUtil.subtractNumbers(amountText, aliPriceText));
                                    favourable.setText("(优惠了" + subtractStr + "元)");
                                } catch (Exception e) {

                                }
                                // As in onPriceItemSelected, payBean carries both prices until a
                                // method is toggled.
                                payBean = new PayBean();
                                if (wxPriceText != null && wxPriceText.length() != 0) {
                                    payBean.setWxPrice(wxPriceText);
                                }
                                if (aliPriceText != null && aliPriceText.length() != 0) {
                                    payBean.setAliPrice(aliPriceText);
                                }
                                // Highlights the preselected cell after the list has been filled.
                                adapter.setSelectedPosition(cumulativeIndex);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(MemberCenterListActivity.this, bean[0].getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                ToastUtils.showToast(MemberCenterListActivity.this, failureModel.getErrorMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center_list);
        // Binding must come before initView and initData, because both touch the bound views.
        ButterKnife.bind(this);
        initView();
        // initData returns at once; the list fills in later through its callback.
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the name and expiry text update after login or a
        // purchase elsewhere.
        refreshUserInfo();
    }

    @OnClick({R.id.navBack, R.id.operationBtn, R.id.setWxPayment, R.id.setWxRadioButton, R.id.setZfbPayment, R.id.setZfbRadioButton, R.id.startPayBtn, R.id.introduceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack://返回
                finishActivity();
                break;
            case R.id.operationBtn://会员权益
                Intent privilegeIntent = new Intent(this, MemberPrivilegeActivity.class);
                startActivity(privilegeIntent);
                break;
            case R.id.setWxPayment://微信支付
            // Tapping the row and tapping the button itself take the same path.
            case R.id.setWxRadioButton:
                setWxRadioButton.setChecked(true);
                setZfbRadioButton.setChecked(false);
                // payBean is rebuilt with only the WeChat price, so startAliPay would now find no
                // Alipay price.
                payBean = new PayBean();
                if (wxPriceText != null && wxPriceText.length() != 0) {
                    payBean.setWxPrice(wxPriceText);
                }
                wxPriceText = NumberUtil.stripTrailingZeros(wxPriceText);
                setAmountPrice.setText(wxPriceText);
                // The discount is recomputed against the WeChat price, with the same fallback as
                // in onPriceItemSelected.
                try {
                    String subtractStr = NumberUtil.stripTrailingZeros(NumberUtil.subtractNumbers(amountText, wxPriceText));
                    favourable.setText("(优惠了" + subtractStr + "元)");
                } catch (Exception e) {
                    // 计算失败时保留原有文字
                }
                break;
            case R.id.setZfbPayment://支付宝支付
            case R.id.setZfbRadioButton:
                setWxRadioButton.setChecked(false);
                setZfbRadioButton.setChecked(true);
                // Only a tap on the Alipay row, not on its box, restores window opacity.
                if (view.getId() == R.id.setZfbPayment) {
                    resetWindowAlpha();
                }
                // payBean now holds only the Alipay price, the counterpart of the WeChat branch.
                payBean = new PayBean();
                if (aliPriceText != null && aliPriceText.length() != 0) {
                    payBean.setAliPrice(aliPriceText);
                }
                aliPriceText = NumberUtil.stripTrailingZeros(aliPriceText);
                setAmountPrice.setText(aliPriceText);
                try {
                    String subtractStr = NumberUtil.stripTrailingZeros(NumberUtil.subtractNumbers(amountText, aliPriceText));
                    favourable.setText("(优惠了" + subtractStr + "元)");
                } catch (Exception e) {
                    // 计算失败时保留原有文字
                }
                break;
            case R.id.startPayBtn://开通会员
                // pay is passed as the callback to UserInfo.checkLogin rather than called
                // directly.
                UserInfo.checkLogin(this, () -> {
                    pay();
                });
                break;
            case R.id.introduceLayout://支付协议
                Intent intent = new Intent(this, PaymentProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }
}
