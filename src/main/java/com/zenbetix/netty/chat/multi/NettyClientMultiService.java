/*
 * Android service that keeps one protobuf-over-TCP connection to the multi-camera host, logs in
 * over it, relays messages both ways and reconnects after an unexpected drop. A login first
 * connects (connect, then onConnectResult) and then writes a type-1 request (sendLogin). Login
 * completes only when the server's type-1 reply reaches ClientInboundHandler, which sets LOGINED.
 * status and socketChannel are shared by the main thread and the Netty event loop. Results and
 * events are posted to handler, so dispatchEvent calls both callbacks on the main looper. An
 * unexpected close schedules a retry 3 s later, and QUIT_LOGIN stops further retries.
 */
package com.zenbetix.netty.chat.multi;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.protobuf.ByteString;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.LoginStatus;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.ReferenceCountUtil;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

//多机位客户端
public class NettyClientMultiService extends Service {

    // Made here as well as in onCreate: NettyClientMultiHelper creates this service with new.
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Goes UNLOGIN, then CONNECTING in connect, then LOGINED on the server's type-1 reply. Only
     * logout or the server's type-5 reply sets QUIT_LOGIN, and that status blocks reconnects.
     */
    private LoginStatus status = LoginStatus.UNLOGIN;
    private SocketChannel socketChannel;
    /**
     * Holds the host address last passed to login. reconnectLogin connects to it again, and
     * notifyOtherUserLogin compares user accounts against it.
     */
    private String account;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the field's handler with one bound to the calling thread's looper. onCreate
        // runs on the main thread, so both target the main looper.
        handler = new Handler();
        // Registers this instance so facade calls reach it.
        NettyClientFacade.setService(this);
    }

    private void scheduleRetryLogin(long delay) {
        if (NettyClientFacade.getUserInfo() == null) {
            Log.e("lihua", "retryLogin err");
            return;
        }
        // After logout no retry is scheduled, so the channel closing after logout does not
        // reconnect.
        if (LoginStatus.QUIT_LOGIN == status) {
            return;
        }
        // Each retry waits the same delay. With the 3000 ms from channelInactive, attempts are 3 s
        // apart.
        handler.postDelayed(() -> reconnectLogin(delay), delay);
    }

    private void onRetryLoginResult(long delay, int code, String msg, NMessage nMessage) {
        // The login callback fires only on failure. A failed connect brings 400 and schedules
        // another attempt. A failed login write passes on the connect's 200 and does not schedule
        // one here. A successful login never calls it.
        if (code != 200) {
            scheduleRetryLogin(delay);
        }
    }

    private void reconnectLogin(long delay) {
        // Logs in with the account from the stored user info and the saved host address.
        login(NettyClientFacade.getUserInfo().getAccount(), "", account
                , (c, m, nt) -> onRetryLoginResult(delay, c, m, nt));
    }

    private void setStatus(LoginStatus st) {
        if (status != st) {
            NettyUtils.logInfo("update status from " + status + " to " + st);
            status = st;
        }
    }

    public void login(String userInfo, String sign, String address, Callback<NMessage> loginCallback) {
        // Already logged in: success is reported at once, with the given account as sender, and no
        // connection is made.
        if (status == LoginStatus.LOGINED) {
            NMessage nMessage = new NMessage(1);
            nMessage.setFrom(userInfo);
            dispatchEvent(200, "连接成功", nMessage);
            return;
        }
        this.account = address;
        // The login request is written only after the connect callback, which receives 200 or 400.
        connect(address, (code, msg, nt) -> sendLogin(userInfo, loginCallback, code, msg, nt));
    }

    public void notifyUserEvent(int event, NettyUserInfo userInfo) {
        // The server handler calls this from its event loop, and posting moves the dispatch to the
        // main thread.
        handler.post(() -> notifyOtherUserLogin(userInfo, event));
    }

    private void notifyOtherUserLogin(NettyUserInfo userInfo, int event) {
        if (userInfo == null) return;
        // If the account equals the stored address value, the event is only logged. Otherwise code
        // 201 produces a connected text, any other code a disconnected text, and either is
        // dispatched with that code.
        if (userInfo.getAccount().equals(account)) {
            LogUtils.dTag("lihua", "NettyClientMultiService onOtherUserLogin " + account);
        } else {
            String text = (event == 201 ? (userInfo.getDeviceName() + " 用户已连接多机位服务")
                    : (userInfo.getDeviceName() + " 用户已断开多机位服务"));
            dispatchEvent(event, text, new NMessage(1));
            Log.e("lihua", text);
        }
    }

    private void sendLogin(String userInfo, Callback<NMessage> loginCallback, int code, String msg, Void aVoid) {
        if (code == 200) {
            NettyUserInfo nii = new NettyUserInfo();
            nii.setAccount(userInfo);
            // The device name sent to the host is the brand and model joined by a space.
            nii.device_name = Build.BRAND + " " + Build.MODEL;
            // 类型1: 登录请求
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder()
                    .setFrom(userInfo)
                    .setType(1)
                    .setContent(JsonUtils.toJson(nii));
            // A successful write does nothing here. LOGINED waits for the server's type-1 reply.
            socketChannel.writeAndFlush(builder).addListener((ChannelFutureListener) future -> onLoginWriteResult(loginCallback, code, msg, future));
        } else {
            // socket打开失败
            closeChannel();
            // Falling back from CONNECTING to UNLOGIN keeps the next connect from being rejected.
            setStatus(LoginStatus.UNLOGIN);
            // The connect step's code and text reach the caller on the main thread.
            handler.post(() -> {
                if (loginCallback != null) {
                    loginCallback.onEvent(code, msg, null);
                }
            });
        }
    }

    private void onLoginWriteResult(Callback<NMessage> loginCallback, int code, String msg, ChannelFuture f) {
        if (!f.isSuccess()) {
            //写消息失败
            closeChannel();
            // Leaves CONNECTING so a later login can connect again.
            setStatus(LoginStatus.UNLOGIN);
            handler.post(() -> {
                if (loginCallback != null) {
                    loginCallback.onEvent(code, msg, null);
                }
            });
        }
    }

    private void closeChannel() {
        if (socketChannel != null) {
            // With the field null, sendMessageWithCallback and logout skip their writes once the
            // socket is gone.
            socketChannel.close();
            socketChannel = null;
        }
    }

    private void connect(String address, Callback<Void> callback) {
        // If a connect is already in progress, this returns without calling the callback, so that
        // caller gets no result.
        if (status == LoginStatus.CONNECTING) {
            return;
        }
        int port = NettyUtils.pushPort;
        try {
            setStatus(LoginStatus.CONNECTING);
            // Each attempt gets its own event loop group. It is shut down when its channel closes
            // or the connect fails.
            EventLoopGroup group = new NioEventLoopGroup();
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.channel(NioSocketChannel.class)
                    .group(group)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.SO_BROADCAST, true).handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ChannelPipeline pipeline = ch.pipeline();
                            // Fires WRITER_IDLE after 5 s with no outbound write, and
                            // userEventTriggered answers with a heartbeat.
                            pipeline.addLast(new IdleStateHandler(0L, 5, 0L, TimeUnit.SECONDS));
                            // Inbound data is split into frames by the varint32 length prefix and
                            // each frame is parsed into ChatMessage. Outbound runs the other way:
                            // ProtobufEncoder serializes, building any Builder passed to
                            // writeAndFlush, and the prepender adds the varint32 length.
                            pipeline.addLast(new ProtobufVarint32FrameDecoder());
                            pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));
                            pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                            pipeline.addLast(new ProtobufEncoder());
                            // An inner class, so reads can update this service's status and
                            // channel.
                            pipeline.addLast(new ClientInboundHandler());
                        }
                    });
            // The connect is asynchronous, and its outcome reaches onConnectResult on the event
            // loop.
            bootstrap.connect(new InetSocketAddress(address, port)).addListener((ChannelFutureListener) f -> onConnectResult(callback, group, f));
        } catch (Exception e) {
            e.printStackTrace();
            NettyUtils.logInfo("connect 连接错误失败2 ");
            closeChannel();
            if (callback != null) {
                callback.onEvent(400, "连接失败", null);
            }
            // Also tells the app the host looks unreachable.
            handler.post(this::notifyServerUnreachable);
        }
    }

    private void notifyServerUnreachable() {
        dispatchEvent(400, "连接失败, 请确认多机位主机服务是否开启", new NMessage(1));
    }

    private void onConnectResult(Callback<Void> callback, EventLoopGroup group, ChannelFuture f) {
        if (callback == null) {
            return;
        }
        if (f.isSuccess()) {
            // Stored so later writes, logout and closeChannel use this channel.
            socketChannel = (SocketChannel) f.channel();
            // The group lives as long as the channel and is released when the channel closes.
            f.channel().closeFuture().addListener((ChannelFutureListener) cf -> group.shutdownGracefully());
            callback.onEvent(200, "连接成功", null);
        } else {
            //连接失败
            NettyUtils.logInfo("connect 连接失败1 ");
            closeChannel();
            // On this path no close listener was added, so the failed channel is closed and its
            // group freed right away.
            f.channel().close();
            group.shutdownGracefully();
            callback.onEvent(400, "连接失败", null);
            handler.post(this::notifyServerUnreachableOnFail);
        }
    }

    private void notifyServerUnreachableOnFail() {
        dispatchEvent(400, "连接失败, 请确认多机位主机服务是否开启", new NMessage(1));
    }

    public void sendMessage(NMessage nMessage) {
        sendMessageWithCallback(nMessage, null);
    }

    public void sendMessageWithCallback(NMessage nMessage, Callback<Void> callback) {
        NettyUtils.logInfo("NettyPushService sendMsg " + nMessage);
        // Read once into a local, so a concurrent closeChannel that nulls the field between the
        // check and the write cannot cause a null dereference.
        SocketChannel channel = socketChannel;
        if (channel == null) {
            Log.i("NettyPushService", "socketChannel = null");
            return;
        }
        NettyMessage.ChatMessage.Builder messageBuilder = NettyMessage.ChatMessage.newBuilder()
                .setFrom(nMessage.getFrom())
                .setType(nMessage.getType())
                .setTo(nMessage.getTo())
                .setContent(nMessage.getContent())
                .setFrame(ByteString.copyFrom(nMessage.getFrame()));
        // The write result is reported on the main thread: code 1 on success, 400 on failure.
        channel.writeAndFlush(messageBuilder).addListener((ChannelFutureListener) future -> notifySendResult(callback, future));
    }

    private void notifySendResult(Callback<Void> callback, ChannelFuture future) {
        if (future.isSuccess()) {
            // write操作执行成功
            handler.post(() -> {
                if (callback != null) {
                    callback.onEvent(1, "发送成功", null);
                }
            });
        } else {
            // write操作执行失败
            handler.post(() -> {
                if (callback != null) {
                    callback.onEvent(400, "发送失败", null);
                }
            });
        }
    }

    public boolean isLogined() {
        return LoginStatus.LOGINED == status;
    }

    public void logout(String userInfo) {
        // For an empty account nothing is sent and status stays as it is.
        if (TextUtils.isEmpty(userInfo)) {
            return;
        }
        NettyUtils.logError("unLogin " + userInfo + " , " + socketChannel);
        if (socketChannel != null) {
            NettyUserInfo nii = new NettyUserInfo();
            nii.setAccount(userInfo);
            // 类型5: 退出登录请求
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder()
                    .setFrom(userInfo)
                    .setType(5)
                    .setContent(JsonUtils.toJson(nii));
            // Sent without waiting. The server answers with type 5, and channelRead0 then closes
            // the channel.
            socketChannel.writeAndFlush(builder);
        }
        // Locks against channelInactive, so a drop during logout sees QUIT_LOGIN and schedules no
        // retry. The clear call also removes any queued retry, along with every other pending
        // post.
        synchronized (this) {
            setStatus(LoginStatus.QUIT_LOGIN);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Re-registers on each start command, so the facade points at this instance again even
        // after it was cleared.
        NettyClientFacade.setService(this);
        if (handler == null) {
            handler = new Handler();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void runNetworkCheck() {
        // The check runs on a pool thread, and only the toast is posted to the main thread.
        ThreadUtils.getCachedPool().execute(this::checkNetwork);
    }

    private void checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            NettyUtils.logInfo("netty通讯网络异常");
            if (handler != null) {
                handler.post(() -> ToastUtils.showShort("当前网络不佳"));
            }
        } else {
            NettyUtils.logInfo("netty通讯网络正常");
        }
    }

    private class ClientInboundHandler extends SimpleChannelInboundHandler<Object> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            // The pipeline's decoder produces only ChatMessage, so the cast holds.
            NettyMessage.ChatMessage chatMessage = (NettyMessage.ChatMessage) msg;
            if (chatMessage.getType() == 1) {
                // 登录响应
                NettyUserInfo userInfo = JsonUtils.fromJson(chatMessage.getContent(), NettyUserInfo.class);
                // Reply to the type-1 request. Its content is the server's user info with code,
                // message and channel id filled in. It is stored in the facade for heartbeats and
                // host-side checks.
                setStatus(LoginStatus.LOGINED);
                NettyClientFacade.setUserInfo(userInfo);
                handler.post(() -> notifyLoginSuccess(userInfo, chatMessage));
            } else if (chatMessage.getType() == 5) {
                // 退出登录响应
                closeChannel();
                // channelInactive runs later on this same event loop, so it already sees
                // QUIT_LOGIN and schedules no retry.
                setStatus(LoginStatus.QUIT_LOGIN);
                // Queued retries and pending posts are dropped before the logout event is posted.
                handler.removeCallbacksAndMessages(null);
                NettyUserInfo userInfo = JsonUtils.fromJson(chatMessage.getContent(), NettyUserInfo.class);
                handler.post(() -> notifyLogout(userInfo, chatMessage));
            } else if (chatMessage.getType() == 2) {
                // 心跳
                NettyUtils.logInfo("receive ping from server");
            } else {
                // Any other type goes to the app on the main thread as a converted NMessage.
                handler.post(() -> notifyMessage(chatMessage));
            }
            ReferenceCountUtil.release(msg);
        }

        private void notifyMessage(NettyMessage.ChatMessage chatMessage) {
            dispatchEvent(chatMessage.getType(), "ok", NettyUtils.toNMessage(chatMessage, true));
        }

        private void notifyLogout(NettyUserInfo userInfo, NettyMessage.ChatMessage chatMessage) {
            // The code comes from the server's user info, which carries 400 on logout.
            dispatchEvent(userInfo.getCode(), "断开连接", NettyUtils.toNMessage(chatMessage));
        }

        private void notifyLoginSuccess(NettyUserInfo userInfo, NettyMessage.ChatMessage chatMessage) {
            // The code comes from the server's user info, which carries 200 on login.
            dispatchEvent(userInfo.code, "连接成功", NettyUtils.toNMessage(chatMessage));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            closeChannel();
            synchronized (NettyClientMultiService.this) {
                if (LoginStatus.QUIT_LOGIN != status) {
                    setStatus(LoginStatus.UNLOGIN);
                    // Only an unexpected drop reaches here, and login is retried after 3000 ms.
                    scheduleRetryLogin(3000L);
                }
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);
            if (evt instanceof IdleStateEvent) {
                IdleStateEvent e = (IdleStateEvent) evt;
                // Only writer idleness counts. After 5 s without a write, a type-2 heartbeat goes
                // out, and that write also restarts the idle timer.
                if (e.state() == IdleState.WRITER_IDLE) {
                    // 类型2: 心跳
                    NMessage nMessage = new NMessage(2);
                    // The sender is the stored user info's account. Before any login, this is the
                    // account of a fresh empty object.
                    nMessage.setFrom(NettyClientFacade.getUserInfo().getAccount());
                    sendMessage(nMessage);
                    runNetworkCheck();
                }
            }
        }
    }

    private void dispatchEvent(int code, String msg, NMessage event) {
        // Read once so a concurrent change between the null check and the call cannot clear it.
        Callback<NMessage> callback = NettyClientFacade.messageCallback;
        if (callback != null && event != null) {
            callback.onEvent(code, msg, event);
        }
        // Each event goes to both the facade's callback and NettyClientMultiHelper's. A null event
        // is dropped for both.
        if (NettyClientMultiHelper.mCallback != null && event != null) {
            NettyClientMultiHelper.mCallback.onEvent(code, msg, event);
        }
    }
}
