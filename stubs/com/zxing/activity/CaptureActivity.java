/* Stand-in for the zxing scanner module (com.zxing.*, a copied demo module): the scan screen. It shows getLayoutId() and lets subclasses find their
 * views; no camera runs, so a scan ends only through handleDecode(text), which returns the text as the result
 * (QrCodeUtils.SCAN_RESULT). */
package com.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;

import com.zxing.encoding.QrCodeUtils;
import com.zxing.view.ViewfinderView;

public class CaptureActivity extends AppCompatActivity {
    protected TextureView surfaceView;
    protected ViewfinderView viewfinderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStateBar();
        if (getLayoutId() != 0) setContentView(getLayoutId());
        initView();
    }

    protected void initStateBar() {
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    /** Ends the scan with the decoded text. */
    public void handleDecode(String text) {
        setResult(RESULT_OK, new Intent().putExtra(QrCodeUtils.SCAN_RESULT, text));
        finish();
    }
}
