/*
 * Starts and stops the Netty TCP server that multi-device clients connect to, keeping the bind
 * future and both event loop groups in static fields. start reports onOk at once if an earlier
 * bind's channel is still open. Otherwise it builds a pipeline of length-prefixed protobuf
 * ChatMessage codecs ahead of NettyServerMultiHandler and binds asynchronously. The bind listener
 * reports the outcome, and a failed bind calls onDestroy to release the groups.
 */
package com.zenbetix.netty.chat.multi;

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

public class NettyServerMultiBootstrap {
    /**
     * onDestroy closes this future's channel but keeps the reference, so the isOpen check below is
     * what lets a later start rebind.
     */
    private static ChannelFuture channelFuture;
    private static NioEventLoopGroup bossGroup;
    private static NioEventLoopGroup workerGroup;

    public static void start(int port, final IStartServerCallBack callBack) {
        NettyLibUtils.e("start NettyServerControlBootstrap : " + port);
        // Stops repeated start calls from binding the port twice while still giving the caller
        // onOk.
        if (channelFuture != null && channelFuture.channel() != null && channelFuture.channel().isOpen()) {
            if (callBack != null) {
                callBack.onOk();
            }
            NettyLibUtils.e("NettyServerControlBootstrap is open");
            return;
        }

        // Fresh groups for each new bind; onDestroy shuts the previous ones down and nulls them.
        bossGroup = new NioEventLoopGroup();
        workerGroup = new NioEventLoopGroup();
        channelFuture = new ServerBootstrap()
                .group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 128)
                .option(ChannelOption.SO_BROADCAST, true)
                .childOption(ChannelOption.SO_KEEPALIVE, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel socketChannel) {
                        ChannelPipeline pipeline = socketChannel.pipeline();
                        // Fires a writer-idle event after 5 seconds without writes, which travels
                        // on to the later handlers.
                        pipeline.addLast(new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));
                        // Inbound data is split on its varint32 length prefix, then parsed as
                        // ChatMessage. Outbound writes go through the encoder first, and the
                        // prepender then adds the length.
                        pipeline.addLast(new ProtobufVarint32FrameDecoder());
                        pipeline.addLast(new ProtobufDecoder(NettyMessage.ChatMessage.getDefaultInstance()));
                        pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
                        pipeline.addLast(new ProtobufEncoder());
                        pipeline.addLast(new NettyServerMultiHandler());
                    }
                })
                .bind(port);

        // The listener runs on a Netty event loop thread, so onOk and onErr are called from that
        // thread.
        channelFuture.addListener((ChannelFutureListener) future -> {
            if (future.isSuccess()) {
                if (callBack != null) {
                    callBack.onOk();
                }
                NettyLibUtils.e("netty server multi start addListener ok");
            } else {
                // Releases the groups before reporting the failure.
                NettyServerMultiBootstrap.onDestroy();
                if (callBack != null) {
                    callBack.onErr("多机位服务开启失败，请检查WiFi网络");
                }
                NettyLibUtils.e("netty server multi start addListener failed");
            }
        });
    }

    /**
     * Closes client channels and clears users first, then the server channel. shutdownGracefully
     * returns without waiting, and any exception is only printed.
     */
    public static void onDestroy() {
        NettyChannelMultiManager.onCloseAll();
        NettyUserMultiManager.clear();
        try {
            if (channelFuture != null) {
                channelFuture.channel().close();
            }
            if (bossGroup != null) {
                bossGroup.shutdownGracefully();
                bossGroup = null;
            }
            if (workerGroup != null) {
                workerGroup.shutdownGracefully();
                workerGroup = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
