/* Stand-in for the video SDK's absent native engine (libVisionSDKPixel) behind com.ObdeTix.box.decoder.LSONativeShaderLib:
   a renderer, not rebuilt. Robolectric makes its library load and native methods no-ops (robolectric.properties); this
   shadow gives the one native answer that is a licence check. buildLayer reads layers1 == 0 as licensed, and the
   engine's licence is never given here (no key), so layers1 refuses. */
package com.ObdeTix.engine;

import com.ObdeTix.box.decoder.LSONativeShaderLib;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LSONativeShaderLib.class)
public class ShadowLSONativeShaderLib {
    @Implementation
    protected static int layers1(float centerX, float centerY, float videoWidth, float videoHeight) {
        return -1;
    }
}
