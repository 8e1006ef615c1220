/* Stand-in for the Kwai OpenSDK base request (com.kwai.opensdk.sdk.model.BaseRequest): keeps the transaction and
   command fields read from a Bundle. */
package com.kwai.opensdk.sdk.model;

import android.os.Bundle;

import com.kwai.opensdk.sdk.util.BundleUtils;

public abstract class BaseRequest {
    public String transaction;
    public String command;
    public Bundle extras = new Bundle();

    public void fromBundle(Bundle bundle) {
        transaction = BundleUtils.getStringExtra(bundle, "kwai_request_transaction");
        command = BundleUtils.getStringExtra(bundle, "kwai_command");
        if (bundle != null) extras = new Bundle(bundle);
    }

    public void toBundle(Bundle bundle) {
        bundle.putAll(extras);
        bundle.putString("kwai_request_transaction", transaction);
        bundle.putString("kwai_command", command);
    }

    public abstract boolean isEnabled();
}
