/* Stand-in for ZXingLite 2.x (com.king.zxing): decodes one camera frame. */
package com.king.zxing.analyze;

import com.google.zxing.Result;

public interface Analyzer {
    Result analyze(byte[] data, int width, int height);
}
