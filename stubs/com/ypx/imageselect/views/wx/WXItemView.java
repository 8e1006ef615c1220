/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the default WeChat-style grid item view. */
package com.ypx.imageselect.views.wx;

import android.content.Context;

import com.ypx.imageselect.views.base.PickerItemView;

public class WXItemView extends PickerItemView {
    public WXItemView(Context context) {
        super(context);
    }
}
