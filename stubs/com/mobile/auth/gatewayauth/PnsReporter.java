/* Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.PnsReporter): the SDK's log switch. */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public boolean isLoggerEnable() {
        return loggerEnable;
    }
}
