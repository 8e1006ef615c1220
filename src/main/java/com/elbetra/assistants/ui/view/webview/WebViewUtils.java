package com.elbetra.assistants.ui.view.webview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView settings the app's web pages need (JavaScript, DOM storage, files, wide
 * viewport); the screens set their own clients afterwards.
 */
public class WebViewUtils {

    /** A page asked to pick files; the callback takes the chosen URIs (or null). */
    public interface OnShowFileChooserListener {
        void onShowFileChooser(ValueCallback<Uri[]> valueCallback);
    }

    /** cache = false loads every page from the network. */
    public void initWebView(Context context, WebView webView, boolean cache) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(cache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }
}
