/*
 * Keeps a process-wide map from account strings to open Netty channels, shared through static
 * methods. The server handler adds a channel when an account registers and removes it when that
 * account leaves or its channel unregisters. The close methods go through the map and close the
 * channels themselves. ConcurrentHashMap lets Netty threads read and write the map without outside
 * locking.
 */
package com.zenbetix.netty.chat.multi;

import com.zenbetix.netty.chat.NettyLibUtils;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class NettyChannelMultiManager {
    /**
     * Keyed by account, so a second add for the same account replaces the earlier channel without
     * closing it.
     */
    private static final Map<String, Channel> map = new ConcurrentHashMap<>();

    public static void add(String account, Channel channel) {
        NettyLibUtils.i("NettyChannelManager add " + account + " , " + channel);
        map.put(account, channel);
    }

    public static Channel get(String clientId) {
        return map.get(clientId);
    }

    /**
     * Matches by reference, not equals, and removes only the first entry holding this channel.
     */
    public static void remove(Channel channel) {
        NettyLibUtils.i(channel + " leave");
        for (Map.Entry<String, Channel> entry : map.entrySet()) {
            if (entry.getValue() == channel) {
                String account = entry.getKey();
                map.remove(account);
                NettyLibUtils.i(account + " leave");
                break;
            }
        }
    }

    /**
     * An unknown clientId yields null, which matches no stored value, so nothing is removed.
     */
    public static void remove(String clientId) {
        remove(get(clientId));
    }

    public static void clear() {
        map.clear();
    }

    /**
     * A failing close is printed and does not stop the loop, and the map is emptied afterwards
     * either way.
     */
    public static void onCloseAll() {
        for (Channel channel : map.values()) {
            try {
                channel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.clear();
    }

    /**
     * Closes the matching channel but leaves its entry in the map; a null id matches no key.
     */
    public static void onClose(@Nullable String id) {
        for (String key : map.keySet()) {
            if (!key.equals(id)) {
                continue;
            }
            Channel channel = map.get(key);
            if (channel != null) {
                channel.close();
            }
            break;
        }
    }
}
