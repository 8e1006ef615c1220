/*
 * Starts at most one Netty TCP server on the given port. It uses the same varint32-framed protobuf
 * ChatMessage format as the client, with one ServerInboundHandler per accepted connection.
 * serverFuture records the bind. While it is set, further startServer calls do nothing. It is
 * cleared when the server channel closes, so a later start can bind again.
 */
package com.zenbetix.netty.chat.multi;

import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.NettyUtils;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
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
 * Description: 启动器
 */
public class NettyServerLauncher {

    private static ChannelFuture serverFuture = null;

    public static void startServer(int port) {
        // The field is set as soon as bind is issued, before the bind completes, so calls during
        // startup are also ignored.
        if (serverFuture == null) {
            ServerBootstrap bootstrap = new ServerBootstrap();
            // The boss group accepts connections, and the worker group runs I/O for the accepted
            // channels.
            EventLoopGroup bossGroup = new NioEventLoopGroup();
            EventLoopGroup workerGroup = new NioEventLoopGroup();
            bootstrap.group(bossGroup, workerGroup)
                    // 指定Channel
                    .channel(NioServerSocketChannel.class)
                    //  设置连接队列大小
                    .option(ChannelOption.SO_BACKLOG, 128)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .childOption(ChannelOption.SO_KEEPALIVE, true)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel socketChannel) {
                            ChannelPipeline pipeline = socketChannel.pipeline();
                            // Same handler order as the client pipeline, so both ends frame and
                            // encode the same way.
                            pipeline.addLast(new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));
                            pipeline.addLast(new ProtobufVarint32FrameDecoder());
                            pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));
                            pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                            pipeline.addLast(new ProtobufEncoder());
                            // Each channel gets a new handler, since ServerInboundHandler is not
                            // marked sharable.
                            pipeline.addLast(new ServerInboundHandler());
                        }
                    });
            // bind is asynchronous, and its outcome is only logged.
            serverFuture = bootstrap.bind(port);
            serverFuture.addListener((ChannelFutureListener) future -> NettyUtils.logInfo(future.isSuccess() ? "netty server start" : "netty server start failed"));
            // A failed bind also closes the server channel. Either way this resets serverFuture
            // and releases both groups.
            serverFuture.channel().closeFuture().addListener((ChannelFutureListener) future -> {
                serverFuture = null;
                bossGroup.shutdownGracefully();
                workerGroup.shutdownGracefully();
            });
        }
    }


}
