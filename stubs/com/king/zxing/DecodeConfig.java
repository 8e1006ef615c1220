/* Stand-in for ZXingLite 2.x (com.king.zxing): how frames are decoded (hints and scan area). */
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    /**
     * QR-only default here; ZXingLite defaults to DecodeFormatManager.DEFAULT_HINTS.
     */
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.QR_CODE_HINTS;
    /**
     * True here; ZXingLite defaults full-area scan to false.
     */
    private boolean isFullAreaScan = true;
    private float areaRectRatio = 0.8f;
    private int areaRectVerticalOffset;
    private int areaRectHorizontalOffset;

    public Map<DecodeHintType, Object> getHints() { return hints; }
    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) { this.hints = hints; return this; }
    public boolean isFullAreaScan() { return isFullAreaScan; }
    public DecodeConfig setFullAreaScan(boolean b) { isFullAreaScan = b; return this; }
    public float getAreaRectRatio() { return areaRectRatio; }
    public DecodeConfig setAreaRectRatio(float r) { areaRectRatio = r; return this; }
    public int getAreaRectVerticalOffset() { return areaRectVerticalOffset; }
    public DecodeConfig setAreaRectVerticalOffset(int o) { areaRectVerticalOffset = o; return this; }
    public int getAreaRectHorizontalOffset() { return areaRectHorizontalOffset; }
    public DecodeConfig setAreaRectHorizontalOffset(int o) { areaRectHorizontalOffset = o; return this; }
}
