/*
 * Keeps one process-wide map from account id to Netty Channel in a ConcurrentHashMap, so channels
 * can be looked up, removed by id or by channel, and closed together.
 */
package com.zenbetix.netty.chat.backup;

import com.zenbetix.netty.chat.NettyLibUtils;

import io.netty.channel.Channel;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NettyChannelBackupManager {

    private static final Map<String, Channel> map = new ConcurrentHashMap<>();

    public static void add(String account, Channel channel) {
        NettyLibUtils.i("NettyChannelControlManager add " + account + " , " + channel);
        // Replaces any channel already stored for this account without closing it.
        map.put(account, channel);
    }

    public static Channel get(String clientId) {
        return map.get(clientId);
    }

    /**
     * Matches by object identity and removes only the first matching entry. The same channel
     * stored under another account stays in the map.
     */
    public static void remove(Channel channel) {
        NettyLibUtils.i(channel + " leave");
        for (Map.Entry<String, Channel> entry : map.entrySet()) {
            if (entry.getValue() == channel) {
                String account = entry.getKey();
                map.remove(account);
                NettyLibUtils.i("NettyChannelControlManager leave " + account);
                break;
            }
        }
    }

    public static void remove(String clientId) {
        if (map.remove(clientId) != null) {
            NettyLibUtils.i("NettyChannelControlManager leave " + clientId);
        }
    }

    public static void clear() {
        map.clear();
    }

    /**
     * Closes each channel but leaves every entry in the map, so clear must be called separately.
     * An exception from one close does not stop the rest.
     */
    public static void onCloseAll() {
        Collection<Channel> channels = map.values();
        for (Channel channel : channels) {
            try {
                channel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
