/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): what an app supplies to the picker (image loading, UI config, tips, intercepts). */
package com.ypx.imageselect.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ypx.imageselect.adapter.PickerItemAdapter;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.selectconfig.BaseSelectConfig;
import com.ypx.imageselect.data.ICameraExecutor;
import com.ypx.imageselect.data.IReloadExecutor;
import com.ypx.imageselect.data.ProgressSceneEnum;
import com.ypx.imageselect.views.PickerUiConfig;

import java.io.Serializable;
import java.util.ArrayList;

public interface IPickerPresenter extends Serializable {
    void displayImage(View view, ImageItem item, int size, boolean fromThumbnail);

    PickerUiConfig getUiConfig(Context context);

    void tip(Context context, String msg);

    void overMaxCountTip(Context context, int maxCount);

    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressSceneEnum);

    boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList);

    boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectImageList,
                               ArrayList<ImageItem> allSetImageList, BaseSelectConfig selectConfig,
                               PickerItemAdapter adapter, boolean isClickCheckBox, IReloadExecutor reloadExecutor);

    boolean interceptCameraClick(Activity activity, ICameraExecutor takePhoto);
}
