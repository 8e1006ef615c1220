/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker's entry points. Nothing is read from the device's gallery:
 * the folder and item providers answer empty lists, and crop() hands back the image it was given as its own crop. */
package com.ypx.imageselect;

import android.app.Activity;

import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.ImageSet;
import com.ypx.imageselect.bean.MimeType;
import com.ypx.imageselect.bean.selectconfig.CropConfig;
import com.ypx.imageselect.data.MediaItemsDataSource;
import com.ypx.imageselect.data.MediaSetsDataSource;
import com.ypx.imageselect.data.OnImagePickCompleteListener;
import com.ypx.imageselect.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, String path,
                            OnImagePickCompleteListener listener) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.setCropUrl(path);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        if (listener != null) listener.onImagePickComplete(items);
    }

    public static void provideMediaSets(Activity activity, Set<MimeType> mimeTypeSet,
                                        MediaSetsDataSource.MediaSetProvider provider) {
        provider.providerMediaSets(new ArrayList<ImageSet>());
    }

    public static void provideMediaItemsFromSet(Activity activity, ImageSet set, Set<MimeType> mimeTypeSet,
                                                MediaItemsDataSource.MediaItemProvider provider) {
        provider.providerMediaItems(set == null || set.imageItems == null ? new ArrayList<ImageItem>()
                : new ArrayList<>(set.imageItems), null);
    }
}
