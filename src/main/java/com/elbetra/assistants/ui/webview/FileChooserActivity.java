/*
 * Connects a web page's file-input request to the system content picker and returns the picked
 * URIs to the page's callback. attachTo registers this activity's listener with a WebViewHelper.
 * When the helper reports a chooser request, openFileChooser stores the callback and launches an
 * ACTION_GET_CONTENT chooser with request code 1234. onActivityResult then completes the stored
 * callback, with parsed URIs or with null, and clears it.
 */
package com.elbetra.assistants.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;

import com.blankj.utilcode.util.ToastUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;

public class FileChooserActivity extends BaseActivity {

  /**
   * Holds at most one pending callback. Each path that answers it also nulls it, so the same
   * callback is not answered twice.
   */
  private ValueCallback<Uri[]> filePathCallback;
  private final WebViewHelper.FileChooserListener fileChooserListener = new WebViewHelper.FileChooserListener() {
    @Override
    public void onFileChooser(ValueCallback<Uri[]> valueCallback) {
      openFileChooser(valueCallback);
    }
  };

  private void openFileChooser(ValueCallback valueCallback) {
    // A request that is still pending is answered with null before it is replaced, so that page is
    // not left waiting.
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(null);
      filePathCallback = null;
    }
    filePathCallback = valueCallback;
    try {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1234);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void attachTo(WebViewHelper helper) {
    helper.setFileChooserListener(fileChooserListener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancel is checked before the request code, so a cancelled result from any request also
    // answers the pending callback with null.
    if (Activity.RESULT_CANCELED == resultCode) {
      if (filePathCallback != null) {
        filePathCallback.onReceiveValue(null);
        filePathCallback = null;
      }
      return;
    }


    if (1234 == requestCode) {

      if (data == null) {
        if (filePathCallback != null) {
          filePathCallback.onReceiveValue(null);
          filePathCallback = null;
        }
        return;
      }

      if (filePathCallback != null) {
        // parseResult turns the result intent into a URI array. Below Lollipop, null is delivered
        // and a short toast is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else {
          filePathCallback.onReceiveValue(null);
          ToastUtils.showShort("当前手机系统不支持此功能");
        }
      }
      // Cleared even when no callback was pending, so the next chooser request starts with no
      // leftover state.
      filePathCallback = null;
    }
  }
}
