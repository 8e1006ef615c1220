/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker's entry points. The folder and item
 * providers read the device's MediaStore off the main thread and answer on it; crop() cuts the largest centred area of the
 * config's ratio (the whole picture for none) out of the image, with no crop screen, and hands back the new file it saves. */
package com.ypx.imageselect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, String path,
                            OnImagePickCompleteListener listener) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return; // nothing to crop: no result
        int w = source.getWidth(), h = source.getHeight();
        int rx = cropConfig.getCropRatioX(), ry = cropConfig.getCropRatioY();
        if (rx > 0 && ry > 0) {
            if ((long) w * ry > (long) h * rx) w = (int) ((long) h * rx / ry);
            else h = (int) ((long) w * ry / rx);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        File dir = cropConfig.isSaveInDCIM() ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                : activity.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, "crop_" + System.currentTimeMillis() + (cropConfig.isPng() ? ".png" : ".jpg"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(cropConfig.isPng() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            return; // not saved: no result
        }
        ImageItem item = new ImageItem();
        item.path = out.getPath();
        item.setCropUrl(out.getPath());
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
            decor.post(() -> provider.providerMediaSets(sets));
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
