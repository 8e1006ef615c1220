/*
 * Static facade for the backup link that holds one shared NettyClientBackupService, the registered
 * callback and the current account pair. startServerServer starts the backup server on
 * BACKUP_PORT, and once it is up, startClientServer creates the client service and reports event
 * 210. Every service-dependent call goes through checkService, which starts a missing service and
 * then drops that one call. onDestroy logs out, stops the server and clears all state.
 */
package com.zenbetix.netty.chat.backup;

import android.text.TextUtils;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.IStartServerCallBack;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;

public class NettyClientBackupHelper {

    private static NettyUserInfo myInfo;
    public static String sMyAccount;
    public static String sToAccount;
    private static NettyClientBackupService service;
    public static Callback<NMessage> mCallback;

    /**
     * Never returns null. When nothing has been set it returns a fresh empty NettyUserInfo, which
     * is not stored.
     */
    public static NettyUserInfo getMyInfo() {
        if (myInfo == null) {
            return new NettyUserInfo();
        }
        return myInfo;
    }

    public static void setMyInfo(NettyUserInfo info) {
        myInfo = info;
    }

    public static void startServerServer() {
        String ip = NettyLibUtils.getIp();
        // An empty IP means no usable network, so the server is not started and event 500 is
        // reported instead.
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u5f53\u524dWiFI\u6682\u4e0d\u652f\u6301", new NMessage(1));
            }
            return;
        }
        NettyServerBackupBootstrap.start(NettyLibUtils.BACKUP_PORT, new IStartServerCallBack() {
            @Override
            public void onOk() {
                // The client side is created only after the server reports that it started.
                startClientServer();
            }

            @Override
            public void onErr(String message) {
                if (mCallback != null) {
                    mCallback.onEvent(500, message, new NMessage(1));
                }
            }
        });
    }

    public static void stopServerServer() {
        NettyServerBackupBootstrap.onDestroy();
    }

    public static void startClientServer() {
        String ip = NettyLibUtils.getIp();
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u5f53\u524dWiFI\u6682\u4e0d\u652f\u6301", new NMessage(1));
            }
            return;
        }
        // Each call replaces the service with a new one, which starts with status 0.
        service = new NettyClientBackupService();
        if (mCallback != null) {
            mCallback.onEvent(210, "\u81ea\u52a8\u767b\u5f55", new NMessage(1));
        }
    }

    /**
     * Stores both accounts first, so they are kept even when the service is missing and login is
     * skipped. toAccount is passed to the service as the host to connect to.
     */
    public static void login(String myAccount, String toAccount) {
        sMyAccount = myAccount;
        sToAccount = toAccount;
        NettyLibUtils.i("NettyClientBackupHelper login " + "sMyAccount " + sMyAccount
                + " , sToAccount : " + sToAccount);
        if (checkService()) {
            service.login(sMyAccount, sToAccount, null);
        }
    }

    /**
     * Returns false right after starting a missing service, so the calling operation is skipped
     * and is not repeated.
     */
    private static boolean checkService() {
        if (isServiceOpen()) {
            return true;
        }
        NettyLibUtils.i("NettyClientControlHelper checkService " + " \u670d\u52a1\u65ad\u5f00\uff0c\u91cd\u65b0\u542f\u52a8\u670d\u52a1");
        startClientServer();
        return false;
    }

    public static boolean isServiceOpen() {
        return service != null;
    }

    /**
     * The stored accounts are cleared even when the logout message could not be sent.
     */
    public static void logout(String myAccount) {
        if (checkService()) {
            service.unLogin(myAccount);
        }
        sMyAccount = "";
        sToAccount = "";
    }

    public static void register(Callback<NMessage> callback) {
        mCallback = callback;
    }

    public static void unRegister() {
        mCallback = null;
    }

    public static boolean isLogin() {
        // True only when a service exists and its status is 3.
        return service != null && service.isLogin();
    }

    public static void onOtherUserLogin(int code, NettyUserInfo info) {
        if (checkService()) {
            service.onOtherUserLogin(code, info);
        }
    }

    public static void sendRemoteBackUpMsg(NMessage object) {
        if (checkService()) {
            service.sendMsg(object);
        }
    }

    public static void onDestroy() {
        // Logs out before the server is stopped, while the service reference is still set, so the
        // quit message can still be written.
        if (isServiceOpen()) {
            logout(sMyAccount);
        }
        sMyAccount = "";
        sToAccount = "";
        stopServerServer();
        service = null;
        mCallback = null;
    }

}
