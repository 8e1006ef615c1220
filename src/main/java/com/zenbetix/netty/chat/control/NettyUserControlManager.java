/*
 * Keeps the logged-in users in memory as a static copy-on-write list shared by all callers. Going
 * through add keeps one record per account. Lookups scan the list in order, matching either the
 * account or the channel id stored at login. Iteration works on a snapshot, so other threads can
 * change the list while a scan runs.
 */
package com.zenbetix.netty.chat.control;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NettyUserControlManager {

    /**
     * CopyOnWriteArrayList lets handler threads iterate while others add or remove, at the cost of
     * copying the array on each change.
     */
    private static final List<NettyUserInfo> mUsers = new CopyOnWriteArrayList<>();

    /**
     * synchronized makes the lookup, remove and add sequence atomic only against other add calls.
     */
    public static synchronized void add(NettyUserInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        // This replaces any existing record: if account "a" logs in twice, only the second record
        // stays in the list.
        NettyUserInfo user = getUser(loginInfo.getAccount());
        if (user != null) {
            remove(user.getAccount());
        }
        mUsers.add(loginInfo);
        NettyLibUtils.i("NettyUserControlManager add " + loginInfo);
    }


    public static void remove(String account) {
        for (NettyUserInfo info : mUsers) {
            if (info != null && info.getAccount().equals(account)) {
                // remove(Object) deletes the first equal element, and the break stops after one
                // match.
                mUsers.remove(info);
                NettyLibUtils.i("NettyUserControlManager remove " + account);
                break;
            }
        }
    }

    public static NettyUserInfo getUser(String account) {
        for (NettyUserInfo info : mUsers) {
            if (info != null && info.getAccount().equals(account)) {
                return info;
            }
        }
        return null;
    }

    public static NettyUserInfo getUserByNettyId(String nettyId) {
        for (NettyUserInfo info : mUsers) {
            // This matches on the channel id string that the handler stores in nettyId at login.
            if (info != null && info.getNettyId().equals(nettyId)) {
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
        // The live shared list is returned, so anything a caller changes changes the registry
        // itself.
        return mUsers;
    }

    public static List<NettyUserInfo> getOtherUsers(String myAccount) {
        // A new list is built here, so callers can change it freely. Every record except the one
        // for myAccount is copied in.
        List<NettyUserInfo> list = new ArrayList<>();
        for (NettyUserInfo userInfo : mUsers) {
            if (userInfo != null && !userInfo.getAccount().equals(myAccount)) {
                list.add(userInfo);
            }
        }
        return list;
    }

    public static void clear() {
        mUsers.clear();
    }


}
