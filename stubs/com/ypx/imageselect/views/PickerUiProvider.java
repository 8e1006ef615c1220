/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): supplies the picker's UI parts; subclasses replace some. */
package com.ypx.imageselect.views;

import android.content.Context;

import com.ypx.imageselect.views.base.PickerControllerView;
import com.ypx.imageselect.views.base.PickerFolderItemView;
import com.ypx.imageselect.views.base.PickerItemView;
import com.ypx.imageselect.views.base.PreviewControllerView;
import com.ypx.imageselect.views.base.SingleCropControllerView;
import com.ypx.imageselect.views.wx.WXItemView;

import java.io.Serializable;

/**
 * All parts but the grid item are empty frames here, while the library's default provider returns
 * its WeChat-style view for each part.
 */
public class PickerUiProvider implements Serializable {
    public PickerControllerView getTitleBar(Context context) {
        return new PickerControllerView(context);
    }

    public PickerControllerView getBottomBar(Context context) {
        return new PickerControllerView(context);
    }

    public PickerItemView getItemView(Context context) {
        return new WXItemView(context);
    }

    public PickerFolderItemView getFolderItemView(Context context) {
        return new PickerFolderItemView(context);
    }

    public PreviewControllerView getPreviewControllerView(Context context) {
        return new PreviewControllerView(context);
    }

    public SingleCropControllerView getSingleCropControllerView(Context context) {
        return new SingleCropControllerView(context);
    }
}
