/*
 * Bottom menu for a cached video that switches between two layouts: rename, delete and cancel
 * rows, or a separate manage container. Callers attach their own actions to the public rename,
 * delete and manageDelete views; only cancel is handled here, and it simply dismisses.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

public class VideoCachePopupWindow extends BasePopupWindow {

    public LinearLayout manageDelete;
    public RelativeLayout rename;
    public RelativeLayout delete;
    public RelativeLayout cancel;
    private RelativeLayout manageContainer;
    private boolean isManagerMode =false;


    public VideoCachePopupWindow(View view, int width, int height, Activity a)
    {
        super(view,width,height,a);
        // All five views are looked up once here, so the inflated layout must contain each id
        // before cancel's listener and isManagerMode can use them.
        manageDelete = (LinearLayout) view.findViewById(R.id.popup_manage_delete);
        manageContainer = (RelativeLayout) view.findViewById(R.id.popup_manage_container);
        rename = (RelativeLayout) view.findViewById(R.id.popup_video_cache_rename);
        delete = (RelativeLayout) view.findViewById(R.id.popup_video_delete);
        cancel = (RelativeLayout) view.findViewById(R.id.popup_video_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * True hides the three rows and shows the manage container, and false does the reverse, so
     * exactly one layout is visible after each call.
     */
    public void isManagerMode(boolean isManager) {

        if (isManager) {
            rename.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            manageContainer.setVisibility(View.VISIBLE);
        }else{
            rename.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            manageContainer.setVisibility(View.GONE);
        }
    }

}
