package com.elbetra.assistants.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.elbetra.assistants.model.listeners.ICallBack;
import com.dramerix.toolbox.plugin.util.ShareFileUtil;

import java.io.File;

/**
 * Shares a local file (a material zip, an image) straight to a WeChat share screen.
 */
public class ShareModel {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * Sends the file at path to WeChat's activity className (ShareImgUI is the chat picker).
     * callBack (may be null) gets the path once WeChat was opened, or an error when the file is
     * missing or WeChat can't take it.
     */
    public static void shareWxLocalFile(Activity activity, String path, String className, ICallBack<String> callBack) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            if (callBack != null) callBack.onErr(-1, "分享文件不存在");
            return;
        }
        Uri uri = ShareFileUtil.getFileUri(activity, "*/*", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WX_PACKAGE, className));
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            if (callBack != null) callBack.onOk(path);
        } catch (Exception e) {
            if (callBack != null) callBack.onErr(-1, "请先安装微信");
        }
    }
}
