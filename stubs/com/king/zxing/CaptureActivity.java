/* Stand-in for ZXingLite 2.x (com.king.zxing): the scan screen. It shows getLayoutId() and sets up its CameraScan
 * through initCameraScan(); no camera runs, so a scan ends only through onScanResultCallback(result), which by
 * default returns the text as the activity's result (CameraScan.SCAN_RESULT). */
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity {
    private CameraScan mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        initCameraScan();
        mCameraScan.startCamera();
    }

    public void initCameraScan() {
        mCameraScan = new CameraScan();
    }

    public int getLayoutId() {
        return 0;
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    /** A decoded result; answers whether the subclass handled it itself. */
    public boolean onScanResultCallback(Result result) {
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, result.getText()));
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) mCameraScan.release();
        super.onDestroy();
    }
}
