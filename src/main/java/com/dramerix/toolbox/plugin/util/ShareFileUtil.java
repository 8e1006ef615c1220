package com.dramerix.toolbox.plugin.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for sharing files with other apps, through the app's picker FileProvider.
 */
public class ShareFileUtil {

    /**
     * Falls back to a file:// URI when the provider does not cover the file.
     */
    public static Uri getFileUri(Context context, String contentType, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".picker.fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }
}
