/* Stand-in for the absent native matting engine (libTenLineJniV2) behind com.ObdeTix.box.LSOFastMattingAPI: its library
   load and native methods are no-ops (robolectric.properties); only its licence answer is given here. TL8, which
   initMatting passes the licence file to, refuses: no licence is ever accepted here. */
package com.ObdeTix.engine;

import com.ObdeTix.box.LSOFastMattingAPI;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LSOFastMattingAPI.class)
public class ShadowLSOFastMattingAPI {
    @Implementation
    protected static int TL8(String modelFile, String modelFile1, String modelFile2, String licenseFile, boolean jA) {
        return -1;
    }
}
