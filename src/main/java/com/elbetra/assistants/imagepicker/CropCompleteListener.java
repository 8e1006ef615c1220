/*
 * Turns the crop result into a one-element path list, preferring the cropped file's URL and
 * falling back to the original path when that URL is null or empty, then hands it to the
 * OnPathsPickedListener reached through PickedForCropListener and CropPickCallback.
 */
package com.elbetra.assistants.imagepicker;

import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.data.OnImagePickCompleteListener;

import java.util.ArrayList;

class CropCompleteListener implements OnImagePickCompleteListener {
    final PickedForCropListener listener;

    CropCompleteListener(PickedForCropListener listener) {
        this.listener = listener;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> items) {
        ArrayList<String> picturePaths = new ArrayList<>();
        // A null or empty result ends here, and the caller's listener is never called.
        if (items != null && items.size() > 0) {
            // 优先使用裁剪后的路径
            picturePaths.add(items.get(0).getCropUrl() != null && !"".equals(items.get(0).getCropUrl())
                    ? items.get(0).getCropUrl()
                    : items.get(0).getPath());

            ImagePickerHelper.OnPathsPickedListener pathsListener = listener.callback.listener;
            if (pathsListener != null) {
                pathsListener.onPathsPicked(picturePaths);
            }
        }
    }
}
