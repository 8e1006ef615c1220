/*
 * Shows the live-push help web page inside a frame layout. Each constructor ends in the
 * three-argument one, which inflates the layout, wires its WebView, progress bar and error layout
 * into a new WebViewHelper, and loads the page for the fixed id "1000". No field keeps any of
 * these objects.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.bean.LiveTelecastItemBean;
import com.elbetra.assistants.ui.webview.WebViewHelper;
import com.tencent.smtt.sdk.WebView;
import com.dramerix.elbetra.assistant.R;

public class DouyinLiveView extends FrameLayout {

    public DouyinLiveView(@NonNull Context context) {
        this(context, null);
    }

    public DouyinLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DouyinLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {
        // With attachToRoot true, the layout is added as a child of this frame and inflate returns
        // this view, so the lookups below search inside it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_douyin_live_telecast, this, true);
        WebView webView = contentView.findViewById(R.id.web_view);
        LinearLayout errorView = contentView.findViewById(R.id.errorLayout);
        ProgressBar progressBar = contentView.findViewById(R.id.progressBar);
        WebViewHelper webViewHelper = new WebViewHelper();
        webViewHelper.setup(getContext(), webView, null, progressBar, errorView, false);
        String url = LiveTelecastItemBean.getLivePushHelperUrl("1000");
        webViewHelper.loadUrl(getContext(), url);
    }

}
