/*
 * Keeps process-wide state for the chat link: the application Context and a debug flag set by
 * init, plus the port numbers. Each logging helper writes only when that flag is on. toNMessage
 * copies a received ChatMessage into the NMessage model. getLocalIp reads the device's Wi-Fi IPv4
 * address through the stored or given Context.
 */
package com.zenbetix.netty.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.zenbetix.netty.chat.model.NMessage;

public class NettyUtils {
    /**
     * Stays false until init runs. Until then every helper here, logError included, writes
     * nothing.
     */
    private static boolean debugEnabled = false;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    public static int pushPort = 2266;
    /**
     * NettyClientControlService connects to this port on the host it is given.
     */
    public static int port = 2268;

    public static void init(Context application, boolean debug) {
        NettyUtils.appContext = application;
        NettyUtils.debugEnabled = debug;
        // This line appears only when debug was passed as true, because logError checks the flag
        // it has just set.
        logError("init " + NettyUtils.debugEnabled);
    }

    public static void logInfo(String msg) {
        if (debugEnabled) {
            Log.i("netty_log", msg);
        }
    }

    public static void logInfo(String id, String msg) {
        if (debugEnabled) {
            Log.i(id, msg);
        }
    }

    public static void log(String msg) {
        logInfo(msg);
    }

    public static void logError(String msg) {
        if (debugEnabled) {
            Log.e("netty_log", msg);
        }
    }


    public static NMessage toNMessage(NettyMessage.ChatMessage message) {
        return toNMessage(message,false);
    }

    /**
     * The frame bytes are copied only when needFrame is true. The one-argument form passes false,
     * so those callers get no frame copy.
     */
    public static NMessage toNMessage(NettyMessage.ChatMessage message,boolean needFrame) {
        NMessage nMessage = new NMessage();
        nMessage.setFrom(message.getFrom());
        nMessage.setTo(message.getTo());
        nMessage.setType(message.getType());
        nMessage.setContent(message.getContent());
        if (needFrame && message.getFrame() != null) {
            nMessage.frame = message.getFrame().toByteArray();
        }
        return nMessage;
    }

    public static Context getAppContext() {
        return appContext;
    }


    public static String getLocalIp() {
        return getLocalIp(appContext);
    }

    public static String getLocalIp(Context context) {
        // Before init, appContext is null, so getLocalIp() with no argument returns "".
        if (context == null) return "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();// 得到IPV4地址
        return ((ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "."
                + ((ipAddress >> 16) & 0xff) + "."
                + ((ipAddress >> 24) & 0xff));
    }

}
