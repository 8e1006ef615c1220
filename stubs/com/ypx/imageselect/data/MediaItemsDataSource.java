/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the items-of-a-folder provider callback. */
package com.ypx.imageselect.data;

import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.ImageSet;

import java.util.ArrayList;

public class MediaItemsDataSource {
    public interface MediaItemProvider {
        void providerMediaItems(ArrayList<ImageItem> imageItems, ImageSet allVideoSet);
    }
}
