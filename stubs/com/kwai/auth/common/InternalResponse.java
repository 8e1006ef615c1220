/* Stand-in for the Kwai auth SDK (com.kwai.auth.common.InternalResponse): a sign-in answer with its auth code. */
package com.kwai.auth.common;

public class InternalResponse {
    private final String code;
    private final String state;

    public InternalResponse(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
