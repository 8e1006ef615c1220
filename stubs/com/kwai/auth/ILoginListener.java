/* Stand-in for the Kwai auth SDK (com.kwai.auth.ILoginListener): results of a Kuaishou sign-in request. */
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String state, int errCode, String errMsg);

    void onCancel();
}
