/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the folders provider callback. */
package com.ypx.imageselect.data;

import com.ypx.imageselect.bean.ImageSet;

import java.util.ArrayList;

public class MediaSetsDataSource {
    public interface MediaSetProvider {
        void providerMediaSets(ArrayList<ImageSet> imageSets);
    }
}
