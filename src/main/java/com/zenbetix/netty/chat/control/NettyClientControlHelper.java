/*
 * Static entry point for the control side. It starts the local control server, then creates the
 * NettyClientControlService that the sending methods use, and turns app actions into NMessage
 * objects sent through that service. Static state holds the current user record, the own and peer
 * accounts stamped on outgoing messages, two event callbacks and the service. The start-up order
 * is startServerServer, whose success triggers startClientServer, and then login. Each sending
 * method first passes checkService, which restarts the service instead of sending when none
 * exists, and onDestroy logs out, tears down the server and drops the service and main callback.
 */
package com.zenbetix.netty.chat.control;

import android.text.TextUtils;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.IStartServerCallBack;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteBean;

import io.netty.channel.Channel;

public class NettyClientControlHelper {

    /**
     * Null until setMyInfo is called. getMyInfo hides that from callers.
     */
    private static NettyUserInfo myInfo;
    public static String sMyAccount;

    public static String sToAccount;
    public static Callback<NMessage> mCallback;
    public static Callback<NMessage> mFloatCallback;

    public static NettyUserInfo getMyInfo() {
        // Never returns null. With no info set, each call yields a fresh empty NettyUserInfo, so
        // changes made to that object are not kept.
        return myInfo == null ? new NettyUserInfo() : myInfo;
    }

    public static void setMyInfo(NettyUserInfo info) {
        NettyClientControlHelper.myInfo = info;
    }

    /**
     * Platform checks compare exact lowercase strings, so a null or differently cased platform
     * counts as neither.
     */
    public static boolean isAndroidMaterial(String str) {
        return "android".equals(str);
    }

    public static boolean isAndroidMaterial() {
        return isAndroidMaterial(getMyInfo().getPlatform());
    }

    public static boolean isIosMaterial(String str) {
        return "ios".equals(str);
    }

    public static boolean isIosMaterial() {
        return isIosMaterial(getMyInfo().getPlatform());
    }

