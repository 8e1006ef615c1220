package com.iflytek.xrtcsdk.basic.util;

import android.annotation.SuppressLint;

import com.iflytek.xrtcsdk.basic.log.IXLog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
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

        builder.addInterceptor(dynamicConnectTimeoutInterceptor);
        //设置domain校验器
        builder.hostnameVerifier(new HostnameVerifier() {
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        //设置证书校验器
        final TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }

                    @SuppressLint("TrustAllX509TrustManager")
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                    }

                    @SuppressLint("TrustAllX509TrustManager")
                    public void checkServerTrusted(X509Certificate[] certs, String authType)
                            throws CertificateException {
                        getDefaultTrustManager().checkServerTrusted(certs, authType);
                    }
                }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            //创建并设置sslSocketFactory
            builder.sslSocketFactory(
                    sslContext.getSocketFactory(),(X509TrustManager)trustManagers[0]);
        } catch (Exception e) {
            IXLog.e(TAG, "getHttpsClientIgnoreSSL: ", e);
        }

        return builder.build();
    }

    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
