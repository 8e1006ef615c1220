/* Stand-in for an internal device helper (renamed package base.core.sdk.common.util.device): SIM operator info from
   TelephonyManager; device ids (IMEI, IMSI, cell) are not read and come back empty. */
package base.core.sdk.common.util.device;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimInfoManager {
    private final TelephonyManager tm;

    public SimInfoManager(Context context) {
        tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getSimOperator() { return tm == null ? "" : tm.getSimOperator(); }

    public String getSimOperatorName() { return tm == null ? "" : tm.getSimOperatorName(); }

    public String getImei() { return ""; }

    public String getImsi() { return ""; }

    public String getCellLocation() { return ""; }
}
