/*
 * Keeps one Netty channel per account in a shared concurrent map: a login stores or replaces the
 * account's channel, and removal finds an entry by channel identity and deletes it.
 */
package com.zenbetix.netty.chat.control;

import com.zenbetix.netty.chat.NettyUtils;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NettyChannelManager {

  private static final Map<String, Channel> channels = new ConcurrentHashMap<>();

  public static void addChannel(String account, Channel channel) {
    NettyUtils.logInfo("NettyChannelControlManager add " + account + " , " + channel);
    channels.put(account, channel);
  }

  public static Channel getChannel(String account) {
    return channels.get(account);
  }

  /**
   * Scans by reference equality and removes only the first matching account, so a channel stored
   * under two accounts loses just one entry; a null channel matches nothing because the map holds
   * no null values.
   */
  public static void removeChannel(Channel channel) {
    NettyUtils.logInfo(channel + " leave");
    for (Map.Entry<String, Channel> entry : channels.entrySet()) {
      if (entry.getValue() == channel) {
        String key = entry.getKey();
        channels.remove(key);
        NettyUtils.logInfo("NettyChannelControlManager leave " + key);
        break;
      }
    }
  }

  public static void removeChannelByAccount(String account) {
    Channel channel = getChannel(account);
    removeChannel(channel);
  }

}
