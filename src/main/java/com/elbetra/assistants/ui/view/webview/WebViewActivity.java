/*
 * Shows a web page inside the app and lets its script drive native navigation. The start overloads
 * set the static isShowTitle and UPLOAD_TYPE, then launch with url and title extras. onCreate
 * reads those extras, lets WebViewUtils set up safeWebView, installs the chrome and view clients,
 * registers NativeAndJsInterface as "ws_baby_android" and loads the url. The chrome client moves
 * fullscreen video into fullView, copies page titles to the title bar and routes uploads to the
 * inherited file chooser listener. The back key and the title's left button share one path: leave
 * fullscreen video first, then step back in WebView history, otherwise defer to BaseActivity.
 */
package com.elbetra.assistants.ui.view.webview;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.HotMaterialTextBean;
import com.elbetra.assistants.model.bean.StudyWebJumpBean;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityWebviewBinding;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends WebBaseActivity implements View.OnClickListener {

    /**
     * Static because start sets it before the Activity exists and onCreate reads it, so each start
     * call decides it for the next page opened.
     */
    private static boolean isShowTitle = true;
    /**
     * Read by onTitleLeftClick; when true, back skips the WebView history.
     */
    private boolean isLoadErr;
    private ActivityWebviewBinding bind;
    /**
     * Kept from onShowCustomView so exitVideoFull can tell the WebView the fullscreen view is
     * gone.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private String url = "";
    private String title = "";

    public static void start(Context context, String url) {
        start(context, "", url);
    }

    public static void start(Context context, String title, String url) {
        // Defaults the upload type to SELECT_ALL, so pages opened this way accept any file.
        start(context, title, url, SELECT_ALL);
    }

    public static void start(Context context, String title, String url, String uploadType) {
        // A null context or url launches nothing, and the shared statics are left unchanged too.
        if (context == null || url == null) return;
        // Any url containing "head=1" hides the title bar: ".../page?head=1" gives false, while
        // the same url without it gives true.
        isShowTitle = !url.contains("head=1");
        UPLOAD_TYPE = uploadType;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // An Application context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an Activity from it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        try {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This title shows until onReceivedTitle replaces it with the page's own title.
        bind.commTitleView.setTitle(title);
        bind.commTitleView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        LogUtils.e("WebViewActivity url " + url + " , " + isShowTitle + "  , ");
        /*设置webView*/
        WebViewUtils webViewUtil = new WebViewUtils();
        webViewUtil.initWebView(this, bind.safeWebView, false);
        initSetWebChromeClient();
        setWebViewClient();
        bind.safeWebView.addJavascriptInterface(new NativeAndJsInterface(), "ws_baby_android");
        // Loaded last so the clients and the script interface are in place for the first page.
        bind.safeWebView.loadUrl(url);
    }

    /**
     * Restores the white status bar used for normal pages, empties fullView and then releases the
     * WebView's fullscreen view through the stored callback.
     */
    private void exitVideoFull() {
        initStatusBarForDarkFont(Color.WHITE, true);
        bind.fullView.setVisibility(View.GONE);
        bind.fullView.removeAllViews();
        if (mCustomViewCallback != null)
            mCustomViewCallback.onCustomViewHidden();
    }

    // 方便js回调原生使用
    class NativeAndJsInterface {
        @JavascriptInterface
        public void jumpNewPage(String pageJson) {
            // Opens a nested WebViewActivity through the two-argument start, which also resets
            // UPLOAD_TYPE to SELECT_ALL and recomputes isShowTitle for the new url.
            start(mAct, StudyWebJumpBean.getRealUrl(pageJson));
        }

        @JavascriptInterface
        public void closePage(String s) {
            finish();
        }

        @JavascriptInterface
        public void openInviteSharePage() {
            HomeModel.toPage(mAct, AppPageBean.createPage("open_invite_share_page"));
        }

        @JavascriptInterface
        public void openMyTeamsPage() {
            HomeModel.toPage(mAct, AppPageBean.createPage("open_my_teams_page"));
        }

        @JavascriptInterface
        public void openMemberCenterPage() {
            HomeModel.toPage(mAct, AppPageBean.createPage("member_center"));
        }

        @JavascriptInterface
        public void openPage(String s) {
            // The string from the page is used directly as the page name passed to HomeModel.
            HomeModel.toPage(mAct, AppPageBean.createPage(s));
        }

        @JavascriptInterface
        public void goAppLogin() {
            LoginActivity.start(WebViewActivity.this);
        }

        @JavascriptInterface
        public void closeWebView() {
            finish();
        }

        // Page script calls these on the JavaBridge thread; the WebView and views are used on
        // the UI thread.
        @JavascriptInterface
        public void backUp() {
            runOnUiThread(() -> onTitleLeftClick());
        }

        @JavascriptInterface
        public void back() {
            runOnUiThread(() -> onTitleLeftClick());
        }

        @JavascriptInterface
        public void reload() {
            runOnUiThread(() -> bind.safeWebView.loadUrl(url));
        }
        @JavascriptInterface
        public void setMaterialText(String text) {
            // Delivers the text to EventBus subscribers before closing this page.
            EventBus.getDefault().post(new HotMaterialTextBean(text));
            finish();
        }
    }

    private void setWebViewClient() {
        // Shows a loading dialog for each page start and dismisses it when the page finishes.
        bind.safeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingDialog("加载中...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("shouldOverrideUrlLoading2 : " + url);
                // When HomeModel handles the url, returning true keeps it out of the WebView;
                // otherwise the default handling loads it in place.
                boolean isHandled = HomeModel.openThirdApp(mAct, url);
                if (isHandled) return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only logs the error code and description; the page and isLoadErr are left as
                // they are.
                super.onReceivedError(view, request, error);
                LogUtils.e("onReceivedError " + error.getErrorCode() + " , " + error.getDescription());
                error.getErrorCode();
            }
        });
    }

    private void initSetWebChromeClient() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The status bar turns black and the video view is placed in fullView, whose child
                // count onTitleLeftClick checks to know fullscreen is active.
                mCustomViewCallback = callback;
                initStatusBarForDarkFont(Color.BLACK, true);
                bind.fullView.setVisibility(View.VISIBLE);
                bind.fullView.addView(view);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitVideoFull();
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                LogUtils.i("onReceivedTitle : " + pageTitle);
                if (!TextUtils.isEmpty(pageTitle)) {
                    // Titles beginning with "http" are skipped, so a url reported as the title
                    // does not replace the current text; empty titles are ignored too.
                    if (pageTitle.startsWith("http")) return;
                    bind.commTitleView.setTitle(pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app takes over and will answer
                // filePathCallback, which WebBaseActivity does in onActivityResult.
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                mShowFileChooserListener.onShowFileChooser(filePathCallback);
                return true;
            }
        };
        bind.safeWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only navBack is handled; clicks on other views do nothing.
        if (id == R.id.navBack) {
            finish();
        }
    }

    @Override
    public void onTitleLeftClick() {
        // A child in fullView means fullscreen video is up, so back first leaves it and does
        // nothing else.
        if (bind.fullView.getChildCount() > 0) {
            exitVideoFull();
            return;
        }
        // After a load error or with no history, BaseActivity decides what back does; otherwise
        // the WebView goes to its previous page.
        if (isLoadErr || !bind.safeWebView.canGoBack())
            super.onTitleLeftClick();
        else bind.safeWebView.goBack();// goBack()表示返回WebView的上一页面
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the title's back button and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleLeftClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
