/*
 * Links the pick step to the crop step: it takes the first picked item's path, builds a crop
 * configuration from the ratio stored in CropPickCallback, and starts the library crop, whose
 * result goes to CropCompleteListener.
 */
package com.elbetra.assistants.imagepicker;

import android.graphics.Color;

import com.elbetra.assistants.model.style.WeChatPresenter;
import com.ypx.imageselect.ImagePicker;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.selectconfig.CropConfig;
import com.ypx.imageselect.data.OnImagePickCompleteListener;

import java.util.ArrayList;

class PickedForCropListener implements OnImagePickCompleteListener {
    final CropPickCallback callback;

    PickedForCropListener(CropPickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onImagePickComplete(ArrayList<ImageItem> items) {
        // The ratio comes straight from pickAndCropImage's arguments, so 16 and 9 passed there
        // arrive here unchanged. The other crop settings are the same for every crop.
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRatio(callback.ratioX, callback.ratioY);
        cropConfig.setCropRectMargin(100);
        cropConfig.saveInDCIM(false);
        cropConfig.setCircle(false);
        cropConfig.setCropStyle(2);
        cropConfig.setCropGapBackgroundColor(Color.WHITE);

        // Only the first item is cropped, and any others are ignored.
        String path = items.get(0).getPath();

        ImagePicker.crop(callback.activity,
                new WeChatPresenter(0),
                cropConfig,
                path,
                new CropCompleteListener(this));
    }
}
