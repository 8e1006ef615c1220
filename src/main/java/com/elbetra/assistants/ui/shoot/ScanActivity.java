/*
 * Specialises the base capture screen for QR scanning. It supplies its own layout and makes the
 * status bar transparent after the base setup. It assigns the inherited preview and viewfinder
 * fields from that layout, toggles the flashlight, and closes when the title's left action is
 * tapped.
 */
package com.elbetra.assistants.ui.shoot;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.dramerix.elbetra.assistant.R;
import com.zxing.activity.CaptureActivity;
import com.zxing.camera.CameraManager;

public class ScanActivity extends CaptureActivity implements CommTitleView.ICommTitleViewListener {
    @Override
    protected void initStateBar() {
        super.initStateBar();
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        surfaceView = findViewById(R.id.previewView);
        viewfinderView = findViewById(R.id.vfvCameraScan);
        findViewById(R.id.ivFlashlight).setOnClickListener((v) -> {
            // The button's selected state doubles as the torch flag, so it is flipped first and
            // the new state is passed to the camera.
            v.setSelected(!v.isSelected());
            CameraManager.get().switchLight(v.isSelected());
        });
        CommTitleView commTitleView = findViewById(R.id.comm_title_view);
        commTitleView.setViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTitleLeftClick() {
        finish();
    }

    @Override
    public void onTitleRightClick() {
    }
}
