/*
 * Permission callback for the crop flow: it keeps the activity, crop ratio and caller's path
 * listener, and after a grant opens a single-pick JPEG/PNG picker. The picked item goes to
 * PickedForCropListener, which reads these fields back to set up and start the crop.
 */
package com.elbetra.assistants.imagepicker;

import android.app.Activity;

import com.elbetra.assistants.model.style.WeChatPresenter;
import com.ypx.imageselect.ImagePicker;
import com.ypx.imageselect.bean.MimeType;

import java.util.HashSet;
import java.util.Set;

import permission.PermissionCallback;

final class CropPickCallback implements PermissionCallback {
    final Activity activity;
    final int ratioX;
    final int ratioY;
    final ImagePickerHelper.OnPathsPickedListener listener;

    CropPickCallback(Activity activity, int ratioX, int ratioY, ImagePickerHelper.OnPathsPickedListener listener) {
        this.activity = activity;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.listener = listener;
    }

    /**
     * On denial nothing is called back, so the caller's listener never fires and the caller gets
     * no signal.
     */
    @Override
    public void onDenied(String[] deniedPermissions) { /* no-op */ }

    @Override
    public void onGranted(String[] permissions) {
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);

        // The chain matches pickSingleImage except for four columns and preview on. The picked
        // item is handed on for cropping instead of being returned to the caller.
        ImagePicker.withMulti(new WeChatPresenter(0))
                .setMaxCount(1)
                .setColumnCount(4)
                .setOriginal(false)
                .mimeTypes(set)
                .setSelectMode(0)
                .setDefaultOriginal(true)
                .setPreviewVideo(false)
                .showCamera(true)
                .setPreview(true)
                .setVideoSinglePick(false)
                .setSinglePickWithAutoComplete(true)
                .setSinglePickImageOrVideoType(false)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(activity, new PickedForCropListener(this));
    }
}
