/*
 * Static entry point for the client side: it holds the bound control service, the event callbacks
 * and the from/to account pair, and each send method wraps content in an NMessage with a fixed
 * type code and that pair before handing it to the service. Until bindService is called, every
 * call that needs the service reports event 500 on the state callback and returns without sending;
 * bindService itself reports event 210.
 */
package com.zenbetix.netty.chat.control;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;
import com.zenbetix.netty.chat.model.RemoteControlBean;

/**
 * Netty 客户端入口
 */
public class NettyClientFacade {

  public static Callback<NMessage> stateCallback;
  public static Callback<NMessage> messageCallback;

  // 发送者
  public static String fromAccount;
  public static String toAccount;

  private static NettyUserInfo userInfo;
  private static NettyClientControlService service;
  private static Callback<NMessage> loadCallback;

  /**
   * Returns true when no service is bound, after reporting event 500 with an NMessage of type 1 to
   * any state callback.
   */
  private static boolean needLogin() {
    // 是否需要登录
    NettyClientControlService service = NettyClientFacade.service;
    if (service == null) {
      if (stateCallback != null) {
        stateCallback.onEvent(500, "", new NMessage(1));
      }
      return true;
    }

    return false;
  }

  public static NettyUserInfo getUserInfo() {
    // Returns a new empty object rather than null when nothing is set, so changes made to that
    // object are not kept.
    return userInfo == null ? new NettyUserInfo() : userInfo;
  }

  public static boolean isOnline() {
    if (service == null) {
      return false;
    }

    return service.isLogined();
  }

  public static boolean hasService(){
    return service != null;
  }

  public static void login(String fromAccount, String toAccount) {

    // The pair is replaced only when either stored account is empty; after login("a", "b"), a call
    // login("c", "d") still logs in as a to b until logout clears both.
    if(TextUtils.isEmpty(NettyClientFacade.fromAccount) || TextUtils.isEmpty(NettyClientFacade.toAccount)){
      NettyClientFacade.fromAccount = fromAccount;
      NettyClientFacade.toAccount = toAccount;
    }

    if (needLogin()) {
      return;
    }


    service.login(NettyClientFacade.fromAccount,NettyClientFacade.toAccount, null);
  }

  public static void logout(String account) {
    if (!needLogin()) {
      service.logout(account);
    }
    // Cleared even when no service is bound, so the next login call takes its new pair.
    NettyClientFacade.fromAccount = "";
    NettyClientFacade.toAccount = "";
  }

  public static void sendUserCommand(int command, NettyUserInfo info) {
    if (needLogin()) {
      return;
    }

    // NettyChatHandler calls this with 201 after a login and 401 when a user leaves.
    service.notifyOtherUserEvent(command, info);
  }

  public static void setStateCallback(Callback<NMessage> stateCallback) {
    NettyClientFacade.stateCallback = stateCallback;
  }

  public static void setMessageCallback(Callback<NMessage> messageCallback) {
    NettyClientFacade.messageCallback = messageCallback;
  }

  public static void notifyLoad(NMessage message) {
    if(loadCallback != null){
      loadCallback.onEvent(0,"load",message);
    }
  }

  public static void setLoadCallback(Callback<NMessage> loadCallback) {
    NettyClientFacade.loadCallback = loadCallback;
  }

  public static void sendRemoteControl(RemoteControlBean bean){
    if (needLogin()) {
      return;
    }

    // Type 12 here and type 10 in sendAck are the types the server handler passes to the load
    // callback when the recipient has no channel.
    NMessage message = new NMessage(12);
    message.setFrom(fromAccount);
    message.setTo(toAccount);
    message.setContent(JsonUtils.toJson(bean));
    service.sendMessage(message);
  }

  public static void sendText(String content) {
    if (needLogin()) {
      return;
    }

    // Text goes out as type 6, which the server handler drops when the recipient has no channel.
    NMessage message = new NMessage(6);
    message.setFrom(fromAccount);
    message.setTo(toAccount);
    message.setContent(content);

    service.sendMessage(message);
  }

  public static void sendAck(String content){
    if (needLogin()) {
      return;
    }

    NMessage message = new NMessage(10);
    message.setFrom(fromAccount);
    message.setTo(toAccount);
    message.setContent(content);

    service.sendMessage(message);
  }

  public static void sendControl(String content) {
    if (needLogin()) {
      return;
    }

    NMessage message = new NMessage(7);
    message.setFrom(fromAccount);
    message.setTo(toAccount);
    message.setContent(content);

    service.sendMessage(message);

  }

  public static void setUserInfo(NettyUserInfo userInfo) {
    NettyClientFacade.userInfo = userInfo;
  }

  public static void bindService(NettyClientControlService service) {
    NettyClientFacade.service = service;
    if (stateCallback != null) {
      stateCallback.onEvent(210, "", new NMessage(1));
    }
  }

  private static Intent serviceIntent;
  public static void startClientService(Context context) {
    // The intent is built from the first context passed in and reused; repeated starts reach the
    // same running service.
    if(serviceIntent == null){
      serviceIntent = new Intent(context, NettyClientControlService.class);
    }
    context.startService(serviceIntent);
  }

  public static void startServerService(Context context) {
    Intent intent = new Intent(context, NettyServerControlService.class);
    context.startService(intent);
  }

  public static void clearStateCallback(){
    stateCallback = null;
  }

  public static void clearMessageCallback(){
    messageCallback = null;
  }
}
