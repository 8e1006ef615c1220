/*
 * Keeps the list of logged-in users, at most one per account when added through addUser, and finds
 * them by account or by the channel id stored as nettyId. Lookups are linear scans; the
 * copy-on-write list lets removeUser delete while iterating, since each loop walks a snapshot.
 */
package com.zenbetix.netty.chat.control;

import com.zenbetix.netty.chat.NettyUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NettyUserManager {

    private static final List<NettyUserInfo> users = new CopyOnWriteArrayList<>();

    public static synchronized void addUser(NettyUserInfo info) {
        if (info == null) {
            return;
        }
        // Replacing any existing entry for the account keeps accounts unique; synchronized makes
        // this check and add atomic against other addUser calls only.
        NettyUserInfo userInfo = findByAccount(info.getAccount());
        if (userInfo != null) {
            removeUser(userInfo.getAccount());
        }

        users.add(info);
        NettyUtils.logInfo("NettyUserControlManager add " + info);
    }

    /**
     * Returns a new list, so callers can change it without touching the stored users.
     */
    public static List<NettyUserInfo> getUsersExcept(String me) {
        List<NettyUserInfo> list = new ArrayList<>();
        for (NettyUserInfo info : users) {
            if (info.getAccount().equals(me)) {
                continue;
            }
            list.add(info);
        }

        return list;
    }

    public static NettyUserInfo findByAccount(String account) {
        for (NettyUserInfo info : users) {
            if (info.getAccount().equals(account)) {
                return info;
            }
        }

        return null;
    }

    public static NettyUserInfo findByNettyId(String nettyId) {
        for (NettyUserInfo info : users) {
            if (info.getNettyId().equals(nettyId)) {
                return info;
            }
        }

        return null;
    }

    public static void removeUser(String account) {
        for (NettyUserInfo info : users) {
            if (info.getAccount().equals(account)) {
                users.remove(info);
                NettyUtils.logInfo("NettyUserControlManager remove " + account);
                return;
            }
        }
    }
}
