/* Stand-in for the iFlytek XRTC SDK network helper (com.iflytek.xrtcsdk.basic.util.IXNetworkUtil): whether a URL is
   a DNS-over-HTTP resolve call. */
package com.iflytek.xrtcsdk.basic.util;

public class IXNetworkUtil {
    public static boolean isDNSParsingInterface(String url) { return url != null && (url.contains("/d?") || url.contains("/resolve")); }
}
