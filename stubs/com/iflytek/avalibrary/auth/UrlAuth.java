/* Stand-in for the iFlytek avatar SDK URL signing (com.iflytek.avalibrary.auth.UrlAuth): adds host, date and an
   HMAC-SHA256 authorization of "host date request-line" made with the given key and secret; the URL is unchanged when
   it can't be parsed or no key is given. */
package com.iflytek.avalibrary.auth;

import android.util.Base64;

import java.net.URI;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UrlAuth {
    public static String buildUrl(String url, String apiKey, String apiSecret, String method) {
        if (url == null || url.isEmpty() || apiKey == null || apiSecret == null) return url;
        try {
            URI uri = URI.create(url);
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            String requestLine = (method == null || method.isEmpty() ? "GET" : method) + " " + (uri.getPath().isEmpty() ? "/" : uri.getPath()) + " HTTP/1.1";
            String origin = "host: " + uri.getHost() + "\ndate: " + date + "\n" + requestLine;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiSecret.getBytes("UTF-8"), "HmacSHA256"));
            String signature = Base64.encodeToString(mac.doFinal(origin.getBytes("UTF-8")), Base64.NO_WRAP);
            String authorization = String.format("api_key=\"%s\", algorithm=\"hmac-sha256\", headers=\"host date request-line\", signature=\"%s\"", apiKey, signature);
            String auth = Base64.encodeToString(authorization.getBytes("UTF-8"), Base64.NO_WRAP);
            return url + (url.contains("?") ? "&" : "?") + "authorization=" + URLEncoder.encode(auth, "UTF-8")
                    + "&date=" + URLEncoder.encode(date, "UTF-8") + "&host=" + URLEncoder.encode(uri.getHost(), "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }
}
