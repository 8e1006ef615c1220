/*
 * Server-side handler for one client connection that relays ChatMessage frames between clients by
 * account and keeps NettyChannelGameManager and NettyUserGameManager in step with logins, logouts
 * and dropped channels. Type 1 registers the sender and replies with its channel id, and type 5
 * replies and unregisters. Type 2 is echoed to the sender's registered channel, and any other type
 * is forwarded to the channel registered for its to field. Each join or leave is reported to
 * NettyClientGameHelper.onOtherUserLogin with 201 or 401.
 */
package com.zenbetix.netty.chat.game;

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

public class NettyServerGameHandler extends SimpleChannelInboundHandler<Object> {
    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        NettyLibUtils.i("channelRegistered : "+ctx.name());
        NettyLibUtils.i("channelRegistered : "+ctx.channel().id().asLongText());
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        NettyLibUtils.i("channelUnregistered : "+ctx.name());
        NettyLibUtils.i("channelUnregistered : "+ctx.channel());
        String removeId = ctx.channel().id().asLongText();
        if (TextUtils.isEmpty(removeId)) return;
        if(NettyClientGameHelper.getMyInfo().getNettyId().equals(removeId)) {
            return;
        }
        NettyUserInfo userInfo = NettyUserGameManager.getUserByNettyId(removeId);
        if (userInfo != null) {
            NettyChannelGameManager.remove(userInfo.getAccount());
            NettyLibUtils.getIp();
            NettyLibUtils.i("1111111");
            NettyUserGameManager.remove(userInfo.getAccount());
            NettyClientGameHelper.onOtherUserLogin(401, userInfo);
        }

    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof NettyMessage.ChatMessage) {
            NettyMessage.ChatMessage message = (NettyMessage.ChatMessage) msg;
            if (message.getType() == 2) {
                // The heartbeat is echoed on the channel registered under the sender's account,
                // which is not necessarily ctx's channel; a sender that is not registered gets no
                // reply.
                Channel conn = NettyChannelGameManager.get(message.getFrom());
                if (conn != null) {
                    conn.writeAndFlush(message);
                }

            } else if (message.getType() == 1) {
                // login
                NettyLibUtils.e("game LOGIN : "+ctx.channel());
                NettyUserInfo loginInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                if (loginInfo == null) {
                    loginInfo = new NettyUserInfo();
                }
                // If the content fails to parse, a reply is still sent, built from an empty info
                // object with code 200.
                loginInfo.setCode(200);
                loginInfo.setMsg("login_success");
                // The long channel id lets channelUnregistered find this user when the connection
                // drops.
                loginInfo.nettyId = ctx.channel().id().asLongText();
                // newBuilder(message) copies every field of the request, so the reply differs only
                // in its content.
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(message);
                builder.setContent(JsonUtils.toJson(loginInfo));
                ctx.channel().writeAndFlush(builder);

                // A second login under the same account replaces the earlier user entry, because
                // NettyUserGameManager.add removes any match first.
                NettyChannelGameManager.add(loginInfo.getAccount(), ctx.channel());
                NettyUserGameManager.add(loginInfo);
                NettyClientGameHelper.onOtherUserLogin(201, loginInfo);

            } else if (message.getType() == 5) {
                // logout
                NettyUserInfo loginInfo = JsonUtils.fromJson(message.getContent(), NettyUserInfo.class);
                if (loginInfo == null) {
                    loginInfo = new NettyUserInfo();
                }
                loginInfo.setCode(400);
                loginInfo.setMsg("login_out");
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(message);
                builder.setContent(JsonUtils.toJson(loginInfo));
                ctx.channel().writeAndFlush(builder);
                // Looked up before the entries are removed below, so the leave report carries the
                // stored info rather than the logout frame's content.
                NettyUserInfo info = NettyUserGameManager.getUser(loginInfo.getAccount());
                NettyLibUtils.i("22222");
                NettyClientGameHelper.onOtherUserLogin(401, info);
                NettyChannelGameManager.remove(loginInfo.getAccount());
                NettyUserGameManager.remove(loginInfo.getAccount());
            } else {
                // Forwarded unchanged; when the recipient is not registered, the message is only
                // logged and dropped.
                Channel channel = NettyChannelGameManager.get(message.getTo());
                if (channel != null) {
                    channel.isWritable();
                    channel.writeAndFlush(message).addListener((ChannelFutureListener) future -> {
                        if (!future.isSuccess()) {
                            NettyLibUtils.e("send msg to "+message.getTo() +" failed");
                        }
                    });
                } else {
                    NettyLibUtils.i("channel ==  " + channel + " , " + message);
                }
            }
        } else {
            NettyLibUtils.e("非法消息 ： "+msg);
        }
        ReferenceCountUtil.release(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The super call passes the exception on down the pipeline; the channel is not closed
        // here.
        super.exceptionCaught(ctx, cause);
        NettyLibUtils.e(cause.getMessage());
    }
}
