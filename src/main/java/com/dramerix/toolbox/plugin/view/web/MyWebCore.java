/*
 * Plain WebView subclass that MyWebView creates, configures and hosts.
 */
package com.dramerix.toolbox.plugin.view.web;

import android.content.Context;
import android.webkit.WebView;

public class MyWebCore extends WebView {

    public MyWebCore(Context context) {
        super(context);
    }
}
