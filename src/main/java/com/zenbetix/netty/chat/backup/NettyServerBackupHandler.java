/*
 * Handles decoded ChatMessage objects for each connection to the backup server, dispatching on the
 * message type. One type code logs a user in, another logs them out, one is written to the
 * sender's own registered channel, and every other type is relayed to the channel registered for
 * its to account. Sessions live in two registries kept in step: NettyChannelBackupManager maps
 * accounts to channels, and NettyUserBackupManager holds user records with their channel id.
 * Logins, logouts and disconnects are reported to NettyClientBackupHelper with a status code. A
 * channel's long text id is the key that links a connection back to its user record.
 */
package com.zenbetix.netty.chat.backup;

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

public class NettyServerBackupHandler extends SimpleChannelInboundHandler<Object> {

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
        String nettyId = ctx.channel().id().asLongText();
        if (TextUtils.isEmpty(nettyId)) {
            return;
        }
        // 主机已退出
        if (NettyClientBackupHelper.getMyInfo().getNettyId().equals(nettyId)) {
            NettyLibUtils.i("主机退出");
            return;
        }
        // 远程已退出，清理会话
        NettyUserInfo nettyUserInfo = NettyUserBackupManager.getUserByNettyId(nettyId);
        if (nettyUserInfo != null) {
            NettyChannelBackupManager.remove(nettyUserInfo.getAccount());
            NettyUserBackupManager.remove(nettyUserInfo.getAccount());
            NettyClientBackupHelper.onOtherUserLogin(401, nettyUserInfo);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof NettyMessage.ChatMessage) {
            NettyMessage.ChatMessage nMessage = (NettyMessage.ChatMessage) msg;

            // Type 2 is looked up by the from account, not the to account, so it goes to the
            // sender's own registered connection.
            if (nMessage.getType() == 2) {
                Channel to = NettyChannelBackupManager.get(nMessage.getFrom());
                if (to != null) {
                    to.writeAndFlush(nMessage);
                }
            }
            // 用户登录
            else if (nMessage.getType() == 1) {
                NettyLibUtils.e("control LOGIN : " + ctx.channel());
                // 成功后封装用户信息
                NettyUserInfo userInfo = JsonUtils.fromJson(nMessage.getContent(), NettyUserInfo.class);
                userInfo.setCode(200);
                userInfo.setMsg("success");
                userInfo.nettyId = ctx.channel().id().asLongText();
                // 回复登录结果
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(nMessage);
                builder.setContent(JsonUtils.toJson(userInfo));
                ctx.channel().writeAndFlush(builder);
                // 添加管理器
                NettyChannelBackupManager.add(userInfo.getAccount(), ctx.channel());
                NettyUserBackupManager.add(userInfo);
                NettyClientBackupHelper.onOtherUserLogin(201, userInfo);
            }
            // 用户登出
            else if (nMessage.getType() == 5) {
                // 登出成功后封装用户信息
                NettyUserInfo userInfo = JsonUtils.fromJson(nMessage.getContent(), NettyUserInfo.class);
                // Unlike login, no nettyId is set on the reply, and no registry changes until
                // after it is sent.
                userInfo.setCode(400);
                userInfo.setMsg("err");
                // 回复登出结果
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(nMessage);
                builder.setContent(JsonUtils.toJson(userInfo));
                ctx.channel().writeAndFlush(builder);
                // 删除管理器对象
                NettyUserInfo nettyUserInfo = NettyUserBackupManager.getUser(userInfo.getAccount());
                // Only the channel that registered the account can end its session. If the stored
                // nettyId differs, for example after the account logged in again on another
                // connection, the reply is still sent but both registries keep the newer session.
                if (nettyUserInfo != null && ctx.channel().id().asLongText().equals(nettyUserInfo.getNettyId())) {
                    NettyClientBackupHelper.onOtherUserLogin(401, nettyUserInfo);
                    NettyChannelBackupManager.remove(userInfo.getAccount());
                    NettyUserBackupManager.remove(userInfo.getAccount());
                }
            } else {
                // All other types are relayed to the to account's channel. A failed write is only
                // logged and the sender gets no notice.
                Channel to = NettyChannelBackupManager.get(nMessage.getTo());
                if (to != null) {
                    to.isWritable();
                    to.writeAndFlush(nMessage).addListener((ChannelFutureListener) future -> {
                        if (!future.isSuccess()) {
                            NettyLibUtils.e("send msg to " + nMessage.getTo() + " failed");
                        }
                    });
                } else {
                    NettyLibUtils.i("channel ==  " + to + " , " + nMessage);
                }
            }

        } else {
            NettyLibUtils.e("非法消息 ： " + msg);
        }
        ReferenceCountUtil.release(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        NettyLibUtils.e(cause.getMessage());
    }

}
