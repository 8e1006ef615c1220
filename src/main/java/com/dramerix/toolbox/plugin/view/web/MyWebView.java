/*
 * Hosts a WebView configured for JavaScript, zoom, file access, DOM storage and caching, and
 * exposes its events to two optional listeners. MyWebChromeClient and MyWebViewClient hold a
 * back-reference to this view and forward WebView callbacks into the matching public methods here.
 * Titles are remembered and passed to the MyWebListener. Every loaded resource and intercepted
 * request is reported to the MySniffer together with the latest title.
 */
package com.dramerix.toolbox.plugin.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lormevo.android.easyui.UIConf;
import com.lormevo.android.easyui.widget.MyLayout;
import com.lormevo.android.easyui.widget.MyView;

/**
 * 浏览器
 */

public class MyWebView extends MyView {

    private MyWebCore webCore;

    private MyWebChromeClient myWebChromeClient;
    private MyWebViewClient myWebViewClient;

    /**
     * Most recent page title; it is null until the first onReceivedTitle, so early sniffer reports
     * may carry null.
     */
    private String title;

    public MyWebView(Context context) {
        super(context);
    }

    /**
     * These delegate straight to webCore, so they need initPage to have run.
     */
    public boolean canGoBack() {
        return webCore.canGoBack();
    }

    public void goBack() {
        webCore.goBack();
    }

    @Override
    public void initPage(Context context) {
        webCore = new MyWebCore(context);
        initWebCore(context);
        webCore.setLayoutParams(new MyLayout(UIConf.MATCH_PARENT, UIConf.MATCH_PARENT).get());
        addView(webCore);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebCore(Context context) {
        myWebChromeClient = new MyWebChromeClient();
        myWebViewClient = new MyWebViewClient();
        WebSettings settings = webCore.getSettings();
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setDatabasePath(context.getFilesDir().getAbsolutePath() + "cache/");
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // The back-references are set before the clients are attached, so no callback can reach a
        // client while its myWebView is still null.
        myWebChromeClient.myWebView = this;
        myWebViewClient.myWebView = this;
        webCore.setWebChromeClient(myWebChromeClient);
        webCore.setWebViewClient(myWebViewClient);
    }

    /**
     * A URL may reach the sniffer twice, once from here and once from shouldInterceptRequest.
     */
    public void onLoadResource(WebView view, String url) {
        if (mySniffer != null) {
            mySniffer.onSniffer(title, url);
        }
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }


    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * The title is stored before the listener is notified, so any sniffer report that follows
     * carries the new title.
     */
    public void onReceivedTitle(WebView view, String title) {
        this.title = title;
        if (listener != null)
            listener.onReceivedTitle(title);
    }

    public void openURL(String url) {
        webCore.loadUrl(url);
    }

    private MyWebListener listener;
    private MySniffer mySniffer;

    public void setSniffer(MySniffer sniffer) {
        this.mySniffer = sniffer;
    }

    public void setWebListener(MyWebListener listener) {
        this.listener = listener;
    }


    /**
     * WebView calls shouldInterceptRequest on a background thread, so the sniffer runs off the UI
     * thread here.
     */
    public void shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (mySniffer != null) {
            mySniffer.onSniffer(title, request);
        }
    }

    public void shouldInterceptRequest(WebView view, String url) {
        if (mySniffer != null) {
            mySniffer.onSniffer(title, url);
        }
    }

}
