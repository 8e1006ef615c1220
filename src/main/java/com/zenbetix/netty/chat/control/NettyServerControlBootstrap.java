/*
 * Starts the control server: a TCP listener on a given port whose accepted connections get a
 * length-prefixed Protobuf pipeline ending in NettyServerControlHandler. The bind outcome is
 * reported through a callback. The bind future and both event loop groups are static, so onDestroy
 * can close the listening channel and shut the groups down, as well as empty
 * NettyChannelControlManager and NettyUserControlManager. A failed bind runs the same teardown
 * before onErr. After any teardown the next start binds afresh, because the stored channel is no
 * longer open.
 */
package com.zenbetix.netty.chat.control;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.model.IStartServerCallBack;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

/**
 * 服务Bootstrap
 */
public class NettyServerControlBootstrap {

    /**
     * Kept after teardown. start only looks at whether its channel is still open.
     */
    private static ChannelFuture channelFuture;
    private static NioEventLoopGroup parentGroup;
    private static NioEventLoopGroup childGroup;

    public static void start(int port, final IStartServerCallBack callBack) {
        NettyLibUtils.e("start NettyServerControlBootstrap : " + port);

        // A still-open listener is reused: onOk is called immediately and the port is not bound
        // again.
        if (channelFuture != null && channelFuture.channel() != null && channelFuture.channel().isOpen()) {
            if (callBack != null) {
                callBack.onOk();
            }
            NettyLibUtils.e("netty server is open");
            return;
        }

        // 声明两个NioEventLoopGroup对象，parentGroup用于处理客户端TCP连接，childGroup是
        // parentGroup连接后，处理I/O操作.
        parentGroup = new NioEventLoopGroup();
        // Each start that gets past the check creates new groups and overwrites the static fields.
        childGroup = new NioEventLoopGroup();
        // 创建ServerBootstrap 服务
        channelFuture = new ServerBootstrap()
                // 给两个NioEventLoopGroup对象设置初始化参数
                .group(parentGroup, childGroup)
                // 指定使用NioServerSocketChannel来实例化Channel
                .channel(NioServerSocketChannel.class)
                // 设置服务端接受连接时的最大等待链接数
                .option(ChannelOption.SO_BACKLOG, 1024)
                // 让服务器可以发送/接受广播（发送给255.255.255.255的数据）
                .option(ChannelOption.SO_BROADCAST, true)
                // 启用心跳保活机制。在双方TCP套接字建立连接后（即都进入ESTABLISHED状态）并且在两个小时左右上层没有任何数据传输的情况下，
                // 这套机制才会被激活
                .childOption(ChannelOption.SO_KEEPALIVE, true)
                // 设置用于Channel接受和处理请求的Handler
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        addPipeline(ch.pipeline());
                    }
                })
                // 绑定服务器端口
                .bind(port);

        // bind is asynchronous. This listener may run on a Netty thread, which is then where onOk
        // or onErr are called.
        channelFuture.addListener((ChannelFutureListener) future -> {
            if (future.isSuccess()) {
                if (callBack != null) {
                    callBack.onOk();
                }
                NettyLibUtils.e("netty server control start addListener ok");
            } else {
                // Teardown happens before onErr, so the callback sees the registries already
                // cleared and the groups shutting down.
                onDestroy();

                if (callBack != null) {
                    callBack.onErr("服务开启失败，请检查WiFi网络");
                }
                NettyLibUtils.e("netty server control start addListener failed");
            }
        });
    }

    /**
     * Inbound bytes are split on varint32 length prefixes and then parsed as
     * NettyMessage.ChatMessage. Outbound messages pass through the handlers in reverse order, so
     * ProtobufEncoder serializes first and the prepender then adds the length. When nothing has
     * been written for 5 seconds, IdleStateHandler fires an IdleStateEvent that the decoders pass
     * on to NettyServerControlHandler.
     */
    public static void addPipeline(ChannelPipeline pipeline) {
        // 表示客户端与服务端在指定时间段内没有写/读操作，则会触发IdleStateEvent事件
        // 第一个参数readerIdleTime：读空闲监测
        // 第二个参数writerIdleTime：写空闲监测
        // 第三个参数allIdleTime：读/写空闲监测
        pipeline.addLast(new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));
        // 使用Google Protobuf编码
        pipeline.addLast(new ProtobufVarint32FrameDecoder());
        pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));
        pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
        pipeline.addLast(new ProtobufEncoder());
        // 业务处理的Handler
        pipeline.addLast(new NettyServerControlHandler());
    }

    public static void onDestroy() {
        // Client channels close and the registries empty first, then the listening channel closes.
        // The try keeps a failure there from skipping the group shutdown below.
        NettyChannelControlManager.onCloseAll();
        NettyUserControlManager.clear();
        try {
            if (channelFuture != null) {
                channelFuture.channel().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parentGroup != null) {
            // shutdownGracefully returns at once. Nulling the fields makes a repeated onDestroy
            // skip the shutdown.
            parentGroup.shutdownGracefully();
            parentGroup = null;
        }
        if (childGroup != null) {
            childGroup.shutdownGracefully();
            childGroup = null;
        }
    }

}
