/*
 * Persists the server address in the shared preferences store under one key, falling back to
 * NettyLibUtils.getIp() until one is saved.
 */
package com.elbetra.assistants.ui.live.multi;

import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.NettyLibUtils;

public class MultiModel {

    private static final String KEY_IP = "serviceAddress";

    public static String getIp() {
        return SpUtils.getCommSp().getString(KEY_IP, NettyLibUtils.getIp());
    }

    public static void saveIp(String ip) {
        SpUtils.getCommSp().put(KEY_IP, ip);
    }
}
