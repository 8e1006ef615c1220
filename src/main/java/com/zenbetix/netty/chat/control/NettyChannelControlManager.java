/*
 * Maps account names to their Netty channels for the control server in a ConcurrentHashMap, so
 * lookups and removals can run from several event loop threads. Entries are found by account, or
 * by channel identity when removing.
 */
package com.zenbetix.netty.chat.control;

import com.zenbetix.netty.chat.NettyLibUtils;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NettyChannelControlManager {

    private static final Map<String, Channel> map = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects null keys and values, so a null account or channel throws
     * NullPointerException. An existing account is overwritten.
     */
    public static void add(String account, Channel channel) {
        NettyLibUtils.i("NettyChannelControlManager add " + account + " , " + channel);
        map.put(account, channel);
    }

    public static Channel get(String account) {
        return map.get(account);
    }

    /**
     * Compares by reference and removes only the first entry holding this channel. Removing while
     * iterating is allowed for this map.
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

    /**
     * An unknown account gives null, which matches no stored value, so nothing is removed.
     */
    public static void remove(String account) {
        remove(get(account));
    }

    public static void clear() {
        map.clear();
    }

    /**
     * 关闭所有连接
     */
    public static void onCloseAll() {
        // Closing does not remove entries. They stay in the map until remove or clear runs.
        for (Channel channel : map.values()) {
            try {
                channel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭指定连接
     */
    public static void onClose(String account) {
        for (String s : map.keySet()) {
            if (s.equals(account)) {
                Channel channel = map.get(s);
                if (channel != null) {
                    channel.close();
                }
                break;
            }
        }
    }

}
