/*
 * Wraps three ApiWrapper calls and adapts their replies to ApiWrapper.CallbackListener: the invite
 * URL, a promote list filtered to items with a JPG picture, and an invite-share list. Each method
 * reports either onFinish with the data or onFailure with a FailureModel. A null listener still
 * makes the request but drops the result. getInviteUrl also stores the URL in MyApp.tempName as a
 * side effect.
 */
package com.elbetra.assistants.account;

import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.InviteShareBean;
import com.elbetra.assistants.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.util.LogUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PromoteRepository {

    public void getInviteUrl(final ApiWrapper.CallbackListener<String> callbackListener) {
        //get invite url
        ApiWrapper.getInstance().getInviteData(new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean responseData) {
                if (null != responseData) {
                    try {
                        // The data is read as Gson's untyped map, so the reply must be a JSON
                        // object holding an "inviteUrl" string. Any other shape throws and is
                        // reported through the catch.
                        LinkedTreeMap map = (LinkedTreeMap) responseData.getData();
                        String url = (String) map.get("inviteUrl");
                        MyApp.tempName = url;
                        if (null != callbackListener) {
                            callbackListener.onFinish(url);
                        }
                    } catch (Exception e) {
                        // The catch also covers the listener's own onFinish, so an exception
                        // thrown there leads to onFailure after onFinish has already run.
                        LogUtil.logInfo("BS_Catch_34");
                        if (null != callbackListener) {
                            callbackListener.onFailure(new FailureModel(responseData.getCode(), responseData.getMessage()));
                        }
                    }
                } else {
                    if (null != callbackListener) {
                        // A null reply is reported with code -1.
                        callbackListener.onFailure(new FailureModel(-1, "无数据"));
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                if (null != callbackListener) {
                    callbackListener.onFailure(failureModel);
                }
            }
        });
    }

    /**
     * Fetches up to 100 items of the given page, with an empty category filter.
     */
    public void getPromoteList(int page, final ApiWrapper.CallbackListener<List<PromoteBean>> callbackListener) {
        //GET LIST
        ApiWrapper.getInstance().materialList(page, 100, "", new BaseCallBack<LimitPageBean<PromoteBean>>() {
            @Override
            protected void onOk(int code, String message, LimitPageBean<PromoteBean> data) {
                List<PromoteBean> list = data.list;
                if (null != list && list.size() > 0) {
                    // keep only items with a .jpg picture, used as their preview
                    List<PromoteBean> resultList = new ArrayList<>();
                    for (int index = 0; index < list.size(); index++) {
                        PromoteBean item = list.get(index);
                        String picUrlJson = item.getPicUrlJson();
                        // picUrlJson holds a JSON array of picture paths, parsed here into a
                        // String array.
                        String[] pics = (String[]) GsonUtils.fromJson(picUrlJson, new TypeToken<String[]>() {
                        }.getType());
                        if (null != pics && pics.length > 0) {
                            // A single picture is kept only if it is a JPG. With several pictures,
                            // the first JPG wins, and the break stops the item from being added
                            // twice. Example: ["a.png","b.jpg","c.JPG"] gives previewURL "b.jpg".
                            // Only ".jpg" and ".JPG" match, so ".Jpg" or ".jpeg" do not count, and
                            // items with no match are dropped.
                            if (pics.length == 1) {
                                String singlePath = pics[0];
                                if (singlePath.endsWith(".jpg") || singlePath.endsWith(".JPG")) {
                                    item.previewURL = pics[0];
                                    resultList.add(item);
                                }
                            } else {
                                for (int picIndex = 0; picIndex < pics.length; picIndex++) {
                                    String path = pics[picIndex];
                                    if (path.endsWith(".jpg") || path.endsWith(".JPG")) {
                                        item.previewURL = path;
                                        resultList.add(item);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Filtering can leave resultList empty, and that is still reported through
                    // onFinish rather than as a failure.
                    if (null != callbackListener) {
                        callbackListener.onFinish(resultList);
                    }
                } else {
                    // An empty or missing server list is routed through onErr, so the caller gets
                    // onFailure.
                    onErr(code, "请求成功无数据");
                }
            }

            @Override
            protected void onErr(int code, String message) {
                super.onErr(code, message);
                if (null != callbackListener) {
                    callbackListener.onFailure(new FailureModel(code, message));
                }
            }
        });
    }

    /**
     * Same shape as getPromoteList, but it calls materialList2 with category "2" and passes the
     * list through unfiltered.
     */
    public void getInviteShareList(int page, final ApiWrapper.CallbackListener<List<InviteShareBean>> callbackListener) {
        //GET LIST
        ApiWrapper.getInstance().materialList2(page, 100, "2", new BaseCallBack<LimitPageBean<InviteShareBean>>() {
            @Override
            protected void onOk(int code, String message, LimitPageBean<InviteShareBean> data) {
                List<InviteShareBean> list = data.list;
                if (null != list && list.size() > 0) {
                    if (null != callbackListener) {
                        callbackListener.onFinish(list);
                    }
                } else {
                    onErr(code, "请求成功无数据");
                }
            }

            @Override
            protected void onErr(int code, String message) {
                super.onErr(code, message);
                if (null != callbackListener) {
                    callbackListener.onFailure(new FailureModel(code, message));
                }
            }
        });
    }
}
