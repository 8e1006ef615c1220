/*
 * Netty TCP client for the backup link: connects to a host on BACKUP_PORT, exchanges
 * length-prefixed protobuf ChatMessage frames, sends a ping after 5 idle seconds, and forwards
 * incoming messages to NettyClientBackupHelper.mCallback on the main thread. login runs connect,
 * then sends a type-1 frame. Status becomes 3 only when the server's type-1 reply arrives in
 * channelRead0. socketChannel and status are shared between Netty listener threads and the
 * main-thread handler. close always leaves status 4, which stops automatic retries, and login
 * resets it to 0 when it should keep retrying.
 */
package com.zenbetix.netty.chat.backup;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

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

public class NettyClientBackupService {

    /**
     * Every callback goes through this main-looper handler, so listeners run on the UI thread.
     * Delayed retries are also posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only after a successful connect and set to null by close. sendMsg and unLogin do nothing
     * on the socket while it is null.
     */
    private SocketChannel socketChannel;
    // 0 connect error, 1 connecting, 3 logged in, 4 offline
    private int status = 0;
    /**
     * The host from the last login call, reused by retryLogin and compared against in
     * onOtherUserLogin.
     */
    private String mHost;

    private class ChannelHandle extends SimpleChannelInboundHandler<Object> {

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);

            // The status must be read before close because close always sets 4. For example, a
            // drop while at 3 gives status 0 and a retry in 3000 ms, while a drop after unLogin
            // (already 4) does not retry.
            int lastStatus = status;
            close();
            if (4 != lastStatus) {
                updateStatus(0);
                retryLogin((long) 3 * 1000);
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);

