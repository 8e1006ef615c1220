/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): receives the picked items. */
package com.ypx.imageselect.data;

import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
