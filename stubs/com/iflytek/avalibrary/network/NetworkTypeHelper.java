/* Stand-in for the iFlytek avatar SDK network type (com.iflytek.avalibrary.network.NetworkTypeHelper): the active
   network's ConnectivityManager type, -1 when offline. */
package com.iflytek.avalibrary.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeHelper {
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