            if (evt instanceof IdleStateEvent) {
                IdleStateEvent e = (IdleStateEvent) evt;
                // With IdleStateHandler(0, 5, 0), only writer-idle events fire, after 5 seconds
                // with no outbound write. A ping therefore goes out only when the link is
                // otherwise quiet.
                if (e.state() == IdleState.WRITER_IDLE) {
                    // heartbeat ping
                    NMessage message = new NMessage(2);
                    message.setFrom(NettyClientBackupHelper.getMyInfo().getAccount());
                    sendMsg(message);
                    checkNet();
                }
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
            // The cast holds because the ProtobufDecoder in the pipeline yields only
            // ChatMessage.
            NettyMessage.ChatMessage message = (NettyMessage.ChatMessage) msg;
            // message types: 1 login, 5 quit, 2 ping
            if (message.getType() == 1) {
                // The login reply's content is a JSON NettyUserInfo, and its code is forwarded as
                // the event id.
                NettyUserInfo loginInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                updateStatus(3);
                NettyClientBackupHelper.setMyInfo(loginInfo);
                onCallbackMsg(loginInfo.code, "\u8fde\u63a5\u6210\u529f", NettyLibUtils.nettyMsgToNMsg(message));
            } else if (message.getType() == 5) {
                // Closing first sets status 4, so the channelInactive that follows does not
                // schedule a reconnect. close may also post its own type-5 event before the one
                // below.
                close();
                updateStatus(4);
                NettyUserInfo loginInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                onCallbackMsg(loginInfo.getCode(), "\u65ad\u5f00\u8fde\u63a5", NettyLibUtils.nettyMsgToNMsg(message));
            } else if (message.getType() == 2) {
                NettyLibUtils.i("receive ping backup from server");
            } else {
                // Other types are converted as backup messages, so their frame bytes reach the
                // callback.
                onCallbackMsg(message.getType(), "ok", NettyLibUtils.nettyMsgToNMsg(message, true));
            }
            ReferenceCountUtil.release(message);
        }
    }

    /**
     * A call made while status is 1 returns without invoking callback. Each attempt creates its
     * own NioEventLoopGroup, which is shut down on failure or once the channel closes.
     */
    private void connect(String mobile, @NonNull Callback<Void> callback) {
        if (status == 1) {
            NettyLibUtils.e("connect " + status);
            return;
        }
        try {
            // Marking status 1 first makes any overlapping connect call return early.
            updateStatus(1);
            final NioEventLoopGroup group = new NioEventLoopGroup();
            Bootstrap bootstrap = new Bootstrap();
            bootstrap = bootstrap.channel(NioSocketChannel.class).group(group).option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel socketChannel) throws Exception {
                            ChannelPipeline pipeline = socketChannel.pipeline();
                            pipeline.addLast(new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));

                            // Inbound frames pass the varint length splitter before
                            // ProtobufDecoder parses each one. Outbound, the encoder serializes
                            // first and the prepender then adds the length, because Netty runs
                            // outbound handlers in reverse order.
                            pipeline.addLast(new ProtobufVarint32FrameDecoder());
                            pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));

                            pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                            pipeline.addLast(new ProtobufEncoder());
                            pipeline.addLast(new ChannelHandle());
                        }
                    });

            // The connect is asynchronous, and this listener runs later on the event-loop thread.
            bootstrap.connect(new InetSocketAddress(mobile, NettyLibUtils.BACKUP_PORT))
                    .addListener((ChannelFutureListener) future1 -> {
                        NettyLibUtils.i(" " + "connect " + future1);
                        if (future1.isSuccess()) {
                            socketChannel = (SocketChannel) future1.channel();
                            future1.channel().closeFuture().addListener(
                                    (ChannelFutureListener) f -> group.shutdownGracefully());
                            // Code 200 here means only that TCP connected. Login is confirmed
                            // later by the server's type-1 reply.
                            callback.onEvent(200, "\u8fde\u63a5\u6210\u529f", null);
                            NettyLibUtils.i(" " + "connect " + "\u8fde\u63a5\u6210\u529f ");
                        } else {
                            NettyLibUtils.i(" " + "connect " + "\u8fde\u63a5\u5931\u8d25 ");
                            // On failure, close sets status 4 and the group is shut down. login's
                            // handler then resets status to 0 so that retryLogin can continue.
                            close();
                            future1.channel().close();
                            group.shutdownGracefully();
                            callback.onEvent(400, "\u8fde\u63a5\u5931\u8d25", null);
                            onCallbackMsg(500, "\u8fde\u63a5\u5931\u8d25, \u8bf7\u786e\u8ba4\u4e3b\u673a\u670d\u52a1\u662f\u5426\u5f00\u542f", new NMessage(1));
                        }
                    });
        } catch (
                Exception e) {
            e.printStackTrace();
            NettyLibUtils.i("connect " + "\u8fde\u63a5\u5931\u8d252 ");
            close();
            callback.onEvent(400, "\u8fde\u63a5\u5931\u8d25", null);
            onCallbackMsg(400, "\u5f53\u524d\u8bbe\u5907\u8fde\u63a5\u51fa\u9519 " + e.getMessage(), new NMessage(1));
        }
    }

    public void login(String account, String host, Callback<NMessage> callback) {
        NettyLibUtils.e("login " + "control " + "account " + account
                + " , host : " + host + " , state : " + status);
        // Already logged in, so the code reports 200 with the account and skips the connect.
        if (status == 3) {
            NMessage cMessage = new NMessage(1);
            cMessage.setFrom(account);
            onCallbackMsg(200, "\u5df2\u8fde\u63a5", cMessage);
            return;
        }

        mHost = host;
        connect(host, (code, msg, aVoid) -> {
            if (code == 200) {
                NettyUserInfo loginInfo = new NettyUserInfo();
                loginInfo.setAccount(account);
                loginInfo.device_name = Build.BRAND + " " + Build.MODEL;
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
                builder.setFrom(account);
                builder.setType(1);
                builder.setContent(JsonUtils.toJson(loginInfo));
                // A successful write reports nothing here. The result arrives as the type-1 reply
                // in channelRead0.
                socketChannel.writeAndFlush(builder).addListener((ChannelFutureListener) future1 -> {
                    if (!future1.isSuccess()) {
                        close();
                        // Resetting status from close's 4 back to 0 keeps retryLogin able to
                        // schedule the next attempt.
                        updateStatus(0);
                        handler.post(() -> {
                            if (callback != null) {
                                callback.onEvent(code, msg, null);
                            }
                        });
                    }
                });
            } else {
                // Same reset as above, so a failed connect during a retry leads to another attempt
                // 3000 ms later.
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
     * mCallback is read when the posted task runs, so a callback unregistered in the meantime
     * receives nothing. A null message is dropped as well.
     */
    private void onCallbackMsg(int event, String content, NMessage cMessage) {
        try {
            NettyLibUtils.i("onCallbackMsg : " + cMessage + " \n\t  ");
            handler.post(() -> {
                if (NettyClientBackupHelper.mCallback != null
                        && cMessage != null) {
                    NettyClientBackupHelper.mCallback.onEvent(event, content, cMessage);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unLogin(String account) {
        // An empty account sends nothing and leaves status unchanged.
        if (TextUtils.isEmpty(account)) {
            Log.i("netty_log", "unLogin " + " account == NULL" + status);
            return;
        }
        if (socketChannel != null) {
            NettyLibUtils.e("unLogin " + account);
            NettyUserInfo loginInfo = new NettyUserInfo();
            loginInfo.setAccount(account);
            NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
            builder.setFrom(account);
            builder.setType(5);
            builder.setContent(JsonUtils.toJson(loginInfo));
            try {
                // The close waits until the quit frame's write finishes, whether it succeeded or
                // failed.
                socketChannel.writeAndFlush(builder).addListener((ChannelFutureListener) future1 -> {
                    close();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reports type 5 and sets status 4 at once, without waiting for the write, so the
        // resulting channelInactive does not reconnect.
        NMessage message = new NMessage();
        message.setType(5);
        onCallbackMsg(message.getType(), "", message);
        updateStatus(4);
    }

    public void unLoginAll() {
    }


    public void sendMsg(NMessage message, Callback<Void> callback) {
        // Without a connected channel, the message is dropped and the callback is never called.
        if (socketChannel == null) {
            NettyLibUtils.e("backup " + "socketChannel = null");
            return;
        }
        NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder();
        builder.setFrom(message.getFrom());
        builder.setType(message.getType());
        builder.setTo(message.getTo());
        builder.setContent(message.getContent());
        // ByteString.copyFrom copies the bytes, so later changes to the NMessage frame do not
        // affect the frame being sent.
        builder.setFrame(ByteString.copyFrom(message.getFrame()));
        socketChannel.writeAndFlush(builder).addListener((ChannelFutureListener) future1 -> {
            if (future1.isSuccess()) {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onEvent(200, "\u53d1\u9001\u6210\u529f", null);
                    }
                });
            } else {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onEvent(400, "\u53d1\u9001\u5931\u8d25", null);
                    }
                });
            }
        });
    }

    public void sendMsg(NMessage message) {
        sendMsg(message, null);
    }

    /**
     * Status always ends at 4, even when no channel was open. The type-5 event is posted only when
     * there was a channel to close.
     */
    private void close() {
        if (socketChannel != null) {
            socketChannel.close();
            socketChannel = null;
            NettyLibUtils.e("close" + " : " + this);
            NMessage message = new NMessage();
            message.setType(5);
            onCallbackMsg(message.getType(), "", message);
            updateStatus(4);
        }
        updateStatus(4);
    }

    /**
     * Drops every pending post on the handler, including queued callbacks and delayed retries.
     */
    public void onDestroy() {
        NettyLibUtils.e("onDestroy" + " : " + this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Skips notices about the account that equals the current host. Code 201 selects the first
     * text and any other code selects the second.
     */
    public void onOtherUserLogin(int code, NettyUserInfo message) {
        handler.post(() -> {
            if (message != null) {
                if (message.getAccount().equals(mHost)) {
                    LogUtils.i("NettyClientControlService " + "onOtherUserLogin " + mHost);
                    return;
                }
                String deviceName = message.getDeviceName();
                String showMessage;
                if (code == 201) {
                    showMessage = deviceName + " \u7528\u6237\u5df2\u8fde\u63a5\u670d\u52a1";
                } else {
                    showMessage = deviceName + " \u7528\u6237\u5df2\u65ad\u5f00\u670d\u52a1";
                }
                onCallbackMsg(code, showMessage, new NMessage(1));
            }
        });
    }

    public boolean isLogin() {
        return 3 == status;
    }

    /**
     * The network check runs on the IO pool, off the Netty and main threads. The toast is posted
     * back to the main thread.
     */
    private void checkNet() {
        ThreadUtils.getIoPool().execute(() -> {
            if (NetworkUtils.isAvailable()) {
                NettyLibUtils.i("netty\u901a\u8baf\u7f51\u7edc\u6b63\u5e38");
                return;
            } else {
                NettyLibUtils.e("netty\u901a\u8baf\u7f51\u7edc\u5f02\u5e38");
                if (handler != null) {
                    handler.post(() -> ToastUtils.showShort("\u5f53\u524d\u7f51\u7edc\u4e0d\u4f73"));
                }
            }
        });
    }

    private void retryLogin(long mills) {
        if (NettyClientBackupHelper.getMyInfo() == null) {
            NettyLibUtils.e("retryLogin err");
            return;
        }
        // no reconnect after going offline on purpose
        if (4 == status) {
            NettyLibUtils.e("retryLogin QUIT_LOGIN");
            return;
        }
        // Each failed attempt schedules the next one mills later, e.g. every 3000 ms from
        // channelInactive.
        // Status is checked again when the attempt runs: a logout while it waited sets 4.
        handler.postDelayed(() -> {
            if (4 != status) {
                // Retries use the helper's account and the last host. Any result other than 200
                // schedules the next attempt after the same delay.
                login(NettyClientBackupHelper.getMyInfo().getAccount(), mHost, (code, msg, aVoid) -> {
                    if (code != 200) {
                        retryLogin(mills);
                    }
                });
            }
        }, mills);
    }

    /**
     * Only writes and logs when the value actually changes.
     */
    private void updateStatus(int status) {
        if (this.status != status) {
            NettyLibUtils.e("update " + "status from " + this.status + " to " + status);
            this.status = status;
        }
    }
}
