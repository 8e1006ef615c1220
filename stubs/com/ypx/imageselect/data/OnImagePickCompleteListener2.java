/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): receives the picked items or the reason there are none. */
package com.ypx.imageselect.data;

import com.ypx.imageselect.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
