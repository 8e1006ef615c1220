/*
 * Camera screen that scans only QR codes, built on a library capture activity. The base class sets
 * up the camera and calls initCameraScan, which limits decoding to QR hints inside a centred frame
 * and turns on vibrate and beep. onCreate then styles the toolbar and sets the title, and finish
 * releases the scanner.
 */
package com.elbetra.assistants.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elbetra.assistants.util.StatusBarUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.dramerix.elbetra.assistant.R;

import com.google.zxing.Result;

public class QRCodeActivity extends CaptureActivity {


    @Override
    public boolean onScanResultCallback(Result result) {
        // Leaves handling of each decoded result entirely to the base class.
        return super.onScanResultCallback(result);
    }

    @Override
    public void finish() {
        super.finish();
        // Release runs after super.finish and only when a scanner exists, so the camera is freed
        // as the screen closes.
        if (getCameraScan() != null) {
            getCameraScan().release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 解码配置
        DecodeConfig defaultConfig = new DecodeConfig();
        defaultConfig.setHints(com.king.zxing.DecodeFormatManager.QR_CODE_HINTS);
        // Decoding is limited to a centred region sized by the 0.8 ratio with no offset, instead
        // of the whole preview frame.
        defaultConfig.setFullAreaScan(false);
        defaultConfig.setAreaRectRatio(0.8f);
        defaultConfig.setAreaRectVerticalOffset(0);
        defaultConfig.setAreaRectHorizontalOffset(0);

        // The catch keeps the screen open if getCameraScan returns null or setup throws; in that
        // case no custom analyzer is installed.
        try {
            CameraScan obj = getCameraScan();
            obj.setVibrate(true);
            obj.setPlayBeep(true);
            obj.setAnalyzer(new com.king.zxing.analyze.MultiFormatAnalyzer(defaultConfig));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        int viewId = v.getId();
        // Only the left toolbar icon reacts; any other view id is ignored.
        if (viewId == R.id.ivLeft) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after super.onCreate, which has already applied the layout
        // returned by getLayoutId.
        Toolbar toolbar = findViewById(com.bridatix.shoot.R.id.toolbar);
        StatusBarUtils.setupToolbar(this, toolbar, 0.2f);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("扫描二维码");
    }
}
