/*
 * Wraps Android logging: info output and HTTP request dumps appear only after init(true), while
 * errors are always logged. logRequest prints the request URL, request body and response body,
 * each in its own try block, so a failure in one still lets the later parts print.
 */
package com.elbetra.assistants.utils;

import android.util.Log;

import com.elbetra.assistants.model.network.server.ApiServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class LogUtils {

    private static final String DEFAULT_TAG = "lmApp";
    /**
     * Stays false until init is called, so info logs and request dumps are silent by default.
     */
    private static boolean isDebug = false;

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Appends the letter e to the tag, so the default tag logs as "lmAppe".
        Log.e(tag + 'e', msg);
    }

    /**
     * 打印请求参数
     */
    public static void logRequest(Request request, Response response) {
        if (!isDebug) {
            return;
        }
        String tag = ApiServer.class.getSimpleName();
        try {
            String url = request.url().url().toString();
            // This return exits the whole method, so neither body is logged for these URLs.
            if (url.contains("privilege/permission")) {
                return;
            }
            i(tag, "request url -> " + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                i(tag, "request_body -> " + buffer.readUtf8());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE makes okio read the whole response into its buffer.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // Reading from a clone leaves the buffered bytes in place, so the caller can still
            // read the response body afterwards.
            String body = buffer.clone().readString(StandardCharsets.UTF_8);
            i(tag, "response_body -> " + body);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void init(boolean isDebug) {
        LogUtils.isDebug = isDebug;
    }
}
