/*
 * Holds the five export buttons found in the given layout as public fields; no click listeners are
 * attached to any of them here.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

public class ExportPopupWindow extends BasePopupWindow {


    public Button btn360;
    public Button btn480;
    public Button btn544;
    public Button btn720;
    public Button btn1088;

    public ExportPopupWindow(View view, int width, int height, Activity activity) {
        super(view, width, height, activity);
        btn360 = (Button) view.findViewById(R.id.btn_360);
        btn480 = (Button) view.findViewById(R.id.btn_480);
        btn544 = (Button) view.findViewById(R.id.btn_544);
        btn720 = (Button) view.findViewById(R.id.btn_720);
        btn1088 = (Button) view.findViewById(R.id.btn_1088);
    }
}
