/*
 * Holds the users registered on the multi-device server, normally one per account, in a
 * copy-on-write list shared through static methods. Writers are synchronized, so add's check,
 * remove and append happen together. Readers loop over a snapshot without locking.
 */
package com.zenbetix.netty.chat.multi;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NettyUserMultiManager {


    private static final List<NettyUserInfo> mUsers = new CopyOnWriteArrayList<>();

    /**
     * A null info is ignored. An existing entry with the same account is replaced, and the new one
     * goes to the end.
     */
    public static synchronized void add(NettyUserInfo info) {
        NettyLibUtils.i("NettyUserManager add " + info);
        if (info == null) {
            return;
        }
        NettyUserInfo vUser = getUser(info.getAccount());
        if (vUser != null) {
            remove(vUser.getAccount());
        }
        mUsers.add(info);
    }


    /**
     * Removes only the first match; add keeps at most one entry per account.
     */
    public static synchronized void remove(String account) {
        NettyLibUtils.i("NettyUserManager remove " + account);
        for (NettyUserInfo vUser : mUsers) {
            if (vUser != null) {
                if (vUser.getAccount().equals(account)) {
                    mUsers.remove(vUser);
                    break;
                }
            }
        }
    }

    /**
     * Every stored entry needs a non-null account, or the equals call throws.
     */
    public static NettyUserInfo getUser(String account) {
        for (NettyUserInfo vUser : mUsers) {
            if (vUser != null && vUser.getAccount().equals(account)) {
                return vUser;
            }
        }
        return null;
    }

    public static NettyUserInfo getUserByNettyId(String nettyId) {
        for (NettyUserInfo vUser : mUsers) {
            if (vUser != null && vUser.getNettyId().equals(nettyId)) {
                return vUser;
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

    /**
     * Returns the live shared list itself, so callers see later changes and can alter the
     * registry.
     */
    public static List<NettyUserInfo> getAllUsers() {
        return mUsers;
    }

    /**
     * Leaves out entries whose account equals the argument and returns a new list each call.
     */
    public static List<NettyUserInfo> getOtherUsers(String ip) {
        List<NettyUserInfo> list = new ArrayList<>();
        for (NettyUserInfo vUser : mUsers) {

            if (vUser != null && !vUser.getAccount().equals(ip)) {
                list.add(vUser);
            }
        }
        return list;
    }

    public static void clear() {
        mUsers.clear();
    }
}
