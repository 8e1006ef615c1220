/*
 * Keeps one client connection to the remote-control host. login stores the host, then connect
 * opens a Netty channel whose pipeline frames ChatMessage protobufs with varint32 length prefixes.
 * Once the connection is made, sendLoginMessage writes a type-1 message carrying NettyUserInfo
 * JSON. The server's type-1 reply moves loginStatus to LOGINED. Netty event-loop threads and the
 * main-thread handler share loginStatus, channel and account. Every listener notification is
 * posted to handler. A dropped channel triggers a reconnect after 3 s, repeating until logout or a
 * server type-5 message sets QUIT_LOGIN.
 */
package com.zenbetix.netty.chat.control;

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

/**
 * Client side of the remote-control link: connects to NettyUtils.port, logs in, pings when idle
 * and reconnects until logout. Results reach the NettyClientFacade and NettyClientControlHelper
 * listeners on the main thread through handler. NettyClientControlHelper creates it with new, so
 * handler is made here too, not only in onCreate.
 */
public class NettyClientControlService extends Service {

    /**
     * Delayed retries and listener posts all queue on this handler.
     * removeCallbacksAndMessages(null) in logout and in the type-5 branch clears every pending one
     * at once, scheduled retries included.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set from login's ap argument. doLogin reconnects to this host, and notifyUserEvent compares
     * user accounts against it.
     */
    private String account;

    /**
     * Non-null only between a successful connect and closeChannel. sendMessage and logout write
     * only while it is set.
     */
    private SocketChannel channel;

    /**
     * Moves through UNLOGIN, CONNECTING, LOGINED and QUIT_LOGIN. QUIT_LOGIN is the only state that
     * stops the automatic retries.
     */
    private LoginStatus loginStatus = LoginStatus.UNLOGIN;

