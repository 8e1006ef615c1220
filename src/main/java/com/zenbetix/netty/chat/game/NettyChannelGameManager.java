/*
 * Maps account or client ids to Netty channels for the game side, using a static ConcurrentHashMap
 * shared across threads. Channels can be looked up by id and removed by id or by channel identity.
 * They can also be closed one at a time or all at once.
 */
package com.zenbetix.netty.chat.game;

import com.zenbetix.netty.chat.NettyLibUtils;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class NettyChannelGameManager {

    private static final Map<String, Channel> map = new ConcurrentHashMap<>();

    public static void add(String clientId, Channel channel) {
        NettyLibUtils.i("NettyChannelManager add " + clientId + " , " + channel);
        // put replaces any channel already stored under this id. ConcurrentHashMap throws
        // NullPointerException on a null key or value.
        map.put(clientId, channel);
    }

    public static Channel get(String clientid) {
        return map.get(clientid);
    }

    public static void remove(Channel channel) {
        NettyLibUtils.i(channel + " leave");
        // The scan compares by reference and removes only the first entry found. If one channel is
        // stored under two ids, the other entry stays.
        for (Map.Entry entry : map.entrySet()) {
            if (entry.getValue() == channel) {
                Object key = entry.getKey();
                map.remove(key);
                NettyLibUtils.i(key + " leave");
                break;
            }
        }
    }


    public static void remove(String clientId) {
        // For an unknown id, get returns null and the scan looks for a null value, which the map
        // never holds, so nothing is removed.
        Channel channel = get(clientId);
        remove(channel);
    }

    public static void clear() {
        map.clear();
    }

    public static void onCloseAll() {
        // An exception from one close is printed so the remaining channels still get closed.
        // Afterwards the map is emptied.
        for (Channel channel : map.values()) {
            try {
                channel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.clear();
    }

    public static void onClose(@Nullable String toAccount) {
        Set<String> set = map.keySet();

        for (String key : set) {
            // The keys are scanned rather than looked up. A null toAccount matches no key, and
            // closing a channel leaves its entry in the map.
            if (key.equals(toAccount)) {
                Channel ch = map.get(key);
                if (ch != null) {
                    ch.close();
                }
                break;
            }
        }

    }
}
