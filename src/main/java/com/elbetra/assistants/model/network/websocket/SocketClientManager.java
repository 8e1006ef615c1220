/*
 * Keeps one shared WebSocket client and runs its connection life cycle. connect(url) builds a
 * client, gives wss URLs a TLS socket factory, and connects on an IO pool thread. ALSocketClient
 * reports events back here: on open, an "open" JSON with liveUrl and the user id is sent. A remote
 * close, or a send while disconnected, schedules reconnect() after 2 seconds on the same client.
 * The public callback field is read by ALSocketClient.onMessage, and onDestroy clears it, so
 * callers must set it again after destroying or switching servers.
 */
package com.elbetra.assistants.model.network.websocket;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;

import java.net.URI;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Websocket client
 */

public class SocketClientManager {
    public static final String TAG = "lmapp";
    /**
     * The last URL given to connect; it decides whether an open socket can be reused or must be
     * replaced.
     */
    private String mConnectUrl = "";
    private String liveUrl = "";
    /**
     * Text size passed to every connection toast; only the two-argument setCallBack changes it.
     */
    private int textSize = 10;
    private ALSocketClient webSocket;
    public WebSocketMsgCallBack callBack;
    /**
     * Set true when onDestroy(true) closes the client on purpose; cleared at the start of each
     * connect(url).
     */
    private boolean isHindRemoteCloseToast;

    /**
     * 设置liveUrl
     */
    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * 单例类构造函数私有化
     */
    private SocketClientManager() {

    }

    /**
     * 判断WebSocket的连接状态
     */
    public boolean isWebSocketOpen() {
        if (null == webSocket) {
            return false;
        }
        return webSocket.isOpen();
    }

    /**
     * 建立WebSocket连接
     */
    public void connect(String url) {    //重置手动关闭标记
        isHindRemoteCloseToast = false;
        //连接相应的URL
        LogUtils.i(TAG, "connect url : " + url);
        // A WebSocketClient instance can only be connected once, so any stale client is closed and
        // a fresh one built.
        if (!isWebSocketOpen()) {
            unConnect();
            URI uri = URI.create(url);
            webSocket = new ALSocketClient(uri);

            // 证书信任
            if (url.startsWith("wss")) {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLS");

                    if (null != sslContext) {
                        sslContext.init(null, new TrustManager[]
                                {new ALSocketClient.TrustManagerTest()}, new SecureRandom());
                    }
                    SSLSocketFactory factory = null;
                    if (null != sslContext) {
                        factory = sslContext.getSocketFactory();
                    }
                    if (null != factory) {
                        webSocket.setSocketFactory(factory);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            connect();
        } else {
            // Already open on the same URL: no new connection is made, and only the open message
            // and toast are repeated.
            if (url.equals(mConnectUrl)) {
                onOpen();
            } else {
                // Different URL: onDestroy closes and nulls the client and clears the callback, so
                // the recursive call takes the first branch and builds a new client.
                onDestroy(true);   //先清空服务
                LogUtils.e("切换服务 : " + url);
                connect(url);
            }
        }
        mConnectUrl = url;
    }

    /**
     * 连接到服务器
     */
    private void connect() {
        //开启子线程连接
        ThreadUtils.getIoPool().execute(() -> {
            try {
                // Java-WebSocket takes this value in seconds, so lost-connection detection waits
                // 86400 s, one day.
                webSocket.setConnectionLostTimeout(86400);
                webSocket.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 发送消息
     *
     * @param msg 消息
     */
    public void sendMsg(String msg) {
        try {
            // When not open, the message is not queued; it is dropped, and the remote-close path
            // is run to start a reconnect.
            if (null != webSocket && webSocket.isOpen()) {
                LogUtils.i("sendMsg : " + msg);
                webSocket.send(msg);
            } else {
                onClose(-1, "连接已断开, 重连", true);
                LogUtils.e("连接已断开，请稍等.. : " + msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClose(int code, String reason, boolean remote) {
        LogUtils.i(TAG, "onClose : " + reason + " , " + code);
        // Local closes, such as unConnect(), never trigger a reconnect; both branches return.
        if (!remote) {//手动关闭
            if (isHindRemoteCloseToast) {
                return;
            }
            return;
        }
        //异常断开，延迟2秒钟开始重连
        ThreadUtils.getIoPool().execute(() -> {
            try {
                // Sleeps 2000 ms on a pool thread before reconnecting, so callers are not blocked.
                Thread.sleep(2000);
                reConnect(); //开启重连
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void onError(Exception e) {

    }


    /**
     * 回收资源
     */
    public void onDestroy(boolean isClearServer) {
        //清空 callback 对象
        setCallBack(null);
        // The callback is cleared on every call; only with true is the client closed and dropped,
        // which makes reConnect a no-op until connect(url) runs again.
        if (isClearServer) {    //手动销毁服务
            isHindRemoteCloseToast = true;
            unConnect();
            webSocket = null;
        }
    }

    /**
     * 单例类获取实例
     */
    public static SocketClientManager getInstance() {
        return Holder.socketManager;
    }

    /**
     * The holder class is loaded on the first getInstance() call, giving lazy, thread-safe
     * creation of the single instance.
     */
    private static class Holder {
        private static final SocketClientManager socketManager = new SocketClientManager();
    }

    /**
     * 断开连接
     */
    public void unConnect() {
        if (null != webSocket) {
            // close() is asynchronous and reports back through onClose with remote false, so it
            // causes no reconnect.
            webSocket.close();
        }
    }

    //启动socket并发送相关信息
    public void onOpen() {
        // Builds JSON such as {"action":"open","url":liveUrl,"userId":id}; liveUrl must be set
        // beforehand or it is sent as "".
        Map<String, String> map = new HashMap<>();
        map.put("action", "open");
        map.put("url", liveUrl);
        map.put("userId", UserInfo.getUserId());
        sendMsg(GsonUtils.toJson(map));
        try {
            // The toast is posted to the app's handler so it runs off the socket thread; any
            // exception from posting is ignored.
            MyApp.pHandler.post(() -> {
                ToastUtils.show(MyApp.getContext(), "连接服务成功", textSize);
            });
        } catch (Exception e) {
        }
    }

    /**
     * 暴力重连
     */
    public void reConnect() {
        // After onDestroy(true) there is no client, so reconnects scheduled earlier stop here.
        if (null == webSocket) {
            return;
        }
        MyApp.pHandler.post(() -> ToastUtils.show(MyApp.getContext(), "服务正在重连..", textSize));
        //开启单独子线程连接
        ThreadUtils.getIoPool().execute(() -> {
            try {
                LogUtils.i("ALSocketClientService.reconnectWs.重连");
                // Reuses the same client object and blocks this pool thread until the reconnect
                // attempt finishes.
                webSocket.reconnectBlocking();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public interface WebSocketMsgCallBack {
        /**
         * 收到消息服务
         *
         * @param msg 收到到消息
         */
        void onMessage(String msg);
    }

    public void setCallBack(WebSocketMsgCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The size given here applies to the "connected" and "reconnecting" toasts.
     */
    public void setCallBack(WebSocketMsgCallBack callBack, int textSize) {
        this.callBack = callBack;
        this.textSize = textSize;
    }
}