    @Override
    public void onCreate() {
        super.onCreate();
        // A Service's onCreate runs on the main thread, so this handler also posts to the main
        // looper.
        handler = new Handler();

        NettyClientFacade.bindService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("jdoe", "NettyClientControlService onStartCommand ");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 通知其他用户退出或登录
     *
     * @param event 事件类型
     * @param info  用户信息
     */
    private void notifyUserEvent(NettyUserInfo info, int event) {
        if (info == null) return;
        // Events about this client's own account are not dispatched to listeners.
        if (info.getAccount().equals(account)) {
            LogUtils.dTag("jdoe", "NettyClientControlService onOtherUserLogin " + account);
            return;
        }
        // An event code of 201 picks the "connected" text; any other code picks the "disconnected"
        // text. The device name is put in front of whichever text is chosen.
        String content = 201 == event ? " 用户已连接遥控器服务" : " 用户已断开遥控器服务";
        content = info.getDeviceName() + content;
        dispatchEvent(event, content, new NMessage(1));
    }


    private class ClientHandler extends SimpleChannelInboundHandler<Object> {

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            // Clears channel so that later sendMessage calls stop writing to the dead connection.
            closeChannel();
            if (LoginStatus.QUIT_LOGIN != loginStatus) {
                updateStatus(LoginStatus.UNLOGIN);
                // 如果不是主动登出，默认3秒后启动重连
                scheduleRetry(3000L);
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            // ProtobufDecoder in the pipeline yields only ChatMessage, so this cast holds for
            // every inbound message.
            NettyMessage.ChatMessage message = (NettyMessage.ChatMessage) msg;
            // Type codes: 1 is the login reply, 5 is logout, 2 is the server's ping (logged only),
            // and any other type is forwarded to listeners together with its frame.
            if (message.getType() == 1) {
                NettyUserInfo userInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                // The status changes on the Netty thread before the notification is posted, so
                // isLogined is already true when listeners run.
                updateStatus(LoginStatus.LOGINED);
                NettyClientFacade.setUserInfo(userInfo);
                handler.post(() -> notifyLoginSuccess(userInfo, message));
            } else if (message.getType() == 5) {
                closeChannel();
                updateStatus(LoginStatus.QUIT_LOGIN);
                // Pending retries are dropped before the logout notice is posted. The notice,
                // posted afterwards, still runs.
                handler.removeCallbacksAndMessages(null);
                NettyUserInfo userInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);

                handler.post(() -> notifyLogout(userInfo, message));
            } else if (message.getType() == 2) {
                NettyUtils.logInfo("receive ping from server");
            } else {
                handler.post(() -> notifyMessage(message));
            }
            ReferenceCountUtil.release(message);
        }

        /**
         * 通知用户登录
         */
        private void notifyLoginSuccess(NettyUserInfo userInfo, NettyMessage.ChatMessage message) {
            // The event code comes from the server's NettyUserInfo code, not a fixed 200.
            dispatchEvent(userInfo.code, "连接成功", NettyUtils.toNMessage(message));
        }

        /**
         * 通知用户登出
         */
        private void notifyLogout(NettyUserInfo info, NettyMessage.ChatMessage message) {
            dispatchEvent(info.getCode(), "断开连接", NettyUtils.toNMessage(message));
        }

        /**
         * 通知推送消息
         */
        private void notifyMessage(NettyMessage.ChatMessage message) {
            // The message's own type is used as the event code. needFrame is true, so the frame
            // bytes reach listeners.
            dispatchEvent(message.getType(), "ok", NettyUtils.toNMessage(message,true));
        }


        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);
            if (evt instanceof IdleStateEvent) {
                // With IdleStateHandler(0, 5, 0), this fires after 5 s without a write. The ping
                // write restarts that timer, so an idle link pings about every 5 s.
                if (((IdleStateEvent) evt).state() == IdleState.WRITER_IDLE) {
                    NMessage nMessage = new NMessage(2);
                    nMessage.setFrom(NettyClientFacade.getUserInfo().getAccount());
                    // Sends a type-2 ping from the facade user's account, then checks the network
                    // off the event-loop thread.
                    sendMessage(nMessage);
                    checkNetworkAsync();
                }
            }
        }
    }

    private void connect(String apHost, Callback<Void> callback) {
        // Prevents overlapping attempts. Status leaves CONNECTING only when sendLoginMessage or
        // onLoginWriteResult sets UNLOGIN, or a server reply sets LOGINED or QUIT_LOGIN.
        if (loginStatus == LoginStatus.CONNECTING) {
            return;
        }
        try {
            updateStatus(LoginStatus.CONNECTING);
            // Each attempt gets its own event-loop group. It is shut down when the channel closes
            // or the attempt fails.
            NioEventLoopGroup group = new NioEventLoopGroup();
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.channel(NioSocketChannel.class)
                    .group(group)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ChannelPipeline pipeline = ch.pipeline();
                            // Inbound data goes through the idle check, the length-prefix splitter
                            // and ProtobufDecoder, then ClientHandler. Outbound writes pass
                            // through ProtobufEncoder, then the length prefixer.
                            pipeline.addLast(new IdleStateHandler(0, 5,
                                    0, TimeUnit.SECONDS));
                            pipeline.addLast(new ProtobufVarint32FrameDecoder());
                            pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));
                            pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                            pipeline.addLast(new ProtobufEncoder());
                            pipeline.addLast(new ClientHandler());
                        }
                    });
            // Only login calls connect, and it always passes a callback, so the channel is stored
            // and the outcome is reported on every attempt.
            bootstrap.connect(new InetSocketAddress(apHost, NettyUtils.port)).addListener((ChannelFutureListener) connectCallback -> {
                if (callback != null) {
                    if (connectCallback.isSuccess()) {
                        channel = (SocketChannel) connectCallback.channel();
                        connectCallback.channel().closeFuture().addListener(closeFuture -> group.shutdownGracefully());
                        // A 200 here leads sendLoginMessage to write the login message on the new
                        // channel.
                        callback.onEvent(200, "连接成功", null);
                    } else {
                        NettyUtils.logInfo("connect 连接失败 ");
                        closeChannel();
                        connectCallback.channel().close();
                        group.shutdownGracefully();
                        callback.onEvent(400, "连接失败", null);
                        // Besides the 400 given to callback, every registered listener is also
                        // told the host could not be reached.
                        handler.post(this::notifyConnectFailedAsync);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            NettyUtils.logInfo("connect 连接失败 ");
            closeChannel();
            if (callback != null) {
                // This 400 makes sendLoginMessage reset status to UNLOGIN, so a later connect is
                // not blocked by CONNECTING.
                callback.onEvent(400, "连接失败", null);
            }
            handler.post(this::notifyConnectFailed);

        }
    }


    public void login(String from, String ap, Callback<NMessage> callback) {
        // When already logged in, listeners get a 200 with a type-1 NMessage at once, and no
        // network call is made.
        if (loginStatus == LoginStatus.LOGINED) { //如果已经登录过了
            NMessage event = new NMessage(1);
            event.setFrom(from);
            dispatchEvent(200, "连接成功", event);
            return;
        }
        this.account = ap;
        // connect's result is passed straight to sendLoginMessage along with from and callback.
        connect(ap, (connectCode, connectMsg, aVoid) -> sendLoginMessage(from, callback, connectCode, connectMsg, aVoid));
    }

    public void notifyOtherUserEvent(int event, NettyUserInfo userInfo) {
        handler.post(() -> notifyUserEvent(userInfo, event));
    }

    public void sendMessage(NMessage message) {
        sendMessage(message, null);
    }

    public void sendMessage(NMessage message, Callback<Void> callback) {
        NettyUtils.logInfo("NettyPushControlService sendMsg " + message);
        // Without a channel the message is only logged. callback is never called in that case.
        if (channel != null) {
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setFrom(message.getFrom());
            builder.setType(message.getType());
            builder.setTo(message.getTo());
            builder.setContent(message.getContent());
            // ByteString.copyFrom copies the array, so later changes to the NMessage frame do not
            // affect the queued message.
            builder.setFrame(ByteString.copyFrom(message.getFrame()));
            // The Builder itself is written. Netty's ProtobufEncoder builds it into a ChatMessage
            // when encoding.
            channel.writeAndFlush(builder).addListener((ChannelFutureListener) future -> notifySendResult(callback, future));
        } else {
            Log.i("NettyPushControlService", "socketChannel = null");
        }
    }

    public void logout(String from) {
        if (TextUtils.isEmpty(from)) {
            return;
        }
        if (channel != null) {
            NettyUtils.logError("unLogin " + from);
            NettyUserInfo userInfo = new NettyUserInfo();
            userInfo.setAccount(from);
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setFrom(from);
            builder.setType(5);
            builder.setContent(JsonUtils.toJson(userInfo));
            channel.writeAndFlush(builder);
        }
        // QUIT_LOGIN is set even when no channel exists. This stops channelInactive and
        // scheduleRetry from starting a reconnect.
        updateStatus(LoginStatus.QUIT_LOGIN);
        handler.removeCallbacksAndMessages(null);
    }

    private void closeChannel() {
        if (channel != null) {
            channel.close();
            channel = null;
        }
    }

    private void updateStatus(LoginStatus status) {
        // Only real transitions are logged. Setting the same state again is a no-op.
        if (loginStatus != status) {
            NettyUtils.logInfo("update status from " + loginStatus + " to " + status);
            loginStatus = status;
        }

    }

    private void notifySendResult(Callback<Void> callback, ChannelFuture future) {
        // Send results are reported on the main thread: 200 when the write succeeded, 400 when it
        // failed.
        handler.post(() -> {
            if (callback != null) {
                if (future.isSuccess()) {
                    callback.onEvent(200, "发送成功", null);
                } else {
                    callback.onEvent(400, "发送失败", null);
                }
            }
        });
    }

    private void checkNetworkAsync() {
        // Runs checkNetwork on the ThreadUtils.getCachedPool() executor instead of the calling thread.
        ThreadUtils.getCachedPool().execute(this::checkNetwork);
    }

    /**
     * Listeners get a 400 with a type-1 NMessage. The same text is also used by
     * notifyConnectFailedAsync.
     */
    private void notifyConnectFailed() {
        dispatchEvent(400, "连接失败, 请确认主机遥控器服务是否开启", new NMessage(1));
    }

    private void notifyConnectFailedAsync() {
        dispatchEvent(400, "连接失败, 请确认主机遥控器服务是否开启", new NMessage(1));
    }


    /**
     * Both facade listeners and both NettyClientControlHelper listeners get the same event; a null
     * message is skipped, and listener exceptions are caught here.
     */
    private void dispatchEvent(int event, String content, NMessage message) {
        try {
            if (NettyClientFacade.stateCallback != null && message != null) {
                NettyClientFacade.stateCallback.onEvent(event, content, message);
            }
            if (NettyClientFacade.messageCallback != null && message != null) {
                NettyClientFacade.messageCallback.onEvent(event, content, message);
            }
            if (NettyClientControlHelper.mCallback != null && message != null) {
                NettyClientControlHelper.mCallback.onEvent(event, content, message);
            }
            if (NettyClientControlHelper.mFloatCallback != null && message != null) {
                NettyClientControlHelper.mFloatCallback.onEvent(event, content, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkNetwork() {
        // This runs on the cached pool. The toast is posted back to the main thread because it
        // touches the UI.
        if (NetworkUtils.isConnected()) {
            NettyUtils.logInfo("netty通讯网络正常");
        } else {
            NettyUtils.logInfo("netty通讯网络异常");
            if (handler != null) {
                handler.post(() -> ToastUtils.showShort("当前网络不佳"));
            }
        }
    }


    public boolean isLogined() {
        return LoginStatus.LOGINED == loginStatus;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void onRetryLoginResult(long delay, int connectCode, String connectMsg, NMessage message) {
        // Only failures reach this callback, so each failure schedules another attempt with the
        // same delay. For example, with delay 3000 a new try starts every 3 s until connecting and
        // the login write both succeed.
        if (connectCode != 200) {
            scheduleRetry(delay);
        }
    }

    private void scheduleRetry(long delay) {
        // A retry needs the facade's user info for its account. That info is set only by a server
        // login reply, so a link that never logged in does not retry.
        if (NettyClientFacade.getUserInfo() == null) {
            Log.e("jdoe", "retryLogin err");
            return;
        }
        if (LoginStatus.QUIT_LOGIN == loginStatus) {
            return;
        }
        // scheduleRetry, doLogin, login and onRetryLoginResult form the retry loop. It ends when
        // an attempt succeeds or status becomes QUIT_LOGIN.
        handler.postDelayed(() -> doLogin(delay), delay);
    }

    private void doLogin(long delay) {
        // Reconnects to the stored host, using the account from the last server login reply as
        // from.
        login(NettyClientFacade.getUserInfo().getAccount(), account, (connectCode, connectMsg, message) -> onRetryLoginResult(delay, connectCode, connectMsg, message));
    }

    /**
     * 200 is the code connect reports on success. callback hears only failures; success arrives
     * later as the server's type-1 reply.
     */
    private void sendLoginMessage(String from, Callback<NMessage> callback, int connectCode, String connectMsg, Void aVoid) {
        if (connectCode == 200) {
            NettyUserInfo userInfo = new NettyUserInfo();
            userInfo.setAccount(from);
            // The device name is sent as brand and model joined by a space.
            userInfo.device_name = Build.BRAND + " " + Build.MODEL;
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setFrom(from);
            builder.setType(1);
            builder.setContent(JsonUtils.toJson(userInfo));
            // Write success is not reported here. Login completes only when the server's type-1
            // reply arrives in channelRead0.
            channel.writeAndFlush(builder).addListener((ChannelFutureListener) channelFuture -> onLoginWriteResult(callback, connectCode, connectMsg, channelFuture));
        } else {
            // A failed connect resets status so that the next login or retry can call connect
            // again.
            closeChannel();
            updateStatus(LoginStatus.UNLOGIN);
            handler.post(() -> {
                if (callback != null) {
                    callback.onEvent(connectCode, connectMsg, null);
                }
            });
        }
    }

    private void onLoginWriteResult(Callback<NMessage> callback, int connectCode, String connectMsg, ChannelFuture channelFuture) {
        // A failed login write closes the channel and hands the original connect code and message
        // to callback. Since connect reported 200, that is the code callback receives.
        if (!channelFuture.isSuccess()) {
            closeChannel();
            updateStatus(LoginStatus.UNLOGIN);
            handler.post(() -> {
                if (callback != null) {
                    callback.onEvent(connectCode, connectMsg, null);
                }
            });
        }
    }


}
