/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker screens' life-cycle hook; nothing is held, so onDestroy has nothing to free. */
package com.ypx.imageselect.data;

public class PickerActivityCallBack {
    public static void onDestroy() {
    }
}
