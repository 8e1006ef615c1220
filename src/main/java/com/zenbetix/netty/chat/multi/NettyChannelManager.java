/*
 * Keeps a process-wide map from account to the Netty channel that logged in under it. The server
 * handler fills it on login, reads it to route messages and heartbeats, and empties it on logout
 * or disconnect.
 */
package com.zenbetix.netty.chat.multi;

import com.zenbetix.netty.chat.NettyUtils;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: channel 管理器
 */
public class NettyChannelManager {


    /**
     * ConcurrentHashMap lets several connections' event-loop threads add, look up and remove at
     * once. A later add for the same account replaces the earlier channel.
     */
    private static final Map<String, Channel> channels = new ConcurrentHashMap<>();

    public static void add(String account, Channel channel) {
        NettyUtils.logInfo("NettyChannelManager add " + account + " , " + channel);
        channels.put(account, channel);
    }

    public static Channel get(String account) {
        return channels.get(account);
    }

    public static void remove(Channel channel) {
        NettyUtils.logInfo(channel + " leave");
        // Matches the channel by identity and removes only the first account found for it.
        for (Map.Entry<String, Channel> entry : channels.entrySet()) {
            if (entry.getValue() == channel) {
                String key = entry.getKey();
                channels.remove(key);
                NettyUtils.logInfo(key + " leave");
                break;
            }
        }
    }

    /**
     * For an unknown account, get returns null. ConcurrentHashMap holds no null values, so remove
     * matches nothing and only logs.
     */
    public static void removeByAccount(String account) {
        Channel channel = get(account);
        remove(channel);
    }
}
