/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.AccessToken): the token an OCR licence grants. */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
