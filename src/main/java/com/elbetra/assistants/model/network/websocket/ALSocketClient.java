/*
 * Wraps a Java-WebSocket client so that its open, close and error events go to the
 * SocketClientManager singleton, and each text message goes to that manager's registered callback.
 * The nested trust manager passes every certificate check to the platform's default X509 trust
 * manager. SocketClientManager installs it for wss URLs.
 */
package com.elbetra.assistants.model.network.websocket;

import android.text.TextUtils;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;

import java.net.URI;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ALSocketClient extends WebSocketClient {

    public ALSocketClient(URI server) {
        super(server);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.i("ALSocketClient onClose:" + reason + "remote:" + remote);
        SocketClientManager.getInstance().onClose(code, reason, remote);
    }

    @Override
    public void onError(Exception e) {
        LogUtils.i("ALSocketClient onError:" + e.toString());
        SocketClientManager.getInstance().onError(e);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.i("ALSocketClient onOpen");
        SocketClientManager.getInstance().onOpen();
    }

    @Override
    public void onMessage(String message) {
        // A null message is only logged and dropped, so the callback never sees null.
        if (message == null) {
            LogUtils.i("ALSocketClient onMessage  == null");
            return;
        }
        if (SocketClientManager.getInstance().callBack != null) {
            // Messages that are empty or 5 characters or shorter are dropped silently; for example
            // a 4-character frame like "pong" never reaches the callback.
            if (!TextUtils.isEmpty(message) && message.length() > 5) {
                System.out.println("WS_BABY_ALSocketClient onMessage=====  " + message);
                SocketClientManager.getInstance().callBack.onMessage(message);
            }
        } else {
            // With no callback registered, the message is lost and only a toast is shown, so a
            // callback must be set before any traffic arrives.
            ToastUtils.show(MyApp.getContext(),"game callback == null");
        }
    }

    /**
     * 委托系统默认信任库校验证书
     */
    public static class TrustManagerTest implements X509TrustManager {

        /**
         * Looked up once per trust manager instance; it stays null if the platform lookup failed,
         * and every check below then rejects.
         */
        private final X509TrustManager defaultTrustManager = getDefaultTrustManager();

        private static X509TrustManager getDefaultTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore makes the factory use the system's default
                // trust store.
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when the factory has no X509TrustManager or threw, which leaves the delegate
            // null.
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (defaultTrustManager == null) {
                throw new CertificateException("No default trust manager");
            }
            defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (defaultTrustManager == null) {
                throw new CertificateException("No default trust manager");
            }
            defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            if (defaultTrustManager == null) {
                // Without a delegate, no issuers are advertised, which matches the check methods
                // rejecting every chain.
                return new X509Certificate[0];
            }
            return defaultTrustManager.getAcceptedIssuers();
        }
    }
}
