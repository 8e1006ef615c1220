/*
 * Static entry point for the game side. It starts a local game server on GAME_PORT, then creates
 * the client service, and passes login, logout, messaging and presence calls on to that service.
 * Results and failures reach the app through one registered Callback as a code, a text and an
 * NMessage. register must come first for events to arrive. startServerServer or startClientServer
 * must run before login or sendMsg, because until then checkService reports code 500 and skips the
 * call. onDestroy logs out, stops the server and drops both the service and the callback.
 */
package com.zenbetix.netty.chat.game;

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

/**
 * 启动本地游戏服务器，然后启动游戏客户端
 */

public class NettyClientGameHelper {

    private static NettyUserInfo myInfo;

    public static NettyUserInfo getMyInfo() {
        // When nothing is set, a fresh empty record is returned each time. Callers never get null,
        // but changes made to that record are lost.
        return myInfo == null ? new NettyUserInfo() : myInfo;
    }

    public static void setMyInfo(NettyUserInfo myInfo) {
        NettyClientGameHelper.myInfo = myInfo;
    }


    private static NettyClientGameService service;

    /**
     * This holds the account from the last login. It is used as the sender in sendMsg(int, String)
     * and for the logout in onDestroy.
     */
    private static String sMyAccount;
    public static void startServerServer() {
        String ip = NettyLibUtils.getIp();

        // An empty local IP means there is no usable network address. The app gets code 500 and no
        // server is started.
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "请检查网络，当前WiFI暂不支持", new NMessage(1));
            }
            return;
        }

        NettyServerGameBootstrap.start(NettyLibUtils.GAME_PORT, new IStartServerCallBack() {
            @Override
            public void onOk() {
                // The client side starts only after the server reports success, so the service
                // never exists without a running server.
                startClientServer();
            }

            @Override
            public void onErr(String err) {
                if (mCallback != null) {
                    mCallback.onEvent(500, "服务开启失败", new NMessage(1));
                }
            }
        });

    }

    //销毁游戏服务器
    public static void stopServerServer() {
        NettyServerGameBootstrap.onDestroy();
    }

    //启动游戏客户端
    public static void startClientServer() {
        String ip = NettyLibUtils.getIp();
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "请检查网络，当前WiFI暂不支持", new NMessage(1));
            }
            return;
        }
        // The service is created once and reused. The 210 event tells the app it may now call
        // login.
        if (service == null) {
            service = new NettyClientGameService();
        }
        if (mCallback != null) {
            mCallback.onEvent(210, "自动登录", new NMessage(1));
        }
    }

    public static void login(String myAccount, String toAccount) {
        // The account is saved before checkService, so it is recorded even when no service exists
        // yet.
        sMyAccount = myAccount;
        Log.e("lmApp", "login : " + myAccount + " , " + toAccount);
        if (checkService()) {

            service.login(myAccount, toAccount, null);

        }

    }

    private static boolean checkService() {
        if (service != null) {
            return true;
        }
        if (mCallback != null) {
            mCallback.onEvent(500, "", new NMessage(1));
        }
        return false;
    }

    //logout
    public static void logout(String myAccount) {
        // checkService runs here and again below, so with no service the callback receives code
        // 500 twice.
        Log.e("netty", "logout game: " + checkService());
        if (checkService()) {
            service.unLogin(myAccount);
        }
    }

    /**
     * This is one public slot: each register call overwrites the previous callback.
     */
    public static Callback<NMessage> mCallback;

    public static void register(Callback<NMessage> callback) {
        mCallback = callback;
    }


    public static boolean isLogin() {
        return service != null && service.isLogin();
    }


    public static void sendMsg(NMessage cMessage) {
        if (checkService()) {
            service.sendMsg(cMessage);
        }
    }

    public static void sendMsg(int state, String toAccount) {
        if (checkService()) {
            // This writes straight to the channel stored for toAccount, bypassing the service, and
            // does nothing if none is stored. The message carries only type, from and to, with no
            // content.
            Channel channel = NettyChannelGameManager.get(toAccount);
            if (channel == null) {
                return;
            }
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setType(state);
            builder.setFrom(sMyAccount);
            builder.setTo(toAccount);
            channel.isWritable();

            channel.writeAndFlush(builder);

        }
    }

    //someone login
    public static void onOtherUserLogin(int state, NettyUserInfo user) {
        if (checkService()) {
            service.onOtherUserLogin(state, user);
        }
    }

    /**
     * While this flag is true, onDestroy returns immediately and leaves the server, service and
     * callback in place.
     */
    public static AtomicBoolean isStartPush = new AtomicBoolean(false);



    public static void onDestroy() {
        if (isStartPush.get()) {
            return;
        }
        logout(sMyAccount);
        stopServerServer();
        // With service and callback set to null, later calls fail checkService without any event
        // being sent.
        service = null;
        mCallback = null;
    }

}
