/*
 * Routes each decoded ChatMessage by its type: 1 registers the account from its JSON content and
 * replies with code 200, 5 replies with code 400 and logs the account out, 2 is written back to
 * the sender, and the rest go to the recipient's channel. Login state lives in NettyChannelManager
 * and NettyUserManager, and each login or removal is also reported through NettyClientFacade as
 * command 201 or 401.
 */
package com.zenbetix.netty.chat.control;

import android.text.TextUtils;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

public class NettyChatHandler extends SimpleChannelInboundHandler<Object> {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {

        if (msg instanceof NettyMessage.ChatMessage) {
            NettyMessage.ChatMessage chatMsg = (NettyMessage.ChatMessage) msg;

            if (chatMsg.getType() == 2) {
                // Looks up the channel by the sender, not the recipient, so the message returns to
                // whichever channel logged in as that account.
                Channel channel = NettyChannelManager.getChannel(chatMsg.getFrom());
                if (channel != null) {
                    channel.writeAndFlush(chatMsg);
                }

            } else if (chatMsg.getType() == 1) {
                NettyUtils.logInfo("channelRead0 LOGIN : " + ctx.channel());
                // Storing the channel's long id as nettyId is what lets channelUnregistered find
                // this user later through findByNettyId.
                NettyUserInfo info = JsonUtils.fromJson(chatMsg.getContent(), NettyUserInfo.class);
                info.setCode(200);
                info.setMsg("success");
                info.nettyId = ctx.channel().id().asLongText();

                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilderFrom(chatMsg);
                builder.setContent(JsonUtils.toJson(info));
                // The reply is written as a builder, which ProtobufEncoder encodes as well as
                // built messages.
                ctx.channel().writeAndFlush(builder);

                // A later login for the same account replaces both the stored channel and the user
                // entry, so the newest connection wins.
                NettyChannelManager.addChannel(info.getAccount(), ctx.channel());
                NettyUserManager.addUser(info);
                NettyClientFacade.sendUserCommand(201, info);

            } else if (chatMsg.getType() == 5) {

                NettyUserInfo info = JsonUtils.fromJson(chatMsg.getContent(), NettyUserInfo.class);
                info.setCode(400);
                info.setMsg("err");
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilderFrom(chatMsg);
                builder.setContent(JsonUtils.toJson(info));
                ctx.channel().writeAndFlush(builder);

                // Only the channel that owns the account may unregister it; a logout arriving on
                // an older connection still gets the 400 reply but leaves the newer login in
                // place.
                if (NettyChannelManager.getChannel(info.getAccount()) == ctx.channel()) {
                    // Read before removeUser so the 401 notice still carries the stored user info.
                    NettyUserInfo userInfo = NettyUserManager.findByAccount(info.getAccount());

                    NettyClientFacade.sendUserCommand(401, userInfo);
                    NettyChannelManager.removeChannelByAccount(info.getAccount());
                    NettyUserManager.removeUser(info.getAccount());
                }
            } else {
                if (chatMsg.getType() == 10
                        || chatMsg.getType() == 12) {
                    // Types 10 and 12 are what NettyClientFacade's sendAck and sendRemoteControl
                    // send, so these are the only kinds kept when the recipient has no channel.
                    Channel channel = NettyChannelManager.getChannel(chatMsg.getTo());
                    if (channel == null) {
                        NettyUtils.logInfo(("fangzhi"), "channel ==  " + channel + " , ");
                        // 接收方不在线，交给本地的 load 回调处理
                        NettyClientFacade.notifyLoad(NettyUtils.toNMessage(chatMsg,false));
                    } else {
                        channel.isWritable();
                        channel.writeAndFlush(chatMsg).addListener(future -> {
                            if (!future.isSuccess()) {
                                NettyUtils.logError("send msg to " + chatMsg.getTo() + " failed");
                            }
                        });
                    }
                } else {
                    Channel channel = NettyChannelManager.getChannel(chatMsg.getTo());
                    if (channel == null) {
                        // Other types with no recipient channel are logged and dropped.
                        NettyUtils.logInfo("channel ==  " + channel + " , " + chatMsg);
                    } else {
                        channel.isWritable();
                        channel.writeAndFlush(chatMsg).addListener(future -> {
                            if (!future.isSuccess()) {
                                NettyUtils.logError("send msg to " + chatMsg.getTo() + " failed");
                            }
                        });
                    }
                }

            }
        } else {
            NettyUtils.logError("非法消息 ： " + msg);
        }

        // For decoded protobuf messages, which are not reference counted, this release does
        // nothing.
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
        // This long id is the value stored as nettyId at login, so it maps the closed channel back
        // to its user.
        String nettyId = ctx.channel().id().asLongText();
        // 对方退出了
        if (TextUtils.isEmpty(nettyId)) {
            return;
        }

        // 他自己
        if(NettyClientFacade.getUserInfo().getNettyId().equals(nettyId)){
            return;
        }

        // Only a channel that completed a type 1 login has a user entry; other channels end here
        // with no change.
        NettyUserInfo userInfo = NettyUserManager.findByNettyId(nettyId);
        if (userInfo != null) {
            NettyChannelManager.removeChannelByAccount(userInfo.getAccount());
            NettyUserManager.removeUser(userInfo.getAccount());
            NettyClientFacade.sendUserCommand(401, userInfo);
        }

    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        NettyUtils.logError(cause.getMessage());
    }
}
