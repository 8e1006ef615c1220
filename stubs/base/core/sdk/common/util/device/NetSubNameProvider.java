/* Stand-in for an internal device helper (renamed package base.core.sdk.common.util.device): the mobile network
   subtype name; not known without a context, so empty. */
package base.core.sdk.common.util.device;

public class NetSubNameProvider {
    public static String getNetSubName() { return ""; }
}
