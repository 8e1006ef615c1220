/*
 * Keeps an in-memory, process-wide list of users logged in to the backup server, looked up by
 * account or by channel id with linear scans. add keeps at most one record per account by removing
 * any earlier one first, and clear empties the list when the server is torn down.
 */
package com.zenbetix.netty.chat.backup;

import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.model.NettyUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NettyUserBackupManager {

    private static final List<NettyUserInfo> mUsers = new ArrayList<>();

    public static void add(NettyUserInfo user) {
        if (user == null) {
            return;
        }
        NettyUserInfo old = getUser(user.getAccount());
        if (old != null) {
            remove(old.getAccount());
        }
        mUsers.add(user);
        NettyLibUtils.i("NettyUserControlManager add " + user);
    }

    public static void remove(String account) {
        // The loop stops right after removing, so the for-each iterator is never advanced over the
        // modified list. Only the first match is removed.
        for (NettyUserInfo user : mUsers) {
            if (user != null && user.getAccount().equals(account)) {
                mUsers.remove(user);
                NettyLibUtils.i("NettyUserControlManager remove " + account);
                break;
            }
        }
    }

    public static NettyUserInfo getUser(String account) {
        for (NettyUserInfo user : mUsers) {
            if (user != null && user.getAccount().equals(account)) {
                return user;
            }
        }
        return null;
    }

    public static NettyUserInfo getUserByNettyId(String nettyId) {
        for (NettyUserInfo user : mUsers) {
            // Matches on the channel long id stored at login.
            if (user != null && user.getNettyId().equals(nettyId)) {
                return user;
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
     * Returns the backing list itself, so changes made through it alter the registry.
     */
    public static List<NettyUserInfo> getAllUsers() {
        return mUsers;
    }

    /**
     * Builds a new list of every non-null user except the given account. An unknown account yields
     * all users.
     */
    public static List<NettyUserInfo> getOtherUsers(String account) {
        List<NettyUserInfo> result = new ArrayList<>();
        for (NettyUserInfo user : mUsers) {
            if (user != null && !user.getAccount().equals(account)) {
                result.add(user);
            }
        }
        return result;
    }

    public static void clear() {
        mUsers.clear();
    }

}
