/* Stand-in for an internal device helper (renamed package base.core.sdk.common.util.device): MOBILE when a SIM
   operator is known, else UNKNOWN. */
package base.core.sdk.common.util.device;

import android.content.Context;

public class MobileApnResolver {
    private final SimInfoManager sim;

    public MobileApnResolver(Context context, SimInfoManager sim) { this.sim = sim != null ? sim : new SimInfoManager(context); }

    public ApnType resolveApnType() {
        String op = sim.getSimOperator();
        return op == null || op.isEmpty() ? ApnType.UNKNOWN : ApnType.MOBILE;
    }
}
