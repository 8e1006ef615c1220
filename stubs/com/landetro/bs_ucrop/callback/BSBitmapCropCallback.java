/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.callback.BSBitmapCropCallback): result of a crop. */
package com.landetro.bs_ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BSBitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
