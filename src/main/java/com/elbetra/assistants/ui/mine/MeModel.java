/*
 * Wraps the account, invite, team and help-list server calls behind static methods that adapt each
 * BaseCallBack result into ICompleteCallBack or ICallBack for the UI. The ICompleteCallBack
 * variants never report failure: on error they deliver an empty bean, an empty list, or a built-in
 * help list through onLoadOk. Several write calls share one pattern. A successful HTTP reply whose
 * code is not 0 is rerouted to onErr with a null Call, and onErr turns code 0 into a fixed success
 * message. This means a success can arrive either with server data or with that message. Every
 * callback parameter is null-checked before use.
 */
package com.elbetra.assistants.ui.mine;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.bean.BindInvitationModel;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.FriendApplyBean;
import com.elbetra.assistants.model.bean.FriendApplyNumBean;
import com.elbetra.assistants.model.bean.InviteCodeListBean;
import com.elbetra.assistants.model.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.MyInviteDataBean;
import com.elbetra.assistants.model.bean.UserAccountBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserStateBean;
import com.elbetra.assistants.model.bean.UserVerifyBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.AuthenticationRequest;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.utils.LogUtils;
import com.zenbetix.netty.chat.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class MeModel {

    /**
     * 获取我的邀请数据
     *
     * @param callBack 数据接收回调
     */
    public static void getInviteData(ICompleteCallBack<MyInviteDataBean> callBack) {
        LogUtils.i("BS__InComeFragment.initInviteData");
        // On failure the caller still gets onLoadOk with a freshly constructed MyInviteDataBean,
        // so it cannot tell an error from empty data.
        ApiWrapper.getInstance().getInviteData(new BaseCallBack<MyInviteDataBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull MyInviteDataBean data) {
                if (callBack != null) {
                    callBack.onLoadOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MyInviteDataBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onLoadOk(new MyInviteDataBean());
                }
            }
        });
    }

    public static void bindInviter(String phone, ICallBack<String> callBack) {
        ApiWrapper.getInstance().invitationBind(new BindInvitationModel(phone), new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // Only code 0 counts as success. For example, code 5 with msg "x" reaches onErr
                // with the fixed prefix, then ": x 5".
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("绑定成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, "绑定失败 : " + msg + " " + code);
                    }
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, "绑定失败 : " + msg + " " + code);
                }
            }
        });
    }

    /**
     * Resolves a single notice flag in priority order: not logged in gives false, an unread reply
     * count on the cached user gives true, and otherwise the answer comes from getMeiQiaNotice.
     */
    public static void getMeNotice(ICompleteCallBack<Boolean> callBack) {
        if (!UserInfo.isLogin()) {
            if (callBack != null) {
                callBack.onLoadOk(false);
            }
            return;
        }
        boolean hasFacebookReply = UserInfo.getUserInfo().isMyNoReadReplayNum();
        if (hasFacebookReply) {
            if (callBack != null) {
                callBack.onLoadOk(true);
            }
            return;
        }
        getMeiQiaNotice(callBack);
    }

    public static void getMeiQiaNotice(ICompleteCallBack<Boolean> callBack) {
    }

    /**
     * 获取帮助列表
     *
     * @param callBack 请求成功接口
     */
    public static void getHelpList(ICompleteCallBack<List<String>> callBack) {
        ApiWrapper.getInstance().getApi().getHelper().enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // Converts the untyped payload back to JSON and then parses it as a string array
                // to get a List<String>.
                String json = JsonUtils.toJson(data);
                List<String> list = JsonUtils.fromJsonArr(json, String.class);
                // An empty server list is treated as a failure, so the fallback topics below
                // replace it.
                if (list.isEmpty()) {
                    onErr(code, msg, null);
                } else {
                    if (callBack != null) {
                        callBack.onLoadOk(list);
                    }
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                LogUtils.e("onErr " + msg);
                // Six built-in topics are delivered through onLoadOk, so the help list is never
                // left empty on network or parse errors.
                List<String> list = new ArrayList<>();
                list.add("抖音手游直播用户听不到你的说话声音？");
                list.add("苹果手机的相册不显示全部照片？");
                list.add("为什么人像缺胳膊少腿显示不全？");
                list.add("如何在快手开启绿幕直播间？");
                list.add("如何在抖音开启绿幕直播间？");
                list.add("如何创作自己本地的音乐和歌词？");

                if (callBack != null) {
                    callBack.onLoadOk(list);
                }
            }
        });
    }

    public static void getUserInfo(BaseCallBack<UserInfo> callBack) {
        ApiWrapper.getInstance().getUser(callBack);
    }

    /**
     * 获取用户账户
     *
     * @param callBack 请求回调
     */
    public static void getUserAccount(BaseCallBack<UserAccountBean> callBack) {
        ApiWrapper.getInstance().getUserAcccount(callBack);
    }

    public static void getUserVerify(BaseCallBack<UserVerifyBean> callBack) {
        ApiWrapper.getInstance().getUserVerify(callBack);
    }

    /**
     * Refreshes the cached account in UserInfo on success. There is no onErr override, so failures
     * get only BaseCallBack's default handling and the cache keeps its old value.
     */
    public static void updateAccount() {
        getUserAccount(new BaseCallBack<UserAccountBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserAccountBean data) {
                UserInfo.setUserAccount(data);
            }
        });
    }

    public static void getInviteCodeList(ICompleteCallBack<List<InviteCodeListBean>> callBack) {
        ApiWrapper.getInstance().getApi().getInviteCodeList().enqueue(new BaseCallBack<List<InviteCodeListBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<InviteCodeListBean> data) {
                if (callBack != null)
                    callBack.onLoadOk(data);
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<List<InviteCodeListBean>>> call) {
                // Errors are flattened into an empty list, which the caller sees the same way as
                // having no invite codes.
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Passes the caller's BaseCallBack straight to the request, so the caller interprets the
     * result codes itself; setMyInviteCode works the same way.
     */
    public static void onSelectedCode(@NotNull String selectedId, BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().setSelectedCode(selectedId).enqueue(callBack);
    }

    public static void setMyInviteCode(@NotNull String inviteCode, BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().setMyInviteCode(new InviteCodeListBean(inviteCode)).enqueue(callBack);
    }

    /**
     * 绑定邀请码
     *
     * @param inviteCode 绑定邀请码
     * @param callBack   接口请求回调
     */
    public static void bindLmCode(String inviteCode, ICallBack<Object> callBack) {
        UserActivationCodeRequest request = UserActivationCodeRequest.createInviteCode(inviteCode);
        ApiWrapper.getInstance().getApi().addUpInvite(request).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                // Success is decided by code, not by the HTTP outcome. A nonzero code goes through
                // onErr with a null Call, so the error path handles both server-reported and
                // transport failures.
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                // Code 0 here means onErr was reached with a success code, and the caller then
                // gets the fixed success message instead of server data.
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("加入成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    public static void bindVipCode(String vipCode, ICallBack<Object> callBack) {
        // Follows the same code-0 routing as bindLmCode, but builds the request with
        // createActivationCode and sends it to a different endpoint.
        UserActivationCodeRequest request = UserActivationCodeRequest.createActivationCode(vipCode);
        ApiWrapper.getInstance().getApi().addUserActivationCode(request).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("绑定成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    /**
     * 获取我的上级导师信息
     *
     * @param callBack 请求回调
     */
    public static void getMentorInfo(ICallBack<UserInfo> callBack) {
        // Forwards the mentor's UserInfo or the error code and message unchanged; nothing is
        // cached here.
        ApiWrapper.getInstance().getApi().getUpUser().enqueue(new BaseCallBack<UserInfo>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserInfo data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserInfo>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * 获取我申请加入的成员邀请，是否已通过
     *
     * @param wechatNo 导师微信号
     * @param callBack 是否已通过回调
     */
    public static void getMyApplyJoinUserState(String wechatNo, ICallBack<UserStateBean> callBack) {
        // The wechatNo argument is passed to the server as the only query input, and the state
        // bean or error is forwarded as received.
        ApiWrapper.getInstance().getApi().getMyApplyJoinUserState(wechatNo).enqueue(new BaseCallBack<UserStateBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull UserStateBean data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<UserStateBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * 获取申请加入的申请数量
     *
     * @param callBack 请求结果回调
     */
    public static void getApplyFriendNum(ICallBack<FriendApplyNumBean> callBack) {
        // This is a plain pass-through: data goes to onOk and failures go to onErr with the
        // server's code and message.
        ApiWrapper.getInstance().getApi().getApplyFriendNum().enqueue(new BaseCallBack<FriendApplyNumBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull FriendApplyNumBean data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<FriendApplyNumBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * 获取我已申请的好友操作列表
     *
     * @param page     请求页码
     * @param state    请求的状态
     * @param callBack 请求结果返回
     */
    public static void getApplyFriendList(int page, String state, ICompleteCallBack<List<FriendApplyBean>> callBack) {
        // Page size is fixed at 20. For page 2 the query becomes page "2", pageSize "20", plus the
        // given state.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", "20");
        map.put("state", state);
        ApiWrapper.getInstance().getApi().getApplyFriendList(map).enqueue(new BaseCallBack<LimitPageBean<FriendApplyBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<FriendApplyBean> data) {
                if (callBack != null) {
                    // Only the page's list reaches the caller; any other paging fields in
                    // LimitPageBean are dropped here.
                    callBack.onLoadOk(data.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<FriendApplyBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    // Failure yields an empty list, so a paging caller cannot tell an error from
                    // reaching the end.
                    callBack.onLoadOk(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 删除团队成员
     *
     * @param userId   成员Id
     * @param callBack 请求回调
     */
    public static void deleteTeamMember(int deleteType, String userId, ICallBack<Object> callBack) {
        // deleteType is sent ahead of userId, matching the API method's parameter order.
        ApiWrapper.getInstance().getApi().deleteTeamMember(deleteType, userId).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("删除成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    public static void teamApplyEdit(String userId, int state, ICallBack<Object> callBack) {
        // The API takes state before userId, which is the reverse of this method's own parameter
        // order.
        ApiWrapper.getInstance().getApi().editTeam(state, userId).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                // Code 0 arriving here produces a fixed settings-saved message in place of server
                // data.
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("设置成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    /**
     * 实名认证
     *
     * @param callBack 回调
     */
    public static void verifyPerson(@NotNull String userName, @NotNull String idCard, ICallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().authentication(new AuthenticationRequest(userName, idCard))
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                        // On success the caller receives the server's msg string, not the data
                        // object, unlike the other write calls.
                        if (code == 0) {
                            if (callBack != null) {
                                callBack.onOk(msg);
                            }
                        } else {
                            onErr(code, msg, null);
                        }
                    }

                    @Override
                    protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                        super.onErr(code, msg, call);
                        if (code == 0) {
                            if (callBack != null) {
                                callBack.onOk("认证成功");
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onErr(code, msg);
                            }
                        }
                    }
                });
    }
}
