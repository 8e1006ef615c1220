/*
 * Handles each ChatMessage a client sends to the host. It answers logins and logouts, keeps
 * NettyChannelManager and DeviceRegistry in step, and forwards other messages to the channel
 * registered under the target account. When a logged-in channel goes away, it cleans up that
 * channel's entries. Login (type 1) and logout (type 5) are echoed with rewritten user info, and
 * each raises a 201 or 401 user event through NettyClientFacade for this process's client service.
 * Heartbeats (type 2) are echoed to the sender's registered channel.
 */
package com.zenbetix.netty.chat.multi;

import android.text.TextUtils;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

public class ServerInboundHandler extends SimpleChannelInboundHandler<Object> {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof NettyMessage.ChatMessage) {
            NettyMessage.ChatMessage chatMessage = (NettyMessage.ChatMessage) msg;
            if (chatMessage.getType() == 2) {
                //心跳消息
                Channel channel = NettyChannelManager.get(chatMessage.getFrom());
                if (channel != null) {
                    channel.writeAndFlush(chatMessage);
                }
            } else if (chatMessage.getType() == 1) {
                //登录消息
                NettyUtils.logInfo("channelRead0 LOGIN : " + ctx.channel());
                NettyUserInfo userInfo = JsonUtils.fromJson(chatMessage.getContent(), NettyUserInfo.class);
                // If the content does not parse as user info, the message is released and dropped
                // with no reply.
                if (userInfo == null) {
                    NettyUtils.logError("invalid login message : " + chatMessage);
                    ReferenceCountUtil.release(msg);
                    return;
                }
                userInfo.setCode(200);
                userInfo.setMsg("login_success");
                // The channel id goes into the reply. The client stores it in NettyClientFacade,
                // and channelUnregistered compares against the copy held in this process.
                userInfo.nettyId = ctx.channel().id().asLongText();
                // The reply copies the request with its content swapped for the updated user info.
                // The client takes this type-1 reply as login confirmation.
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilderFrom(chatMessage).setContent(JsonUtils.toJson(userInfo));
                ctx.channel().writeAndFlush(builder);
                // Registered after the reply is queued. A repeat login for the same account
                // replaces the older channel.
                NettyChannelManager.add(userInfo.getAccount(), ctx.channel());
                DeviceRegistry.register(userInfo);
                NettyClientFacade.notifyUserEvent(201, userInfo);
            } else if (chatMessage.getType() == 5) {
                //退出登录消息
                NettyUserInfo userInfo = JsonUtils.fromJson(chatMessage.getContent(), NettyUserInfo.class);
                if (userInfo == null) {
                    NettyUtils.logError("invalid logout message : " + chatMessage);
                    ReferenceCountUtil.release(msg);
                    return;
                }
                userInfo.setCode(400);
                userInfo.setMsg("login_out");
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilderFrom(chatMessage).setContent(JsonUtils.toJson(userInfo));
                ctx.channel().writeAndFlush(builder);
                // The registry entry is looked up before removal, so the 401 event carries the
                // stored info. If nothing is stored, the event carries null and
                // notifyOtherUserLogin ignores it.
                NettyClientFacade.notifyUserEvent(401, DeviceRegistry.findByAccount(userInfo.getAccount()));
                // The channel is not closed here. The client closes it after reading the type-5
                // reply.
                NettyChannelManager.removeByAccount(userInfo.getAccount());
                DeviceRegistry.remove(userInfo.getAccount());
            } else {
                // Any other type is routed by its target account. If no channel is registered for
                // that account, the message is logged and dropped.
                Channel channel = NettyChannelManager.get(chatMessage.getTo());
                if (channel != null) {
                    channel.isWritable();
                    channel.writeAndFlush(chatMessage)
                            .addListener((ChannelFutureListener) future -> {
                                if (!future.isSuccess()) {
                                    NettyUtils.logError("send msg to " + chatMessage.getTo() + " failed");
                                }
                            });
                } else {
                    NettyUtils.logInfo("channel ==  " + channel + " , " + chatMessage);
                }
            }
        } else {
            NettyUtils.logError("非法消息 ： " + msg);
        }
        // msg使用完之后记得释放
        ReferenceCountUtil.release(msg);
    }


    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        NettyUtils.logInfo("channelRegistered : " + ctx.name());
        NettyUtils.logInfo("channelRegistered : " + ctx.channel().id().asLongText());
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        NettyUtils.logInfo("channelUnregistered : " + ctx.name());
        NettyUtils.logInfo("channelUnregistered : " + ctx.channel());
        // Cleanup is keyed on the channel's long id, which the login reply recorded as nettyId.
        String id = ctx.channel().id().asLongText();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // This process's own client login is skipped, so it raises no disconnect event about
        // itself.
        if (NettyClientFacade.getUserInfo().getNettyId().equals(id)) {
            return;
        }
        // Only channels that logged in and still have a registry entry are found. Their mapping
        // and entry are removed, and a 401 event is raised.
        NettyUserInfo userInfo = DeviceRegistry.findByChannelId(id);
        if (userInfo != null) {
            NettyChannelManager.removeByAccount(userInfo.getAccount());
            NettyUtils.log(NettyUtils.getLocalIp());
            DeviceRegistry.remove(userInfo.getAccount());
            NettyClientFacade.notifyUserEvent(401, userInfo);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        // The superclass call passes the exception along the pipeline, and it is logged here as
        // well.
        NettyUtils.logError(cause.getMessage());
    }


}
