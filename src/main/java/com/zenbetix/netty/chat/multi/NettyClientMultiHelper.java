/*
 * Static facade that starts the local multi-device server, creates the client service, and
 * forwards login, logout, send and user-event calls to it. Status goes to one registered callback.
 * startServerServer binds the server on NettyLibUtils.MULTI_PORT and, once bound, calls
 * startClientServer, which creates the service and emits event 210. Calls that need the service
 * first pass through checkService. onDestroy tears everything down unless isStartPush is set.
 */
package com.zenbetix.netty.chat.multi;

import android.text.TextUtils;
import android.util.Log;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.IStartServerCallBack;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import io.netty.channel.Channel;

import java.util.concurrent.atomic.AtomicBoolean;

public class NettyClientMultiHelper {
    /**
     * Account from the last login call, used as the sender in sendMsg(int, String) and for logout
     * in onDestroy.
     */
    private static String sMyAccount;
    private static NettyUserInfo myInfo;
    /**
     * While true, onDestroy returns at once and the server and service stay up.
     */
    public static AtomicBoolean isStartPush = new AtomicBoolean(false);
    private static NettyClientMultiService service;

    /**
     * Never returns null, so the server handler can compare against the local user's nettyId
     * before anyone has logged in.
     */
    public static NettyUserInfo getMyInfo() {
        return myInfo == null ? new NettyUserInfo() : myInfo;
    }

    public static void setMyInfo(NettyUserInfo myInfo) {
        NettyClientMultiHelper.myInfo = myInfo;
    }

    public static void startServerServer() {
        final String ip = NettyLibUtils.getIp();
        // An empty address means no usable network, so event 500 is reported and nothing is bound.
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "请检查网络，当前WiFI暂不支持", new NMessage(1));
            }
            return;
        }
        NettyServerMultiBootstrap.start(NettyLibUtils.MULTI_PORT, new IStartServerCallBack() {
            @Override
            public void onOk() {
                // Runs only after the bind succeeds, or at once when the server is already open.
                startClientServer();
            }

            @Override
            public void onErr(String message) {
                if (mCallback != null) {
                    mCallback.onEvent(500, "服务开启失败", new NMessage(1));
                }
            }
        });
    }

    public static void stopServerServer() {
        NettyServerMultiBootstrap.onDestroy();
    }

    public static void startClientServer() {
        final String ip = NettyLibUtils.getIp();
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "请检查网络，当前WiFI暂不支持", new NMessage(1));
            }
            return;
        }
        // Created once and reused until onDestroy clears it.
        if (service == null) {
            service = new NettyClientMultiService();
        }

        if (mCallback != null) {
            mCallback.onEvent(210, "自动登录", new NMessage(1));
        }

    }

    public static void login(String myAccount, String toAccount) {
        // Stored even when checkService fails, so a later sendMsg may still use this account.
        sMyAccount = myAccount;
        Log.e("lmApp", "login : " + myAccount + " , " + toAccount);
        if (checkService()) {
            service.login(myAccount, "", toAccount, null);
        }
    }

    /**
     * Reports event 500 with an empty message when startClientServer has not run yet.
     */
    private static boolean checkService() {
        if (service != null) {
            return true;
        }
        if (mCallback != null) {
            mCallback.onEvent(500, "", new NMessage(1));
        }
        return false;
    }

    public static void logout(String myAccount) {
        boolean hasService = checkService();
        Log.e("netty", "logout : " + hasService);
        if (hasService) {
            service.logout(myAccount);
        }
    }

    public static void register(Callback<NMessage> callback) {
        mCallback = callback;
    }

    public static boolean isLogin() {
        return service != null && service.isLogined();
    }

    public static void sendMsg(NMessage cMessage) {
        if (checkService()) {
            service.sendMessage(cMessage);
        }
    }

    /**
     * Writes straight to the channel stored for toAccount, bypassing the service, and returns
     * silently if that account has no channel or no login happened.
     */
    public static void sendMsg(int type, String toAccount) {
        if (checkService()) {
            Channel channel = NettyChannelMultiManager.get(toAccount);
            if (channel == null || sMyAccount == null) {
                return;
            }
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setType(type);
            builder.setFrom(sMyAccount);
            builder.setTo(toAccount);
            channel.isWritable();
            channel.writeAndFlush(builder);
        }
    }

    /**
     * Only one listener is kept; register replaces any earlier one.
     */
    public static Callback<NMessage> mCallback;

    public static void onOtherUserLogin(int code, NettyUserInfo info) {
        if (checkService()) {
            service.notifyUserEvent(code, info);
        }
    }

    /**
     * Logout runs before service is set to null because logout needs the service. stopServerServer
     * then closes every client channel and clears the user list.
     */
    public static void onDestroy() {
        if (isStartPush.get()) {
            return;
        }
        logout(sMyAccount);
        stopServerServer();
        service = null;
        mCallback = null;
    }
}
