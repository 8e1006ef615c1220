/*
 * Launches the live screen variant built on LiveCameraLSOView. start runs HomeModel's login or
 * camera permission check, sets the background group id in LiveBgModel and opens the activity.
 * initCameraView creates the camera view and routes its custom views into flLiveLayout. It then
 * attaches the view to the layer container and initialises its config, camera data and background.
 */
package com.elbetra.assistants.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.camera.camera1.LiveCameraLSOView;
import com.elbetra.assistants.ui.live.model.LiveBgModel;

public class LiveLSOActivity extends LiveActivity {
    public static final String TAG = LiveLSOActivity.class.getName();

    public static void start(Activity act) {
        // Starts with an empty group id and recordData false.
        start(act, "", false);
    }

    public static void start(Activity act, String groupId, boolean recordData) {
        HomeModel.checkLoginOrCameraPermission(act, () -> {
            // Set inside the callback given to checkLoginOrCameraPermission, immediately before
            // the activity is launched.
            LiveBgModel.setGroupId(groupId, recordData);
            act.startActivity(new Intent(act, LiveLSOActivity.class));
        });
    }

    protected void initCameraView() {
        cameraLayout = new LiveCameraLSOView(mAct) {
            @Override
            public void addCustomView(View view) {
                LiveLSOActivity.this.bind.flLiveLayout.addView(view);
            }

            @Override
            public void removeCustomView(View view) {
                LiveLSOActivity.this.bind.flLiveLayout.removeView(view);
            }
        };
        // The view is attached to the layer container first, then its live config, the camera data
        // and the background are initialised in that order.
        bind.layerContainer.initCamera(cameraLayout);
        cameraLayout.initLiveConfig();
        initCameraData();
        LiveBgModel.getModel().initBg(true);
    }

    public void finish() {
        super.finish();
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
