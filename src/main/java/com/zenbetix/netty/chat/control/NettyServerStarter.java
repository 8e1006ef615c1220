/*
 * Binds a single Netty TCP server per process and builds the pipeline every accepted connection
 * uses. The static serverFuture marks that a bind was started: later calls skip binding and run
 * the listener at once, even if that first bind is still pending. On success the listener runs and
 * the event loop groups are shut down when the server channel closes; on failure the groups are
 * shut down and serverFuture is cleared so a later call can try again.
 */
package com.zenbetix.netty.chat.control;

import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.NettyUtils;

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

public class NettyServerStarter {

    private static ChannelFuture serverFuture;

    public static void startServer(int port,Runnable listener) {
        if (serverFuture == null) {
            // 主线程接收客户端的连接
            NioEventLoopGroup bossGroup = new NioEventLoopGroup();
            // 子线程处理客户端的连接
            NioEventLoopGroup workerGroup = new NioEventLoopGroup();

            // 服务端启动对象
            ServerBootstrap bootstrap = new ServerBootstrap();

            // 配置启动参数
            bootstrap
                    // 配置线程组
                    .group(bossGroup, workerGroup)
                    // 设置通道为 服务通道
                    .channel(NioServerSocketChannel.class)
                    // 连接队列大小为128
                    .option(ChannelOption.SO_BACKLOG, 128)
                    // 广播
                    .option(ChannelOption.SO_BROADCAST, true)
                    // 设置 保持长连接
                    .childOption(ChannelOption.SO_KEEPALIVE, true)
                    // 设置 通道的 管道读写处理器
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        // Inbound bytes pass through the frame decoder, which splits on the
                        // varint32 length prefix, then the protobuf decoder into ChatMessage
                        // objects; outbound writes run the other way, so ProtobufEncoder
                        // serialises first and the prepender then adds the length. The idle
                        // handler raises a writer-idle event after 5 seconds without writes. A new
                        // NettyChatHandler is created per channel because it is not marked
                        // sharable.
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // 获取系统 通道的 管道
                            ChannelPipeline pipeline = ch.pipeline();

                            // 添加一个 5 秒 写空闲检测器
                            pipeline.addLast(new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));

                            // 添加一个解码器   解码Message
                            pipeline.addLast(new ProtobufVarint32FrameDecoder());
                            // 添加一个解码器   解码Message
                            pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));

                            // 添加一个编码器   编码Message
                            pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                            // 添加一个编码器   编码Message
                            pipeline.addLast(new ProtobufEncoder());

                            // 添加业务处理器
                            pipeline.addLast(new NettyChatHandler());
                        }
                    });


            // bind is asynchronous; the future is stored before the listener is attached, so a
            // second call made while binding is still running sees it and does not bind again.
            serverFuture = bootstrap.bind(port);
            serverFuture.addListener((ChannelFutureListener) future -> {
                String msg;
                if (future.isSuccess()) {
                    msg = "netty server start";
                    future.channel().closeFuture().addListener(f -> {
                        bossGroup.shutdownGracefully();
                        workerGroup.shutdownGracefully();
                    });
                    if(listener != null){
                        listener.run();
                    }
                }else{
                    msg = "netty server start failed";
                    bossGroup.shutdownGracefully();
                    workerGroup.shutdownGracefully();
                    // Clears the field only if it still holds this attempt's future.
                    if (serverFuture == future) {
                        serverFuture = null;
                    }
                }

                NettyUtils.logInfo(msg);
            });
        }else{
            if (listener != null) {
                listener.run();
            }
        }
    }
}
