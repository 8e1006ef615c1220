package com.zenbetix.netty.chat.multi;

import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description: devices logged in to the multi-camera server (ServerInboundHandler), the host's own
 * client included. Read by the host's screens to list and count the cameras.
 */
public class DeviceRegistry {

    private static final List<NettyUserInfo> devices = new CopyOnWriteArrayList<>();

    /**
     * A device that logs in again replaces its earlier entry.
     */
    public static void register(NettyUserInfo info) {
        if (info == null) {
            return;
        }
        remove(info.getAccount());
        devices.add(info);
        NettyUtils.logInfo("DeviceRegistry add " + info);
    }

    public static void remove(String account) {
        NettyUserInfo info = findByAccount(account);
        if (info != null) {
            devices.remove(info);
            NettyUtils.logInfo("DeviceRegistry remove " + account);
        }
    }

    public static NettyUserInfo findByAccount(String account) {
        for (NettyUserInfo info : devices) {
            if (info.getAccount().equals(account)) {
                return info;
            }
        }
        return null;
    }

    public static NettyUserInfo findByChannelId(String nettyId) {
        for (NettyUserInfo info : devices) {
            if (info.getNettyId().equals(nettyId)) {
                return info;
            }
        }
        return null;
    }

    public static List<NettyUserInfo> getDevices() {
        return devices;
    }

    public static List<NettyUserInfo> getAllDevices() {
        return devices;
    }

    /**
     * Every device but the given account, in login order.
     */
    public static List<NettyUserInfo> getConnectedDevices(String account) {
        List<NettyUserInfo> list = new ArrayList<>();
        for (NettyUserInfo info : devices) {
            if (!info.getAccount().equals(account)) {
                list.add(info);
            }
        }
        return list;
    }

    public static int getDeviceCount() {
        return devices.size();
    }
}
