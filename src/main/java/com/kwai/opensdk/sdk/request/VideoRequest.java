/*
 * Fills the request from the given Bundle through fromBundle and always reports itself enabled.
 */
package com.kwai.opensdk.sdk.request;

import android.os.Bundle;

import com.kwai.opensdk.sdk.model.BaseRequest;

public class VideoRequest extends BaseRequest {

    public VideoRequest(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
