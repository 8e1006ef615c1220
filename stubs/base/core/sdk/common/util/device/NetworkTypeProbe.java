/* Stand-in for an internal device helper (renamed package base.core.sdk.common.util.device): 1 when the active network
   is Wi-Fi, 0 when another, -1 when offline. */
package base.core.sdk.common.util.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeProbe {
    private final Context context;

    public NetworkTypeProbe(Context context) { this.context = context; }

    public int getConnectionType() {
        int type = NetworkTypeUtils.getNetworkType(context);
        return type == ConnectivityManager.TYPE_WIFI ? 1 : type < 0 ? -1 : 0;
    }
}
