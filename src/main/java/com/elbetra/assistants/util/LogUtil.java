/*
 * Writes debug-only messages to Logcat, either under the fixed tag lmApp or under a tag the caller
 * gives, and dumps an OkHttp request and response as a series of info lines. The single-argument
 * methods log their argument as the message, not as a tag.
 */
package com.elbetra.assistants.util;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Logging is a no-op unless AppUtils.isAppDebug() returns true. Every method checks it before doing any work.
 */
public class LogUtil {

    public static void logError(String tag) {
        if (AppUtils.isAppDebug()) {
            Log.e("lmApp", tag);
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (AppUtils.isAppDebug()) {
            Log.e(tag, message);
        }
    }

    public static void logInfo(String tag) {
        if (AppUtils.isAppDebug()) {
            Log.i("lmApp", tag);
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        if (AppUtils.isAppDebug()) {
            Log.i(tag, message);
        }
    }

    /**
     * Logs the request line, each header, the request body and the response body with BS_
     * prefixes. Each part has its own try block, so a failure in one part still lets the later
     * parts log.
     */
    public static void logHttpExchange(Request request, Response response) {
        if (!AppUtils.isAppDebug()) {
            return;
        }
        logInfo("BS_REQUEST_BASE#" + request.toString());
        try {
            Headers headerset = request.headers();
            if (headerset != null && headerset.size() > 0) {
                for (int i = 0; i < headerset.size(); i++) {
                    String key = headerset.name(i);
                    // request.header(key) returns the last value for that name, so a repeated
                    // header name logs that same value once for each occurrence.
                    logInfo("BS_REQUEST_HEARD#" + key + ":" + request.header(key));
                }
            }
        } catch (Exception e) {

        }
        try {
            Request requestCopy = request;
            if (null != requestCopy.body()) {
                Buffer bufferRequestHTTPNetBEan = new Buffer();
                requestCopy.body().writeTo(bufferRequestHTTPNetBEan);
                logInfo("BS_REQUEST_BODY#" + bufferRequestHTTPNetBEan.readUtf8());
            }
        } catch (IOException e1) {

        }

        try {
            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone leaves
            // the buffered bytes in place for whatever consumes the response afterwards.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.forName("UTF-8");
            String resultstr = buffer.clone().readString(UTF8);
            logInfo("BS_RESPONSE_BODY#" + resultstr);
        } catch (Exception e) {
        }


    }
}
