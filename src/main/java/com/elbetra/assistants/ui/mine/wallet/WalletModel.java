/*
 * Static, stateless helpers that fetch pages of wallet, withdraw, income and order records and
 * pass the item list to an ICompleteCallBack. Each method builds its request, sends it through
 * ApiWrapper or its Retrofit interface, and unwraps the list in the callback. On error the
 * BaseCallBack handling runs first, then an empty ArrayList is delivered through the same
 * onLoadOk. A caller therefore cannot tell a failed request from an empty page. A null callback is
 * ignored in both cases.
 */
package com.elbetra.assistants.ui.mine.wallet;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.bean.CoinLogBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.IndentBean;
import com.elbetra.assistants.model.bean.InviteIncomeBean;
import com.elbetra.assistants.model.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.MaterialCodeBean;
import com.elbetra.assistants.model.bean.WithdrawLogBean;
import com.elbetra.assistants.model.bean.WithdrawLogBean1;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.ui.live.ICompleteCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class WalletModel {

    /**
     * Fetches one page of coin records at 20 per page, with coinType and month sent as empty
     * strings; page 2 sends page="2" and pageSize="20".
     */
    public static void getCoinLog(int page, ICompleteCallBack<List<CoinLogBean>> callBack) {
        Map<String, String> request = new HashMap<>();
        request.put("page", String.valueOf(page));
        request.put("pageSize", "20");
        request.put("coinType", "");
        request.put("month", "");
        ApiWrapper.getInstance().getUserCoinLog(request, new BaseCallBack<LimitPageBean<CoinLogBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<CoinLogBean> data) {
                // The callback is optional; with null the response is parsed and discarded.
                if (callBack != null){
                    callBack.onLoadOk(data.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<CoinLogBean>>> call) {
                // The base error handling runs before the empty list is delivered.
                super.onErr(code, msg, call);
                if (callBack != null){
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Sends every filter as a string; page 3 with type "1" becomes page="3", type="1" and
     * pageSize="20", plus the given start and end times.
     */
    public static void getWithdrawLog(int page,String type,String startTime,String endTime,ICompleteCallBack<List<WithdrawLogBean>>  callBack){
        Map<String, String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("type",type);
        map.put("pageSize","20");
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        ApiWrapper.getInstance().getUserWithdrawLog(map, new BaseCallBack<LimitPageBean<WithdrawLogBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<WithdrawLogBean> limitPageModel) {
                if (callBack!=null){
                    callBack.onLoadOk(limitPageModel.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<WithdrawLogBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null){
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Uses the same request shape as getWithdrawLog but calls the material withdraw endpoint and
     * parses WithdrawLogBean1 items.
     */
    public static void getMaterialWithdrawLog(int page,String type,String startTime,String endTime,ICompleteCallBack<List<WithdrawLogBean1>>  callBack){
        Map<String, String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("type",type);
        map.put("pageSize","20");
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        ApiWrapper.getInstance().getMaterialWithdrawLog(map, new BaseCallBack<LimitPageBean<WithdrawLogBean1>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<WithdrawLogBean1> limitPageModel) {
                if (callBack!=null){
                    callBack.onLoadOk(limitPageModel.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<WithdrawLogBean1>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null){
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Passes page, a fixed size of 20 and type as typed arguments rather than as a string map.
     */
    public static void getPromotionWithdrawLog(int page,int type,ICompleteCallBack<List<WithdrawLogBean1>>  callBack){
        ApiWrapper.getInstance().getPromotionWithdrawLog(page, 20, type, new BaseCallBack<LimitPageBean<WithdrawLogBean1>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<WithdrawLogBean1> limitPageModel) {
                if (callBack!=null){
                    callBack.onLoadOk(limitPageModel.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<WithdrawLogBean1>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null){
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Sends the caller's map unchanged, so the caller supplies paging and filters; the call is
     * enqueued directly on the Retrofit interface from getApi().
     */
    public static void getPromotionIncomeLog(Map<String, String> map,ICompleteCallBack<List<InviteIncomeBean>>  callBack) {
        ApiWrapper.getInstance().getApi().getPromotionIncomeLog(map).enqueue(new BaseCallBack<LimitPageBean<InviteIncomeBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<InviteIncomeBean> data) {
                 if (callBack!=null){
                     callBack.onLoadOk(data.getList());
                 }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<InviteIncomeBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null){
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Requests one page of orders with a fixed size of 20, passed as an argument.
     */
    public static void getOrders(int page,ICompleteCallBack<List<IndentBean>> callBack) {
        ApiWrapper.getInstance().getOrders(page, 20, new BaseCallBack<LimitPageBean<IndentBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<IndentBean> data) {
                if (callBack != null){
                    callBack.onLoadOk(data.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<IndentBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Only the page number is sent, and the response is a plain list rather than a LimitPageBean.
     */
    public static void getCodeOrder(int page,ICompleteCallBack<List<MaterialCodeBean>> callBack) {
        ApiWrapper.getInstance().getApi().getExchangeOrderList( page).enqueue(new BaseCallBack<List<MaterialCodeBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<MaterialCodeBean> data) {
                if (callBack != null){
                    // On success the response list itself goes to the callback, with no wrapper to
                    // unwrap.
                    callBack.onLoadOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<List<MaterialCodeBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null){
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

}
