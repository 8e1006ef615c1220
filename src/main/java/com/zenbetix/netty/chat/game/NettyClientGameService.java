/*
 * Keeps one client connection to a game host on NettyLibUtils.GAME_PORT and reports its events to
 * NettyClientGameHelper.mCallback through a main-looper handler. login opens the socket through
 * connect and then sends a type-1 frame carrying the account and device name; status becomes 3
 * only when the server's type-1 reply reaches ChannelHandle.channelRead0. Frames are
 * varint-length-prefixed protobuf ChatMessage objects: type 2 is a heartbeat sent after 5 seconds
 * without writes, type 5 is a logout, and any other type is passed to the callback. When the
 * channel goes inactive without a prior logout, retryLogin logs in again after 3 seconds, until
 * unLogin sets quit.
 */
package com.zenbetix.netty.chat.game;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.protobuf.ByteString;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.model.Callback;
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

public class NettyClientGameService {

    private Handler handler;
    /**
     * Set only after a successful connect and cleared by close; sendMsg and unLogin check it for
     * null before writing.
     */
    private SocketChannel socketChannel;
    // 0 disconnected, 1 connecting, 3 logged in, 4 logged out
    private int status = 0;
    /**
     * Kept from the last login so retryLogin reconnects to the same host; onOtherUserLogin also
     * compares an account against it.
     */
    private String mHost;
    // set by unLogin: a pending retry must not log in again after the user's own logout
    private boolean quit;

