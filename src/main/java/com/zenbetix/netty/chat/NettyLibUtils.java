/*
 * Holds process-wide settings for the chat networking code: an app Context, a debug flag that
 * gates every log helper here, and four port numbers that init can override by position. It also
 * finds the device's Wi-Fi IP address and network name, first through the blankj NetworkUtils
 * helpers and then through WifiManager. It also converts received protobuf ChatMessage objects
 * into NMessage models.
 */
package com.zenbetix.netty.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.zenbetix.netty.chat.model.NMessage;

import java.util.List;

public class NettyLibUtils {
    private static boolean isDebug = false;
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    /**
     * These are public, mutable defaults, so code that opens a socket reads whatever value init
     * last set.
     */
    public static int MULTI_PORT = 2266;
    public static int CONTROL_PORT = 2268;
    public static int BACKUP_PORT = 2269;
    public static int GAME_PORT = 2270;

    /**
     * Ports are applied by position. For example, init(ctx, true, 3000, 3001) sets MULTI_PORT to
     * 3000 and CONTROL_PORT to 3001, and leaves BACKUP_PORT at 2269 and GAME_PORT at 2270. Values
     * after the fourth are ignored.
     */
    public static void init(Context context, boolean isDebug, Integer... ports) {
        sContext = context;
        NettyLibUtils.isDebug = isDebug;
        // Only an explicit null array reaches this return, which also skips the log below. Calling
        // init with no ports gives an empty array, so all defaults are kept and the log still
        // runs.
        if (ports == null) {
            return;
        }
        if (ports.length > 0) {
            MULTI_PORT = ports[0];
        }
        if (ports.length > 1) {
            CONTROL_PORT = ports[1];
        }
        if (ports.length > 2) {
            BACKUP_PORT = ports[2];
        }
        if (ports.length > 3) {
            GAME_PORT = ports[3];
        }
        e("NettyLibUtils init " +
                "isDebug " + isDebug +
                " , MULTI_PORT : " + MULTI_PORT +
                " , CONTROL_PORT : " + CONTROL_PORT +
                " , BACKUP_PORT : " + BACKUP_PORT +
                " , GAME_PORT : " + GAME_PORT);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void release() {
    }

    /**
     * Prefers the Wi-Fi address and falls back to the blankj getIPAddress lookup. Any exception
     * ends in an empty string, which callers treat as having no network.
     */
    public static String getIp() {
        String ip = "";
        try {
            boolean isIPv4;
            ip = NetworkUtils.getIpAddressByWifi();
            boolean isEmpty = "0.0.0.0".equals(ip);
            isIPv4 = ip.indexOf(':') < 0;
            if (isIPv4 && !isEmpty) {
                return ip;
            }
            ip = NetworkUtils.getIPAddress(true);
        } catch (Exception e) {
            e.printStackTrace();
            ip = "";
        }
        NettyLibUtils.e("ip:" + ip);
        return ip;
    }

    private static boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Rejects placeholder names that contain "unknown ssid", the same as an empty name.
        if (name.contains("unknown ssid")) {
            return false;
        }
        return true;
    }

    public static String getWifiName() {
        if (NetworkUtils.isWifiConnected()) {
            String ssid = "";
            try {
                ssid = NetworkUtils.getSSID();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The NetworkUtils SSID is tried first. If it is empty, unknown or threw an exception,
            // the WifiManager lookup below is tried.
            if (checkName(ssid)) {
                return ssid;
            }
            ssid = getSSIDFromWifiManager();
            if (checkName(ssid)) {
                return ssid;
            }
            // When both lookups fail, a fixed text is returned instead of an empty string, so
            // callers cannot tell failure apart by emptiness.
            return "\u83b7\u53d6\u5931\u8d25,\u8bf7\u70b9\u51fb\u5237\u65b0\u6388\u6743";

        } else {
            return "WI-FI\u672a\u8fde\u63a5";
        }
    }

    public static String getSSIDFromWifiManager() {
        try {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo;
            String ssid;
            // Starts from the connection info's SSID, then replaces it with the SSID of any
            // configured network whose networkId matches.
            wifiInfo = wifiManager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
            int networkId = wifiInfo.getNetworkId();
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration network : configuredNetworks) {
                if (network.networkId == networkId) {
                    ssid = network.SSID;
                }
            }
            if (TextUtils.isEmpty(ssid)) {
                return "";
            }
            // only a quoted SSID is treated as a real name
            if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                // For example, "\"Home\"" becomes Home. The length check turns a bare pair of
                // quotes into an empty string.
                return ssid.substring(1, ssid.length() - 1);
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These log helpers print nothing unless init set isDebug. The one-argument forms use the tag
     * netty_log.
     */
    public static void i(String msg) {
        if (isDebug)
            Log.i("netty_log", msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e("netty_log", msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public interface ICallback {
        void getName(String pName);
    }

    /**
     * Treats the message as non-backup traffic, so no frame bytes are copied.
     */
    public static NMessage nettyMsgToNMsg(NettyMessage.ChatMessage message) {
        return nettyMsgToNMsg(message, false);
    }

    public static NMessage nettyMsgToNMsg(NettyMessage.ChatMessage message, boolean isBackup) {
        NMessage nMessage = new NMessage();
        nMessage.setFrom(message.getFrom());
        nMessage.setTo(message.getTo());
        nMessage.setType(message.getType());
        nMessage.setContent(message.getContent());
        // Frame bytes are copied only for backup traffic and only when the message carries a
        // frame.
        if (isBackup && message.getFrame() != null) {
            nMessage.frame = message.getFrame().toByteArray();
        }
        return nMessage;
    }
}
