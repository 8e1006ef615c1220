/* Stand-in for ZXingLite 2.x (com.king.zxing): the camera scan of a CaptureActivity. No camera runs; the settings are
 * kept and a scan's result is read from the activity's result intent. */
package com.king.zxing;

import android.content.Intent;

import com.king.zxing.analyze.Analyzer;

public class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private Analyzer analyzer;
    private boolean vibrate;
    private boolean playBeep;
    private boolean released;

    public CameraScan setAnalyzer(Analyzer analyzer) { this.analyzer = analyzer; return this; }
    public Analyzer getAnalyzer() { return analyzer; }
    public CameraScan setVibrate(boolean vibrate) { this.vibrate = vibrate; return this; }
    public CameraScan setPlayBeep(boolean playBeep) { this.playBeep = playBeep; return this; }

    public void startCamera() {
        released = false;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public static String parseScanResult(Intent data) {
        return data == null ? null : data.getStringExtra(SCAN_RESULT);
    }
}
