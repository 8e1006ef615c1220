/* Stand-in for the LanSong video SDK's compress callback handler (com.lansosdk.box.CompressHandler): the Handler on the
   callback looper of LSOCompressFeedback. */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;

public class CompressHandler extends Handler {
    public CompressHandler(LSOCompressFeedback owner, LSOCompressFeedback feedback, Looper looper) {
        super(looper);
    }
}
