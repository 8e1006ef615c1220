/*
 * Connects a WebView's file-upload request to the system content picker and hands the picked file
 * back to the page. A subclass's WebChromeClient passes its ValueCallback to
 * mShowFileChooserListener, which stores it in mFilePathCallback and opens an ACTION_GET_CONTENT
 * chooser filtered by the static UPLOAD_TYPE. onActivityResult later answers that stored callback
 * and clears it. It answers with null on cancel, empty data or a type mismatch. When the type is
 * image-only or video-only, the picked file's path is checked and a file of the wrong kind is
 * rejected with a toast.
 */
package com.elbetra.assistants.ui.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.blankj.utilcode.util.UriUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;

public class WebBaseActivity extends BaseActivity {

    public final static String SELECT_IMAGE = "image/*";
    public final static String SELECT_VIDEO = "video/*";
    public final static String SELECT_ALL = "*/*";
    /**
     * Static, so it is shared by every instance; WebViewActivity.start overwrites it before
     * launching, and the value from the most recent start is what both the picker filter and the
     * result check use.
     */
    public static String UPLOAD_TYPE = "";
    private final static int FILE_CHOOSER_RESULT_CODE = 1234;
    /**
     * Held from the chooser request until onActivityResult answers it; null means no request is
     * waiting.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Keeps the WebView's callback before launching, since the answer only arrives later in
     * onActivityResult under FILE_CHOOSER_RESULT_CODE.
     */
    protected final WebViewUtils.OnShowFileChooserListener mShowFileChooserListener = valueCallback -> {
        mFilePathCallback = valueCallback;
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(UPLOAD_TYPE);
            startActivityForResult(Intent.createChooser(i, "File Chooser"),
                    FILE_CHOOSER_RESULT_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so a cancelled result from any request also answers a
        // waiting upload with null and clears it.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = null;
            return;
        }
        if (FILE_CHOOSER_RESULT_CODE == requestCode) {
            // A result with no Uri counts as no selection and closes the page's request with null.
            if (data == null || data.getData() == null) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
                return;
            }
            if (mFilePathCallback == null) {
                return;
            }
            Uri uri = data.getData();
            // When the Uri cannot be turned into a File, the result is passed on unchecked, so the
            // image/video filter only applies to Uris that map to a local path.
            File file = UriUtils.uri2File(uri);
            if (file == null) {
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                return;
            }
            String path = file.getPath();
            boolean isVideo = FileConfig.isVideo(path);
            LogUtils.e("isVideo " + isVideo +" "+UPLOAD_TYPE);
            // Only the image-only and video-only types are checked; SELECT_ALL and any other value
            // fall through and accept the file. For example, with SELECT_IMAGE and a path
            // FileConfig reports as video, the page receives null.
            switch (UPLOAD_TYPE) {
                case SELECT_IMAGE:
                    if (isVideo) {
                        ToastUtils.show(mAct, "当前不支持视频文件");
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                        return;
                    }
                    break;
                case SELECT_VIDEO:
                    if (!isVideo) {
                        ToastUtils.show(mAct, "当前只支持视频文件");
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                        return;
                    }
                    break;
            }
            if (mFilePathCallback != null) {
                // parseResult turns the result Intent into the Uri array the WebView expects.
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                LogUtils.e("onActivityResult onReceiveValue ok");
            }
            mFilePathCallback = null;
        }
    }
}
