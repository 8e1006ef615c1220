/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker screens' life-cycle hook: onDestroy drops
 * a pick whose screen has not opened, so that the listener and the screen that asked are not held. */
package com.ypx.imageselect.data;

import com.ypx.imageselect.activity.MultiImagePickerActivity;

public class PickerActivityCallBack {
    public static void onDestroy() {
        MultiImagePickerActivity.clearPending();
    }
}
