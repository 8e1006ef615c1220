/*
 * Forwards WebView navigation and resource events to the owning MyWebView after the default
 * WebViewClient behaviour has run, and decides which link clicks load in place. myWebView must be
 * set before this client is attached, since every forwarding override dereferences it.
 */
package com.dramerix.toolbox.plugin.view.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    MyWebView myWebView;

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        myWebView.onLoadResource(view,url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        myWebView.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        myWebView.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        myWebView.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The default response is returned unchanged, so the forward to myWebView only observes
        // the request and the WebView loads it normally.
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        myWebView.shouldInterceptRequest(view, request);
        return response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        myWebView.shouldInterceptRequest(view, url);
        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https links load in this same view; any other scheme is consumed without
        // loading, because both branches return true.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        } else {
            return true;
        }
    }
}
