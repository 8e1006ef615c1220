/*
 * Passes progress and title updates from the WebView, after the default handling, to the MyWebView
 * held in myWebView, which must be set before the client is attached.
 */
package com.dramerix.toolbox.plugin.view.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    MyWebView myWebView;
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        myWebView.onProgressChanged(view,newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        myWebView.onReceivedTitle(view,title);
    }
}