    /**
     * Needs a local IP from NettyLibUtils. Without one, mCallback gets code 500 and nothing
     * starts. If the control server is already open, start calls onOk at once, so the client
     * service is still recreated.
     */
    public static void startServerServer() {
        String ip = NettyLibUtils.getIp();
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "请检查网络，当前WiFI暂不支持", new NMessage(1));
            }
            return;
        }

        NettyServerControlBootstrap.start(NettyLibUtils.CONTROL_PORT, new IStartServerCallBack() {
            @Override
            public void onOk() {
                //当服务成功启动后，连接本地服务器
                startClientServer();
            }

            @Override
            public void onErr(String msg) {
                if (mCallback != null) {
                    mCallback.onEvent(500, msg, new NMessage(1));
                }
            }
        });
    }

    public static void stopServerServer() {
        NettyServerControlBootstrap.onDestroy();
    }

    private static NettyClientControlService service;

    /**
     * Each call replaces the service with a new NettyClientControlService and then reports code
     * 210 to mCallback. No method is called on the earlier service here.
     */
    public static void startClientServer() {
        String ip = NettyLibUtils.getIp();
        if (TextUtils.isEmpty(ip)) {
            if (mCallback != null) {
                mCallback.onEvent(500, "请检查网络，当前WiFI暂不支持", new NMessage(1));
            }
            return;
        }
        NettyLibUtils.e("startClientServer ");
        service = new NettyClientControlService();
        if (mCallback != null) {
            mCallback.onEvent(210, "自动登录", new NMessage(1));
        }
    }

    public static void login(String myAccount, String toAccount) {
        NettyClientControlHelper.sMyAccount = myAccount;
        NettyClientControlHelper.sToAccount = toAccount;
        NettyLibUtils.i("NettyClientControlHelper login sMyAccount " + sMyAccount + " , sToAccount : " + sToAccount);
        if (checkService()) {
            service.login(sMyAccount, sToAccount, null);
        }
    }

    /**
     * Returns false whenever it had to start a service, so the action that asked is skipped, not
     * queued.
     */
    private static boolean checkService() {
        if (isServiceOpen()) {
            return true;
        }
        NettyLibUtils.i("NettyClientControlHelper checkService  服务断开，重新启动服务");
        startClientServer();
        return false;
    }

    /**
     * Only checks that a service object exists, not that it is connected or logged in.
     */
    public static boolean isServiceOpen() {
        return service != null;
    }

    /**
     * The stored accounts are cleared even when no service existed and the logout was not sent.
     */
    public static void logout(String myAccount) {
        if (checkService()) {
            service.logout(myAccount);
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

    public static void registerFloatWindow(Callback<NMessage> callback) {
        mFloatCallback = callback;
    }

    public static void unRegisterFloatWindow() {
        mFloatCallback = null;
    }

    public static boolean isLogin() {
        return service != null && service.isLogined();
    }

    /**
     * Passes the status code and user record on to the service's notifyOtherUserEvent when a
     * service exists.
     */
    public static void onOtherUserLogin(int code, NettyUserInfo user) {
        if (checkService()) {
            service.notifyOtherUserEvent(code, user);
        }
    }

    /**
     * Sends a message of the given type code with no content, from sMyAccount to sToAccount.
     */
    public static void sendRemoteControlMsg(int event) {
        if (checkService()) {
            NMessage nMessage = new NMessage(event);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            service.sendMessage(nMessage);
        }
    }

    /**
     * Writes straight to the target's channel from NettyChannelControlManager, bypassing the
     * service. With no channel for to, nothing is sent and no error is raised. ProtobufEncoder
     * builds the builder on write.
     */
    public static void sendMsg(int event, String to) {
        if (checkService()) {
            Channel channel = NettyChannelControlManager.get(to);
            if (channel == null) {
                return;
            }
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setType(event);
            builder.setFrom(sMyAccount);
            builder.setTo(to);
            channel.isWritable();
            channel.writeAndFlush(builder);
        }
    }

    /**
     * The senders below differ only in their fixed type code and content. Each uses the accounts
     * set by login, which are null before any login and empty after logout.
     */
    public static void sendRemoteControlMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(6);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    public static void sendRemoteOnLongClickMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(8);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    public static void sendRemoteOnTouchClickMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(9);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    public static void sendControlFileRequestMsg(RemoteBean bean) {
        if (checkService()) {
            NMessage nMessage = new NMessage(12);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            // The RemoteBean travels as its JSON form in the content field.
            nMessage.setContent(JsonUtils.toJson(bean));
            service.sendMessage(nMessage);
        }
    }

    public static void sendRemoteControlWidgetMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(7);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    /**
     * 发送远程协助请求
     */
    public static void sendRemoteControlRequestMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(10);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    /**
     * 给请求发起方返回远程协助请求结果
     */
    public static void sendRemoteControlResponseMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(11);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    /**
     * logout runs before the server stops, so its message goes out while the server is still up.
     * The float-window callback is not cleared here.
     */
    public static void onDestroy() {
        NettyLibUtils.i("control client onDestroy ");
        NettyClientControlHelper.logout(sMyAccount);
        NettyClientControlHelper.stopServerServer();
        service = null;
        mCallback = null;
    }

    public static void sendBeautyControlMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(22);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    public static void sendLayerControlMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(26);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    public static void sendAnchorControlMsg(String content) {
        if (checkService()) {
            NMessage nMessage = new NMessage(25);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            service.sendMessage(nMessage);
        }
    }

    /**
     * Also attaches the raw frame bytes to the NMessage; how they are carried is left to the
     * service.
     */
    public static void sendAnchorControlMsg(String content, byte[] frame) {
        if (checkService()) {
            NMessage nMessage = new NMessage(25);
            nMessage.setFrom(sMyAccount);
            nMessage.setTo(sToAccount);
            nMessage.setContent(content);
            nMessage.frame = frame;
            service.sendMessage(nMessage);
        }
    }

}
