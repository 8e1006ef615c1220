/*
 * Static helpers for membership: thin ApiWrapper wrappers for price lists, pay notices and payment
 * orders, plus recharge type codes, membership checks that open an upgrade dialog, and fixed
 * feature lists for the member centre. Several wrappers adapt BaseCallBack to ICompleteCallBack
 * and turn errors into an empty list, so callers implement only onLoadOk. The WeChat order helpers
 * that take no caller callback pass a successful PayBean straight to the WeChat model and toast
 * errors. The dialog helpers share the static isShowVipDialog flag, which each dialog's dismiss
 * listener resets.
 */
package com.elbetra.assistants.ui.mine.membercenter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.MemberCenterFunBean;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.ui.dialog.BindVipDialog;
import com.elbetra.assistants.ui.dialog.BindVipDialog1;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.utils.ToastUtils;
import com.zenbetix.common.manager.ActivityManager;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MemberCenterModel {

    /**
     * Shared by both dialog kinds: true while a dialog opened here is taken to be showing; reset
     * to false by each dialog's dismiss listener.
     */
    private static boolean isShowVipDialog = false;


    /**
     * The callback may be null, in which case the result is dropped. On error, super.onErr runs
     * first for its shared handling, and then the callback gets an empty list.
     */
    public static void getPayNotice(String type, ICompleteCallBack<ArrayList<AppPageBean>> callBack) {
        ApiWrapper.getInstance().getScroll(type, new BaseCallBack<ArrayList<AppPageBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull ArrayList<AppPageBean> data) {
                if (callBack != null) callBack.onLoadOk(data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<ArrayList<AppPageBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) callBack.onLoadOk(new ArrayList<>());
            }
        });
    }

    /**
     * Passes the caller's callback straight to the API, so the caller handles both success and
     * error itself.
     */
    public static void getVipList(int type, BaseCallBack<List<MemberPriceBean>> callBack) {
        ApiWrapper.getInstance().getMemberRatingList(type, callBack);
    }

    public static void getAllVipList(int type, BaseCallBack<List<MemberPriceBean>> callBack) {
        ApiWrapper.getInstance().getAllMemberRatingList(type, callBack);
    }

    /**
     * Same request as the overload above, adapted to ICompleteCallBack; errors are reported as an
     * empty list, so callers cannot tell an error from an empty result.
     */
    public static void getAllVipList(int type, ICompleteCallBack<List<MemberPriceBean>> callBack) {
        ApiWrapper.getInstance().getAllMemberRatingList(type, new BaseCallBack<List<MemberPriceBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<MemberPriceBean> data) {
                if (callBack != null) callBack.onLoadOk(data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<List<MemberPriceBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) callBack.onLoadOk(new ArrayList<>());
            }
        });
    }

    /**
     * Converts the numeric id to its decimal string, e.g. 12 becomes "12", and delegates to the
     * PayRequest overload.
     */
    public static void getAlipayOrder(int id, BaseCallBack<String> callBack) {
        getAlipayOrder(new PayRequest(String.valueOf(id)), callBack);
    }

    public static void getWxPayOrder(PayRequest request, BaseCallBack<PayBean> callBack) {
        ApiWrapper.getInstance().wechatPay(request, callBack);
    }

    public static void getAlipayOrder(PayRequest request, BaseCallBack<String> callBack) {
        ApiWrapper.getInstance().aliPay(request, callBack);
    }

    /**
     * Unlike getAlipayOrder, this calls the Retrofit service from getApi() directly and expects a
     * PayBean rather than a String.
     */
    public static void getAlipayOrder2(PayRequest request, BaseCallBack<PayBean> callBack) {
        ApiWrapper.getInstance().getApi().alipay2(request).enqueue(callBack);
    }

    /**
     * No caller callback: on success the PayBean goes to the WeChat model's wxPay; on error a
     * toast shows the message and code joined as "msg : code", e.g. "timeout : 500".
     */
    public static void getWxPayOrder(PayRequest request) {
        ApiWrapper.getInstance().wechatPay(request, new BaseCallBack<PayBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull PayBean data) {
                LoginManager.getInstance().getWechatModel().wxPay(data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<PayBean>> call) {
                super.onErr(code, msg, call);
                ToastUtils.show(MyApp.getContext(), msg + " : " + code);
            }
        });
    }

    /**
     * Builds a PayRequest from the resource id and enqueues the Alipay resource call; the caller's
     * callback receives the String result.
     */
    public static void getAlipayResource(String id, BaseCallBack<String> callBack) {
        PayRequest request = new PayRequest(id);
        ApiWrapper.getInstance().getApi().payAlipayResource(request).enqueue(callBack);
    }

    /**
     * Resource-purchase counterpart of getWxPayOrder(PayRequest), with the same success and error
     * handling against a different endpoint.
     */
    public static void getWxResource(String id) {
        PayRequest request = new PayRequest(id);
        ApiWrapper.getInstance().getApi().payWxPayResource(request).enqueue(new BaseCallBack<PayBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull PayBean data) {
                LoginManager.getInstance().getWechatModel().wxPay(data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<PayBean>> call) {
                super.onErr(code, msg, call);
                ToastUtils.show(MyApp.getContext(), msg + " : " + code);
            }
        });
    }


    /**
     * Recharge type codes; the values are spaced (0, 2, 4, 6, 9), so they are not array indices.
     */
    public static final int RECHARGE_MEMBER = 0;//会员
    public static final int RECHARGE_COIN = 2;//金币
    public static final int RECHARGE_SPACE = 4;//空间
    public static final int RECHARGE_ANCHOR = 6;//支付合作主播
    public static final int RECHARGE_COURSE = 9;//课程

    /**
     * 打开充值会员弹框
     */
    public static void openVipDialog(Activity activity) {
        // A new dialog is built on every call even when it is not shown. If the flag is clear, the
        // dialog is shown and the flag is set. Otherwise nothing is shown and the flag is cleared,
        // so while the flag is set one call only resets it and the next call shows a new dialog.
        BindVipDialog dialog = new BindVipDialog(activity);
        dialog.setDialogDismissListener(dialogInterface -> isShowVipDialog = false);
        if (!isShowVipDialog) {
            isShowVipDialog = true;
            dialog.show();
        }else {
            isShowVipDialog = false;
        }

    }

    /**
     * Uses whichever activity ActivityManager reports as current.
     */
    public static void openVipDialog() {
        openVipDialog(ActivityManager.getCur());
    }

    public static void openPartnerVipDialog() {
        openPartnerVipDialog(ActivityManager.getCur());
    }

    public static void openPartnerVipDialog(Activity activity) {
        // Works like openVipDialog but with BindVipDialog1 and without the else branch: while the
        // shared flag is set, calls do nothing until a dismiss listener clears it. Because the
        // flag is shared, an open member dialog also blocks this one, and the reverse.
        BindVipDialog1 dialog = new BindVipDialog1(activity);
        dialog.setDialogDismissListener(dialogInterface -> isShowVipDialog = false);
        if (!isShowVipDialog) {
            isShowVipDialog = true;
            dialog.show();
        }
    }

    /**
     * Returns false for VIPs with no side effect; otherwise it opens the member dialog and returns
     * true.
     */
    public static boolean checkVip() {
        if (UserInfo.isVip()) {
            return false;
        }
        openVipDialog(ActivityManager.getCur());
        return true;
    }


    /**
     * Same contract as checkVip, but driven by UserInfo.isNotVip, which is tested directly rather
     * than as the negation of isVip.
     */
    public static boolean checkNotVip() {

        if (UserInfo.isNotVip()) {
            openVipDialog(ActivityManager.getCur());
            return true;
        }
        return false;
    }

    /**
     * Only super VIPs pass; every other user, including other VIP tiers, gets the member dialog
     * and a true result.
     */
    public static boolean checkSuperVip() {
        if (UserInfo.isSuperVip()) {
            return false;
        }
        openVipDialog(ActivityManager.getCur());
        return true;
    }

    /**
     * Uses the partner dialog, but shares isShowVipDialog with the other checks.
     */
    public static boolean checkPartnerVip() {
        if (UserInfo.isPartnerVip()) {
            return false;
        }
        openPartnerVipDialog(ActivityManager.getCur());
        return true;
    }

    /**
     * Builds a new list on each call, so callers may modify it; it holds four icon and label pairs
     * in the order added.
     */
    public static List<MemberCenterFunBean> getFun1() {
        List<MemberCenterFunBean> list = new ArrayList<>();
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_1_3, "素材投稿"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_1_4, "定制助手号"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_1_5, "人工客服"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_1_7, "赠送好友VIP"));
        return list;
    }

    /**
     * Same pattern with 46 entries; the last one is labelled as a "more" entry.
     */
    public static List<MemberCenterFunBean> getFun2() {
        List<MemberCenterFunBean> list = new ArrayList<>();
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_1, "开直播"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_2, "拍视频"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_3, "提词器"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_4, "宫格封面"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_5, "文字识别"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_6, "美颜"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_11, "背景轮播"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_12, "背景虚化"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_13, "背景动画"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_14, "关联前景"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_15, "前景轮播"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_16, "人像抠像"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_17, "人像延迟进场"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_18, "人像透明度"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_19, "人像轨迹"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_20, "人像动画"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_21, "挂件抠像"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_22, "挂件动画"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_23, "挂件绑定轨迹"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_24, "挂件锁定"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_25, "挂件调整"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_26, "字幕开关"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_27, "字幕样式"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_28, "字幕动画"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_29, "字幕气泡"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_30, "字幕编辑"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_31, "快捷音效"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_32, "自定义音乐"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_33, "音乐歌词"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_34, "歌词样式"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_35, "音乐模式"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_36, "暖场动画"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_37, "实时画面"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_38, "实时时钟"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_39, "虚拟遥控"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_40, "录制视频"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_41, "连接机位"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_42, "机位抠像"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_43, "机位裁剪"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_44, "机位美化"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_45, "机位旋转"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_46, "超清画面"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_47, "画面运镜"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_48, "9:16显示"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_49, "快捷移除"));
        list.add(new MemberCenterFunBean(R.mipmap.member_center_fun_2_50, "更多"));
        return list;
    }

}
