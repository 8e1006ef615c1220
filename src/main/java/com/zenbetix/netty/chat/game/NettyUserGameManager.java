/*
 * A process-wide list of logged-in game users, searched by account or by channel id. Every method
 * scans one static ArrayList in order, and add keeps at most one entry per account by first
 * removing an existing match. getAllUsers returns the live list itself, while getOtherUsers builds
 * a new list.
 */
package com.zenbetix.netty.chat.game;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NettyUserGameManager {

    private static final List<NettyUserInfo> mUsers = new ArrayList<>();

    public static void add(NettyUserInfo loginInfo) {
        NettyLibUtils.i("NettyUserManager add "+loginInfo);
        if (loginInfo == null) return;
        NettyUserInfo user = getUser(loginInfo.getAccount());
        if (user != null) {
            remove(user.getAccount());
        }
        mUsers.add(loginInfo);
    }

    /**
     * Removes only the first match; breaking straight after the removal stops the for-each loop
     * from continuing over the modified list.
     */
    public static void remove(String account) {
        NettyLibUtils.i("NettyUserManager game remove "+account);
        for (NettyUserInfo info : mUsers) {
            if (info != null && info.getAccount().equals(account)) {
                mUsers.remove(info);
                break;
            }
        }
    }

    public static NettyUserInfo getUser(String account) {
        for (NettyUserInfo info : mUsers) {
            if(info != null && info.getAccount().equals(account)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Compares the argument with each user's nettyId, the channel id set on login.
     */
    public static NettyUserInfo getUserByNettyId(String account) {
        for (NettyUserInfo info : mUsers) {
            if(info != null && info.getNettyId().equals(account)) {
                return info;
            }
        }
        return null;
    }

    public static int getCount() {
        return mUsers.size();
    }

    public static boolean hasUser(String account) {
        return getUser(account) != null;
    }

    public static List<NettyUserInfo> getAllUsers() {
        return mUsers;
    }

    /**
     * Example: with users a and b, getOtherUsers("a") returns a new list holding only b.
     */
    public static List<NettyUserInfo> getOtherUsers(String ip) {
        List<NettyUserInfo> list = new ArrayList<>();
        for (NettyUserInfo info : mUsers) {
            if (info != null && !info.getAccount().equals(ip)) {
                list.add(info);
            }
        }
        return list;
    }

    public static void clear() {
        mUsers.clear();
    }
}
