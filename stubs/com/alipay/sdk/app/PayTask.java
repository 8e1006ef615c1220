/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a payment service, not rebuilt. It never pays:
 * every order answers resultStatus 6001 (not paid, cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's status for an order the user did not pay (cancelled). */
    public static final String STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers at once, without paying, with the keys an Alipay result carries. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "Alipay is not available: the order was not paid");
        return result;
    }
}
