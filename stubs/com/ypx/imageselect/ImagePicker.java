/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker's entry points. The folder and item
 * providers read the device's MediaStore off the main thread and answer on it; crop() hands back the image it was given as
 * its own crop. */
package com.ypx.imageselect;

import android.app.Activity;
import android.view.View;

import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.ImageSet;
import com.ypx.imageselect.bean.MimeType;
import com.ypx.imageselect.bean.selectconfig.CropConfig;
import com.ypx.imageselect.data.MediaItemsDataSource;
import com.ypx.imageselect.data.MediaSetsDataSource;
import com.ypx.imageselect.data.MediaStoreLoader;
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
        View decor = activity.getWindow().getDecorView();
        new Thread(() -> {
            ArrayList<ImageSet> sets = MediaStoreLoader.sets(activity, mimeTypeSet);
            // as the library's loader, it answers once the screen has had its first layout
            activity.runOnUiThread(() -> decor.post(() -> provider.providerMediaSets(sets)));
        }, "picker-media").start();
    }

    public static void provideMediaItemsFromSet(Activity activity, ImageSet set, Set<MimeType> mimeTypeSet,
                                                MediaItemsDataSource.MediaItemProvider provider) {
        new Thread(() -> {
            ArrayList<ImageItem> items = MediaStoreLoader.items(activity, mimeTypeSet, set == null ? null : set.id);
            activity.runOnUiThread(() -> provider.providerMediaItems(items, null));
        }, "picker-media").start();
    }
}
