/*
 * Static entry point that forwards login, logout, user events and messages to the client service
 * once it has registered itself. It also holds the app's message callback and the user info the
 * server last returned. Every forwarding call first checks for a service. Without one, the call is
 * dropped and the message callback, if set, receives code 500.
 */
package com.zenbetix.netty.chat.multi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;

public class NettyClientFacade {

    /**
     * The service's dispatchEvent reads this field directly, so events reach whichever callback is
     * set when they fire.
     */
    public static Callback<NMessage> messageCallback;
    private static NettyUserInfo userInfo;
    private static NettyClientMultiService service;
    private static Intent serviceIntent;

    //service是否可用
    private static boolean isServiceReady() {
        boolean f = service != null;
        if (!f && messageCallback != null) {
            messageCallback.onEvent(500, "", new NMessage(1));
        }
        return f;
    }

    public static NettyUserInfo getUserInfo() {
        // Never returns null. With nothing stored, a fresh empty object comes back, so callers can
        // call its getters.
        if (null == userInfo) {
            return new NettyUserInfo();
        }
        return userInfo;
    }


    //登录
    public static void login(String account, String address) {
        if (isServiceReady()) {
            // The address names the host to connect to. No login callback is passed, so the result
            // arrives only through the message callback.
            service.login(account, "", address, null);
        }
    }

    //退出登录
    public static void logout(String account) {
        boolean ready = isServiceReady();
        Log.e("netty", "logout : " + ready);
        if (ready) {
            service.logout(account);
        }
    }

    public static void notifyUserEvent(int event, NettyUserInfo userInfo) {
        if (isServiceReady()) {
            service.notifyUserEvent(event, userInfo);
        }
    }

    public static void setMessageCallback(Callback<NMessage> callback) {
        messageCallback = callback;
    }

    //发送消息
    public static void sendMessage(NMessage nMessage) {
        if (isServiceReady()) {
            service.sendMessage(nMessage);
        }
    }

    public static void setUserInfo(NettyUserInfo userInfo) {
        NettyClientFacade.userInfo = userInfo;
    }

    public static void setService(NettyClientMultiService service) {
        NettyClientFacade.service = service;
    }

    //启动service
    public static void startClientService(Context context) {
        // The intent is kept so stopClientService stops the same service.
        if (serviceIntent == null) {
            serviceIntent = new Intent(context, NettyClientMultiService.class);
        }
        context.startService(serviceIntent);
    }

    //启动服务端
    public static void startServerService(Context context) {
        context.startService(new Intent(context, NettyServerMultiService.class));
    }

    public static void stopClientService(Context context) {
        if (serviceIntent != null) {
            context.stopService(serviceIntent);
        }
        serviceIntent = null;
        // Clearing the reference sends later calls down the code-500 path until the service
        // registers again.
        setService(null);
    }

    public static void clearMessageCallback(Callback<NMessage> callback) {
        // Only the holder of the current callback can clear it, so an older owner cannot remove a
        // newer registration.
        if (messageCallback == callback) {
            messageCallback = null;
        }
    }

}
