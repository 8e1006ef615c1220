/*
 * Callback that receives the current page title with each observed request or URL.
 */
package com.dramerix.toolbox.plugin.view.web;

import android.webkit.WebResourceRequest;

public interface MySniffer {
    void onSniffer(String title,WebResourceRequest url);

    void onSniffer(String title,String url);
}
