/* Stand-in for ZXingLite 2.x (com.king.zxing): decodes a luminance frame with the served zxing core's MultiFormatReader
 * and the config's hints. */
package com.king.zxing.analyze;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer {
    private final DecodeConfig config;

    public MultiFormatAnalyzer(DecodeConfig config) {
        this.config = config == null ? new DecodeConfig() : config;
    }

    @Override
    public Result analyze(byte[] data, int width, int height) {
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(config.getHints());
            // Decodes the whole frame, ignoring the config's scan-area settings, which ZXingLite
            // applies when full-area scanning is off.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        }
    }
}
