/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): a part of the picker UI that a PickerUiProvider supplies (an empty frame here). */
package com.ypx.imageselect.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewControllerView extends FrameLayout {
    public PreviewControllerView(Context context) {
        super(context);
    }
}
