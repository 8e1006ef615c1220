/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): lets a presenter reload the picker's list. */
package com.ypx.imageselect.data;

import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;

public interface IReloadExecutor {
    void reloadPickerWithList(ArrayList<ImageItem> selectedList);
}
