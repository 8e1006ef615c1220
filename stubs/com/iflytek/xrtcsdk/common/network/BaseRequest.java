/* Stand-in for the iFlytek XRTC SDK HTTP helper (com.iflytek.xrtcsdk.common.network.BaseRequest): a GET with query
   params on a worker thread; the body goes to onSuccess, any failure to onError(-1, message). */
package com.iflytek.xrtcsdk.common.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class BaseRequest {
    public void sendGetRequest(String url, Map<String, String> params, RequestListener listener) {
        new Thread(() -> {
            try {
                StringBuilder full = new StringBuilder(url);
                char sep = url.contains("?") ? '&' : '?';
                for (Map.Entry<String, String> e : params.entrySet()) {
                    full.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                    sep = '&';
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(full.toString()).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                int code = conn.getResponseCode();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                if (code < 400) listener.onSuccess(out.toString("UTF-8"), String.valueOf(code));
                else listener.onError(code, out.toString("UTF-8"));
            } catch (Exception e) {
                listener.onError(-1, String.valueOf(e.getMessage()));
            }
        }, "IXRequest").start();
    }
}
