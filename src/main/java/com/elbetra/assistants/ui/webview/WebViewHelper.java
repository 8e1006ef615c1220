/*
 * Configures a WebView and drives the nearby progress bar, title and error views from page events.
 * setup must run before loadUrl, because it stores the views, applies the settings and installs
 * the page and chrome clients whose callbacks use those stored views. loadUrl shows either the
 * WebView or the error layout, depending on whether a network is available. File-input requests go
 * to whatever FileChooserListener is set, and downloads are handed to an external ACTION_VIEW
 * activity.
 */
package com.elbetra.assistants.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbetra.assistants.utils.NetworkUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewHelper {

  /**
   * The last URL passed to loadUrl, stored even when it turns out invalid and is not loaded.
   */
  public String url = "";
  private WebView webView;
  private ProgressBar progressBar;
  private TextView titleView;
  private LinearLayout errorLayout;

  public void setup(Context context, WebView webView, TextView titleView, ProgressBar progressBar, LinearLayout errorLayout, boolean cache) {
    this.errorLayout = errorLayout;
    errorLayout.setVisibility(View.GONE);
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;

    webView.setBackgroundColor(Color.TRANSPARENT);
    this.webView.setDownloadListener(new ExternalDownloadListener(context));
    this.webView.setInitialScale(1);

    WebSettings webSettings = this.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setSupportZoom(true);
    webSettings.setDefaultTextEncodingName("UTF-8");
    webSettings.setAppCacheEnabled(true);
    // 60 MB: 1024 * 1024 * 60 = 62,914,560 bytes.
    webSettings.setAppCacheMaxSize(1024 * 1024 * 60);
    // With cache false, every load skips the cache; with true, the default cache policy applies.
    webSettings.setCacheMode(cache? WebSettings.LOAD_DEFAULT: WebSettings.LOAD_NO_CACHE);
    webView.setWebChromeClient(chromeClient);
    webView.setWebViewClient(pageClient);
  }

  /**
   * Depends on setup having run, because it uses webView and errorLayout.
   */
  public void loadUrl(Context context, String url) {
    this.url = url;
    if (NetworkUtil.isNetworkAvailable(context)) {
      // An invalid URL is skipped, but the WebView is still made visible and keeps whatever it
      // showed before.
      if (URLUtil.isValidUrl(this.url)) {
        webView.loadUrl(this.url);
      }
      errorLayout.setVisibility(View.GONE);
      webView.setVisibility(View.VISIBLE);
    } else {
      errorLayout.setVisibility(View.VISIBLE);
      webView.setVisibility(View.GONE);
    }
  }


  private final WebViewClient pageClient = new WebViewClient() {
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      // The bar shows on each page start and hides at finish, or earlier once progress passes 85.
      progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
      progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

      return super.shouldOverrideUrlLoading(webView, url);
    }
  };

  private final WebChromeClient chromeClient = new WebChromeClient() {

    @Override
    public void onProgressChanged(WebView webView, int i) {
      if (progressBar != null) {
        progressBar.setProgress(i);
        // Progress runs from 0 to 100, and the bar hides early once it is above 85. For example,
        // 86 hides it while 85 keeps it shown.
        if (i > 85 && progressBar.getVisibility() == View.VISIBLE) {
          progressBar.setVisibility(View.GONE);
        }
      }
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
      // Confirms each alert at once. Returning true suppresses the default dialog, so the script
      // continues without user input.
      jsResult.confirm();
      return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
      super.onReceivedTitle(webView, s);
      if (titleView != null) {
        String title = titleView.getText().toString();
        // Only an empty title is filled. A title set before loading is kept, and once the first
        // page title is written, later titles do not replace it.
        if ((title == null || "".equals(title)) && s != null && !"".equals(s)) {
          titleView.setText(s);
        }
      }
    }


    /**
     * 文件选择控件
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
      // Returning true means this code takes charge of answering valueCallback, and that is left
      // to the listener when one is set.
      super.onShowFileChooser(webView, valueCallback, fileChooserParams);
      if (fileChooserListener != null) {
        fileChooserListener.onFileChooser(valueCallback);
      }
      return true;
    }
  };


  private static class ExternalDownloadListener implements DownloadListener {
    private Context context;

    public ExternalDownloadListener(Context context) {
      this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String s1, String s2, String s3, long l) {

      // Any failure to start a matching activity is swallowed, and the download is then ignored.
      try {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.context.startActivity(intent);
      } catch (Exception e) {

      }
    }
  }


  /**
   * Read only when a chooser request arrives, so setting it after setup still takes effect.
   */
  private FileChooserListener fileChooserListener;

  public void setFileChooserListener(FileChooserListener fileChooserListener) {
    this.fileChooserListener = fileChooserListener;
  }

  public interface FileChooserListener {
    void onFileChooser(ValueCallback<Uri[]> valueCallback);
  }

}
