/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): builds a pick. pick() opens the picker screen
 * (MultiImagePickerActivity) over the device's media of the asked types, with the last selection (setLastImageList)
 * chosen and the shield list (setShieldList) left out; the screen hands the chosen items to the listener. */
package com.ypx.imageselect;

import android.app.Activity;

import com.ypx.imageselect.activity.MultiImagePickerActivity;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.MimeType;
import com.ypx.imageselect.bean.selectconfig.BaseSelectConfig;
import com.ypx.imageselect.data.OnImagePickCompleteListener;
import com.ypx.imageselect.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig config = new BaseSelectConfig();
    private final ArrayList<ImageItem> lastImageList = new ArrayList<>();
    private final ArrayList<ImageItem> shieldList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) { config.setMaxCount(maxCount); return this; }
    public MultiPickerBuilder setColumnCount(int columnCount) { config.setColumnCount(columnCount); return this; }
    /**
     * This setter, like setDefaultOriginal, setPreview, setPreviewVideo and setVideoSinglePick,
     * ignores its argument in this stub, unlike YImagePicker, which keeps each of these options in
     * its select config; the picker screen here has no original toggle or preview that could use
     * them.
     */
    public MultiPickerBuilder setOriginal(boolean original) { return this; }
    public MultiPickerBuilder setDefaultOriginal(boolean original) { return this; }
    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) { config.setMimeTypes(mimeTypes); return this; }
    public MultiPickerBuilder setSelectMode(int selectMode) { config.setSelectMode(selectMode); return this; }
    public MultiPickerBuilder showCamera(boolean showCamera) { config.setShowCamera(showCamera); return this; }
    public MultiPickerBuilder setPreview(boolean preview) { return this; }
    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) { return this; }
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) { return this; }
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) { config.setSinglePickAutoComplete(auto); return this; }
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean b) { config.setSinglePickImageOrVideoType(b); return this; }
    public MultiPickerBuilder setMaxVideoDuration(long duration) { config.setMaxVideoDuration(duration); return this; }
    public MultiPickerBuilder setMinVideoDuration(long duration) { config.setMinVideoDuration(duration); return this; }

    public MultiPickerBuilder setLastImageList(List<ImageItem> list) {
        lastImageList.clear();
        if (list != null) lastImageList.addAll(list);
        return this;
    }

    public MultiPickerBuilder setShieldList(List<ImageItem> list) {
        shieldList.clear();
        if (list != null) shieldList.addAll(list);
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ArrayList<ImageItem> selected = new ArrayList<>();
        for (ImageItem item : lastImageList) {
            if (selected.size() < config.getMaxCount() && !shieldList.contains(item)) selected.add(item);
        }
        MultiImagePickerActivity.start(activity, presenter, config, selected, shieldList, listener);
    }
}
