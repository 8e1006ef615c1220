/*
 * Builds an OkHttp client with 15-second connect, read and write timeouts, an added
 * DynamicConnectTimeoutInterceptor, the platform's default hostname check and a TLS socket factory
 * backed by the system's default X509 trust manager from getDefaultTrustManager. If the TLS setup
 * throws, the error is logged and the client is still built with OkHttp's own default TLS
 * settings.
 */
package com.iflytek.xrtcsdk.basic.util;


import com.iflytek.xrtcsdk.basic.log.IXLog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * https请求工具类
 */
public class IXHttpsUtils {
    public static final String TAG = "IXHttpsUtils";

    /**
     * Milliseconds, used for all three timeouts.
     */
    public static final int TIME_OUT = 15 * 1000;

    /**
     * 使用系统默认证书及域名验证，兼容https
     * @return httpsClient
     */
    public static OkHttpClient getHttpsClientIgnoreSSL() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS);

        DynamicConnectTimeoutInterceptor dynamicConnectTimeoutInterceptor
                = new DynamicConnectTimeoutInterceptor();

        // Added as an application interceptor, so it sees each call once, ahead of OkHttp's
        // connection handling.
        builder.addInterceptor(dynamicConnectTimeoutInterceptor);
        //设置domain校验器
        builder.hostnameVerifier(new HostnameVerifier() {
            public boolean verify(String s, SSLSession sslSession) {
                // Delegates to HttpsURLConnection's default verifier, so hostnames are checked as
                // for plain platform HTTPS.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        try {
            //设置证书校验器
            final X509TrustManager trustManager = getDefaultTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            //创建并设置sslSocketFactory
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            IXLog.e(TAG, "getHttpsClientIgnoreSSL: ", e);
        }

        return builder.build();
    }

    private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system default trust store. The first
        // X509TrustManager found is returned, and if there is none a GeneralSecurityException is
        // thrown.
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new GeneralSecurityException("No default X509TrustManager");
    }
}