    public NettyClientGameService() {
        // Made at once (posting it to the UI thread let a fast login reply find it still null):
        // a main-looper Handler can be made on any thread.
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Returns at once while a connect is in progress (status 1). Each call builds its own
     * NioEventLoopGroup, which is shut down when the channel later closes or when the connect
     * fails. The callback gets 200 on success and 400 on failure, and a failure is also reported
     * to the helper callback on the main thread.
     */
    private void connect(String host, @NonNull Callback<Void> callback) {
        if (status == 1) return;
        try {
            updateStatus(1);
            NioEventLoopGroup group = new NioEventLoopGroup();
            Bootstrap b = new Bootstrap();
            b.channel(NioSocketChannel.class)
            .group(group)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.SO_BROADCAST, true)
            .handler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel socketChannel) throws Exception {
                    ChannelPipeline p =  socketChannel.pipeline();
                    // Raises a WRITER_IDLE event after 5 seconds with nothing written, which
                    // userEventTriggered answers with a heartbeat; the zeros turn off reader-idle
                    // and all-idle events.
                    p.addLast(new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));
                    // Inbound, the frame decoder splits the stream on varint length prefixes and
                    // ProtobufDecoder parses each frame into a ChatMessage; outbound, the encoder
                    // serializes first and the prepender then adds the length prefix.
                    p.addLast(
                            new ProtobufVarint32FrameDecoder());
                    p.addLast(
                            new ProtobufDecoder(
                                    NettyMessage.ChatMessage.getDefaultInstance()));
                    p.addLast(
                            new ProtobufVarint32LengthFieldPrepender());
                    p.addLast(new ProtobufEncoder());
                    // Placed last so it receives fully decoded ChatMessage objects.
                    p.addLast(new ChannelHandle());
                }
            });
            
            ChannelFuture future = b.connect(new InetSocketAddress(host, NettyLibUtils.GAME_PORT));
            future.addListener((ChannelFutureListener) f -> {
                if (f.isSuccess()) {
                    // Stored before the callback runs, because login's callback writes through
                    // socketChannel straight away.
                    socketChannel = (SocketChannel) f.channel();
                    // Ties the group's lifetime to the channel, so its threads stop once the
                    // connection closes.
                    f.channel().closeFuture().addListener((ChannelFutureListener) cf -> group.shutdownGracefully());
                    callback.onEvent(200, "连接成功", null);
                    NettyLibUtils.i("小游戏 connect 连接成功 ");
                } else {
                    NettyLibUtils.i("小游戏 connect 连接失败1 ");
                    // close always sets status 4, which moves status off 1 so a later connect is
                    // not refused by the in-progress check.
                    close();
                    f.channel().close();
                    group.shutdownGracefully();
                    callback.onEvent(400, "连接失败", null);
                    handler.post(() -> onCallbackMsg(400, "连接失败, 请确认小游戏主机服务是否开启", new NMessage(1)));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            NettyLibUtils.i("connect 连接错误失败2 ");
            close();
            callback.onEvent(400, "连接失败", null);
            handler.post(() -> onCallbackMsg(400, "当前设备连接出错 "+e.getMessage(), new NMessage(1)));
        }
    }

    /**
     * When already logged in (status 3), this only reports success to the helper callback and
     * never calls callback. Otherwise callback is called only on failure, on the main thread:
     * either a failed connect or a failed write of the login frame. Success is reported later by
     * channelRead0 when the server replies.
     */
    public void login(String account, String host, Callback<NMessage> callback) {
        NettyLibUtils.e("login multi account " + account + " , host : " + host + " , state : " + status);
        if (status == 3) {
            NMessage cMessage = new NMessage(1);
            cMessage.setFrom(account);
            onCallbackMsg(200, "连接成功", cMessage);
            return;
        }
        // Host is stored and quit is cleared before connecting, so retryLogin reuses this host and
        // is no longer stopped by an earlier unLogin.
        mHost = host;
        quit = false;
        connect(host, (code, msg, result) -> {
            if (code == 200) {
                NettyUserInfo loginInfo = new NettyUserInfo();
                loginInfo.setAccount(account);
                loginInfo.device_name = Build.BRAND + " " + Build.MODEL;
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
                builder.setFrom(account);
                // Type 1 is the login frame; the server answers with the same type and a
                // NettyUserInfo in the content.
                builder.setType(1);
                builder.setContent(JsonUtils.toJson(loginInfo));
                ChannelFuture future = socketChannel.writeAndFlush(builder);
                future.addListener((ChannelFutureListener) f -> {
                    if (!f.isSuccess()) {
                        close();
                        // close has just set status 4; status 0 marks a failure rather than a
                        // logout, so retryLogin does not treat the session as ended.
                        updateStatus(0);
                        handler.post(() -> {
                            if (callback != null) {
                                callback.onEvent(code, msg, null);
                            }
                        });
                    }
                });
            } else {
                close();
                updateStatus(0);
                handler.post(() -> {
                    if (callback != null) {
                        callback.onEvent(code, msg, null);
                    }
                });
            }
        });
    }

    /**
     * Drops the event when no helper callback is registered or no message is given, so every
     * report has to carry an NMessage.
     */
    private void onCallbackMsg(int code, String msg, NMessage cMessage) {
        if (NettyClientGameHelper.mCallback == null || cMessage == null) return;
        NettyClientGameHelper.mCallback.onEvent(code, msg, cMessage);
    }

    /**
     * An empty account returns without setting quit. Otherwise quit is set first, so a pending
     * retry stops even if status is already 4. When not already logged out, a type-5 frame is sent
     * if a channel exists, and the channel is closed once that write completes, whether or not it
     * succeeded. The helper callback then gets a type-5 message and status becomes 4.
     */
    public void unLogin(String account) {
        if (TextUtils.isEmpty(account)) {
            NettyLibUtils.e("unLogin multi "+account+" , "+socketChannel);
            return;
        }
        quit = true;
        if (4 == status) {
            NettyLibUtils.e("game multi status is QUIT_LOGIN");
            return;
        }
        if (socketChannel != null) {
            NettyUserInfo loginInfo = new NettyUserInfo();
            loginInfo.setAccount(account);
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setFrom(account);
            builder.setType(5);
            builder.setContent(JsonUtils.toJson(loginInfo));
            try {
                ChannelFuture future = socketChannel.writeAndFlush(builder);
                future.addListener((ChannelFutureListener) future1 -> close());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NMessage message = new NMessage();
        message.setType(5);
        handler.post(() -> {
            onCallbackMsg(message.getType(), "", message);
        });
        updateStatus(4);
    }

    public void unLoginAll() {

    }

    /**
     * Does nothing, not even calling the callback, when there is no channel. The callback runs on
     * the main thread with 1 after a successful write and 400 after a failed one.
     */
    public void sendMsg(NMessage message, Callback<Void> callback) {
        if (socketChannel == null) {
            NettyLibUtils.i("multi socketChannel = null");
            return;
        }
        NettyLibUtils.i(" game sendMsg "+message);
        NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
        builder.setFrom(message.getFrom());
        builder.setType(message.getType());
        builder.setTo(message.getTo());
        builder.setContent(message.getContent());
        // copyFrom copies the frame bytes, so later changes to the array do not alter the queued
        // message.
        builder.setFrame(ByteString.copyFrom(message.getFrame()));
        ChannelFuture future = socketChannel.writeAndFlush(builder);
        future.addListener((ChannelFutureListener) future1 -> {
            if (future1.isSuccess()) {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onEvent(1, "发送成功", null);
                    }
                });
            } else {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onEvent(400, "发送失败", null);
                    }
                });
            }
        });
    }

    public void sendMsg(NMessage message) {
        sendMsg(message, null);
    }

    /**
     * Closes and forgets the current channel, and only when one existed reports a type-5 message
     * to the helper callback; status ends at 4 either way.
     */
    private void close() {
        if (socketChannel != null) {
            socketChannel.close();
            socketChannel = null;
            NettyLibUtils.i("close : "+ this);
            NMessage message = new NMessage();
            message.setType(5);
            handler.post(() -> {
                onCallbackMsg(message.getType(), "", message);
            });
            updateStatus(4);
        }
        updateStatus(4);
    }

    /**
     * Runs on the main thread. Code 201 is reported as a device connecting and any other code as
     * disconnecting, except when the account equals mHost, which is only logged.
     */
    public void onOtherUserLogin(int code, NettyUserInfo info) {
        handler.post(()->{
            if (info == null) return;
            if (info.getAccount().equals(mHost)) {
                LogUtils.i("NettyClientMultiService onOtherUserLogin "+mHost);
                return;
            }
            String msg;
            if (code == 201) {
                msg = info.getDeviceName()+" 用户已连接小游戏服务";
            } else {
                msg = info.getDeviceName()+" 用户已断开小游戏服务";
            }
            onCallbackMsg(code, msg, new NMessage(1));
            LogUtils.i(msg);
        });
    }

    public boolean isLogin() {
        return 3 == status;
    }

    /**
     * The availability check runs on an IO pool thread so the Netty event loop calling it is not
     * held up; a toast is posted only when the network is unavailable.
     */
    private void checkNet() {
        ThreadUtils.getIoPool().execute(()->{
            if (NetworkUtils.isAvailable()) {
                NettyLibUtils.i("netty通讯网络正常");
                return;
            }
            NettyLibUtils.i("netty通讯网络异常");
            if (handler != null) {
                handler.post(()->ToastUtils.showShort("当前网络不佳"));
            }
        });
    }

    /**
     * Per-connection inbound handler that turns server frames and channel events into status
     * changes and helper callbacks.
     */
    private class ChannelHandle extends SimpleChannelInboundHandler<Object> {

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            // Read before close, because close always sets status 4; only a connection lost while
            // not logged out schedules a retry in 3 seconds.
            int prevStatus = status;
            close();
            if(4 != prevStatus) {
                updateStatus(0);
                retryLogin(3000L);
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);
            if (evt instanceof IdleStateEvent) {
                IdleStateEvent e = (IdleStateEvent) evt;
                if (e.state() == IdleState.WRITER_IDLE) {
                    NMessage message = new NMessage(2);
                    // The heartbeat carries the account that channelRead0 stored from the login
                    // reply.
                    message.setFrom(NettyClientGameHelper.getMyInfo().getAccount());
                    // The server echoes type 2 back on the channel registered for this account,
                    // and that echo is only logged below.
                    sendMsg(message);
                    checkNet();
                }
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
            NettyMessage.ChatMessage message = (NettyMessage.ChatMessage) msg;
            if (message.getType() == 1) {
                NettyUserInfo loginInfo =  JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                // Status 3 is set only here, so isLogin turns true when the server confirms the
                // login, not when the socket connects.
                updateStatus(3);
                NettyClientGameHelper.setMyInfo(loginInfo);
                // Uses the code the server put in the content, or 200 if the content could not be
                // parsed.
                handler.post(() -> onCallbackMsg(loginInfo != null ? loginInfo.code : 200, "连接成功", NettyLibUtils.nettyMsgToNMsg(message)));
            } else if (message.getType() == 5) {
                // A logout sent by the server closes the channel; because close sets status 4
                // first, channelInactive then skips the retry.
                close();
                updateStatus(4);
                NettyUserInfo loginInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                handler.post(() -> onCallbackMsg(loginInfo != null ? loginInfo.code : 400, "断开连接", NettyLibUtils.nettyMsgToNMsg(message)));
            } else if (message.getType() == 2) {
                NettyLibUtils.i("receive ping  multi from server");
            } else {
                handler.post(() -> {
                    onCallbackMsg(message.getType(), "ok", NettyLibUtils.nettyMsgToNMsg(message, true));
                });
            }
            ReferenceCountUtil.release(message);
        }
    }

    /**
     * Gives up when no account was ever confirmed or when status is 4. The delay is posted on the
     * main handler and quit is checked again when it fires. Each failed connect reports a code
     * other than 200, which schedules another attempt with the same delay.
     */
    private void retryLogin(long mills) {
        if (NettyClientGameHelper.getMyInfo() == null) {
            LogUtils.i("retryLogin err");
            return;
        }
        if (4 == status) return;
        handler.postDelayed(()-> {
            if (quit) return;
            login(NettyClientGameHelper.getMyInfo().getAccount(), mHost, (code, msg, result) -> {
                if (code != 200) {
                    retryLogin(mills);
                }
            });
        }, mills);
    }

    /**
     * Logs and assigns only on a real change, so repeated calls with the same value stay silent.
     */
    private void updateStatus(int newStatus) {
        if (status != newStatus) {
            NettyLibUtils.i("update status from "+status+" to "+newStatus);
            status = newStatus;
        }
    }
}
