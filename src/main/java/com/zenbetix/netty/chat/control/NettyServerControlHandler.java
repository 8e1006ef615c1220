/*
 * Handles every inbound object on a chat server channel: it registers logins, handles logouts and
 * forwards all other chat messages to a stored channel. Login and logout replies go back on the
 * sending channel. In each reply the content is swapped for a JSON user record that carries a
 * status code. Both paths update two registries keyed by account, one for channels and one for
 * user records, and report the change through NettyClientControlHelper.onOtherUserLogin. When a
 * channel unregisters, the user bound to that channel's id is dropped from both registries and
 * reported with code 401, unless the id is the local user's own.
 */
package com.zenbetix.netty.chat.control;

import android.text.TextUtils;

import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.NettyMessage;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

/**
 * The type parameter is Object, so every inbound message reaches channelRead0, including ones that
 * are not ChatMessage, which end up in the logging branch.
 */
public class NettyServerControlHandler extends SimpleChannelInboundHandler<Object> {

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        NettyLibUtils.i("channelRegistered : " + ctx.name());
        // asLongText is the same id string that login stores as nettyId, so this log line can be
        // matched to a registry entry.
        NettyLibUtils.i("channelRegistered : " + ctx.channel().id().asLongText());
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        NettyLibUtils.i("channelUnregistered : " + ctx.name());
        NettyLibUtils.i("channelUnregistered : " + ctx.channel());
        // This long-text id is the key written into nettyId at login, and it is used here to find
        // the user who owned the closing channel.
        String nettyId = ctx.channel().id().asLongText();
        if (TextUtils.isEmpty(nettyId)) {
            return;
        }
        String myNettyId = NettyClientControlHelper.getMyInfo().getNettyId();
        // When the closing channel is the local user's own, only a log line is written and both
        // registries are left alone.
        if (myNettyId.equals(nettyId)) {
            //主机退出
            NettyLibUtils.i("主机退出");
        } else {
            //其他客户端退出
            NettyUserInfo userInfo = NettyUserControlManager.getUserByNettyId(nettyId);
            // A channel that never logged in has no user record and is ignored.
            if (userInfo != null) {
                NettyChannelControlManager.remove(userInfo.getAccount());
                NettyUserControlManager.remove(userInfo.getAccount());
                NettyClientControlHelper.onOtherUserLogin(401, userInfo);
            }
        }


    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msgBody) {

        if (msgBody instanceof NettyMessage.ChatMessage) {
            NettyMessage.ChatMessage msg = (NettyMessage.ChatMessage) msgBody;

            // Type 2 is written to the channel stored for the sender account (getFrom). It is
            // dropped silently if that account has no channel.
            if (msg.getType() == 2) {
                Channel channel = NettyChannelControlManager.get(msg.getFrom());

                if (null != channel) {
                    channel.writeAndFlush(msg);
                }
            } else if (msg.getType() == 1) {
                NettyLibUtils.e("control LOGIN : " + ctx.channel());

                // The login payload is a JSON user record. If parsing yields null, a blank record
                // is used so that a reply is still sent.
                NettyUserInfo loginInfo = JsonUtils.fromJson(msg.getContent(), NettyUserInfo.class);
                if (loginInfo == null) {
                    loginInfo = new NettyUserInfo();
                }
                loginInfo.setCode(200);
                loginInfo.setMsg("success");
                // This binds the user to this connection, and channelUnregistered later finds the
                // user through this id.
                loginInfo.nettyId = ctx.channel().id().asLongText();
                loginInfo.platform = "android";
                // The builder is copied from the incoming message, so type, from and to are echoed
                // back and only the content is replaced.
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(msg);
                builder.setContent(JsonUtils.toJson(loginInfo));
                ctx.channel().writeAndFlush(builder);
                // Registration happens after the reply is queued. NettyUserControlManager.add
                // drops any earlier record with the same account, so a second login for one
                // account leaves one user record.
                NettyChannelControlManager.add(loginInfo.getAccount(), ctx.channel());
                NettyUserControlManager.add(loginInfo);
                NettyClientControlHelper.onOtherUserLogin(201, loginInfo);

            } else if (msg.getType() == 5) {
                //logout
                NettyUserInfo loginInfo = JsonUtils.fromJson(msg.getContent(), NettyUserInfo.class);
                if (loginInfo == null) {
                    loginInfo = new NettyUserInfo();
                }
                // The logout reply reuses the login record format, carrying code 400 and message
                // "err".
                loginInfo.setCode(400);
                loginInfo.setMsg("err");
                NettyMessage.ChatMessage.Builder builder = NettyMessage.ChatMessage.newBuilder(msg);
                builder.setContent(JsonUtils.toJson(loginInfo));
                NettyLibUtils.e("builder " + builder.toString());
                // The listener only logs whether the reply was sent. The registry cleanup below
                // does not wait for it.
                ctx.channel().writeAndFlush(builder).addListener((ChannelFutureListener) future -> NettyLibUtils.e("send EXIT_LOGIN " + msg.getTo() + future.isSuccess()));

                // The check is on identity: entries are cleared only when the account's stored
                // channel is this connection. A logout arriving on an older connection therefore
                // leaves a newer login for that account in place. Listeners are notified before
                // removal, so getUser still finds the record.
                if (NettyChannelControlManager.get(loginInfo.getAccount()) == ctx.channel()) {
                    NettyUserInfo userInfo = NettyUserControlManager.getUser(loginInfo.getAccount());
                    NettyClientControlHelper.onOtherUserLogin(401, userInfo);
                    NettyChannelControlManager.remove(loginInfo.getAccount());
                    NettyUserControlManager.remove(loginInfo.getAccount());
                }
            } else {
                // All other types are routed by recipient account. If no channel is stored for it,
                // the message is logged and dropped.
                Channel channel = NettyChannelControlManager.get(msg.getTo());

                if (null != channel) {
                    channel.isWritable();
                    ChannelFuture future = channel.writeAndFlush(msg);
                    future.addListener((ChannelFutureListener) future1 -> {
                        if (!future1.isSuccess()) {
                            NettyLibUtils.e("send msg to " + msg.getTo() + " failed");
                        }
                    });
                } else {
                    NettyLibUtils.i("channel ==  " + channel + " , " + msg);
                }
            }
        } else {
            NettyLibUtils.e("非法消息 ： " + msgBody);
        }
        ReferenceCountUtil.release(msgBody);
    }


    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {

        // The super call passes the exception on to the next handler in the pipeline before the
        // message is logged here.
        super.exceptionCaught(ctx, cause);
        NettyLibUtils.e(cause.getMessage());
    }
}
