/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): a content Uri for a file through the app's FileProvider (authority <package>.picker.fileprovider),
 * or a file Uri when no such provider is declared. */
package com.ypx.imageselect.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class PickerFileProvider extends FileProvider {
    public static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".picker.fileprovider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }
}
