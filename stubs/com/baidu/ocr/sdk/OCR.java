/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR): a cloud recognition service under a licence, not rebuilt.
 * The licence is not checked here and never passes: initAccessToken and every recognition report an error
 * to their listener on the main thread. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    /** The SDK's code for "no access token" (not initialised with a valid licence). */
    public static final int ACCESS_TOKEN_DATA_ERROR = 110;

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        fail(listener, "OCR licence " + licenseFile + " was not accepted: the OCR service is not available");
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        fail(listener, "no access token: the OCR service is not available");
    }

    private static void fail(final OnResultListener<?> listener, final String message) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(ACCESS_TOKEN_DATA_ERROR, message)));
        }
    }
}
