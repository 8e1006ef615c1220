/*
 * Handles decoded messages on each accepted connection, relaying them and keeping the channel and
 * user registries in step. Type 1 registers the sender: its JSON content becomes a NettyUserInfo
 * stamped with code 200 and the channel id, which is echoed back and stored before others get
 * event 201. Type 5 unregisters the sender and reports 401. Type 2 goes to the channel stored
 * under its from field, and any other type goes to the channel stored for its to field. When a
 * channel unregisters, the user whose nettyId matches is dropped and 401 is reported.
 */
package com.zenbetix.netty.chat.multi;

import android.text.TextUtils;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

public class NettyServerMultiHandler extends SimpleChannelInboundHandler<Object> {

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        NettyLibUtils.i("channelRegistered : " + ctx.name());
        NettyLibUtils.i("channelRegistered : " + ctx.channel().id().asLongText());
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        NettyLibUtils.i("channelUnregistered : " + ctx.name());
        NettyLibUtils.i("channelUnregistered : " + ctx.channel());
        String id = ctx.channel().id().asLongText();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Skips the connection whose id matches the local user's own stored nettyId.
        if (NettyClientMultiHelper.getMyInfo().getNettyId().equals(id)) {
            return;
        }
        // Channels that never sent a type 1 message carry no matching nettyId and are ignored.
        NettyUserInfo vUser = NettyUserMultiManager.getUserByNettyId(id);
        if (vUser != null) {
            // Removes the channel entry before the user record, since the account comes from that
            // record.
            NettyChannelMultiManager.remove(vUser.getAccount());
            NettyLibUtils.getIp();
            NettyUserMultiManager.remove(vUser.getAccount());
            NettyClientMultiHelper.onOtherUserLogin(401, vUser);
        }
    }

    @Override
    protected void channelRead0(final ChannelHandlerContext ctx, Object message) {
        if (message instanceof NettyMessage.ChatMessage) {
            NettyMessage.ChatMessage vProtoMsg = ((NettyMessage.ChatMessage) message);
            // Sent to the channel registered for the from account, which sends the message back to
            // its sender's registered connection.
            if (vProtoMsg.getType() == 2) {
                Channel channel = NettyChannelMultiManager.get(vProtoMsg.getFrom());
                if (channel != null) {
                    channel.writeAndFlush(vProtoMsg);
                }
            } else if (vProtoMsg.getType() == 1) { // 1 注册消息
                NettyLibUtils.e("multi LOGIN : " + ctx.channel());
                // A null parse result is replaced with an empty info so the reply is still sent.
                NettyUserInfo info = JsonUtils.fromJson(vProtoMsg.getContent(), NettyUserInfo.class);
                if (info == null) {
                    info = new NettyUserInfo();
                }
                info.setCode(200);
                info.setMsg("login_success");
                // This id is what channelUnregistered later uses to find the user.
                info.nettyId = ctx.channel().id().asLongText();
                // newBuilder(vProtoMsg) copies every field, so the reply keeps type, from and to,
                // with only the content replaced.
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(vProtoMsg);
                builder.setContent(JsonUtils.toJson(info));
                ctx.channel().writeAndFlush(builder);

                // A repeat login for the same account replaces both the channel entry and the user
                // record.
                NettyChannelMultiManager.add(info.getAccount(), ctx.channel());
                NettyUserMultiManager.add(info);
                //通知其他用户
                NettyClientMultiHelper.onOtherUserLogin(201, info);
            } else if (vProtoMsg.getType() == 5) { // 注销登录
                NettyUserInfo info = JsonUtils.fromJson(vProtoMsg.getContent(), NettyUserInfo.class);
                if (info == null) {
                    info = new NettyUserInfo();
                }
                info.setCode(400);
                info.setMsg("login_out");
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(vProtoMsg);
                builder.setContent(JsonUtils.toJson(info));
                ctx.channel().writeAndFlush(builder);

                // Looked up before removal so the notice carries the stored record; it is null if
                // the account never registered.
                NettyUserInfo vUser = NettyUserMultiManager.getUser(info.getAccount());
                NettyClientMultiHelper.onOtherUserLogin(401, vUser);
                NettyChannelMultiManager.remove(info.getAccount());
                NettyUserMultiManager.remove(info.getAccount());
            } else {
                // Forwarded unchanged; if the recipient has no channel, the message is only logged
                // and dropped.
                final Channel channel = NettyChannelMultiManager.get(vProtoMsg.getTo());
                if (channel != null) {
                    channel.isWritable();
                    channel.writeAndFlush(vProtoMsg).addListener((ChannelFutureListener) future -> {
                        if (!future.isSuccess()) {
                            NettyLibUtils.e("send msg to " + vProtoMsg.getTo() + " failed");
                        }
                    });
                } else {
                    NettyLibUtils.i("channel ==  " + channel + " , " + vProtoMsg);
                }

            }
        } else {
            NettyLibUtils.e("非法消息 ： " + message);
        }
        // Release acts only on reference-counted objects; a decoded ChatMessage is a plain
        // protobuf object, so for it this does nothing.
        ReferenceCountUtil.release(message);
    }


    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // This is the last handler, so super passes the exception on to the pipeline tail.
        super.exceptionCaught(ctx, cause);
        NettyLibUtils.e(cause.getMessage());
    }
}
