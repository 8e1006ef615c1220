/*
 * Wraps a single login key; create sets it on a new instance with no checks.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class OneKeyLoginRequest {

    public String loginKey;

    public static OneKeyLoginRequest create(String loginKey) {
        OneKeyLoginRequest request = new OneKeyLoginRequest();
        request.loginKey = loginKey;
        return request;
    }


}
