/* Stand-in for the LanSong video SDK's entry point (com.lansosdk.videoeditor.LanSoEditor): the licence check stays in force.
   The key file is looked up in the app's assets; its native verification is not available here, so no key is ever
   accepted and the SDK stays unlicensed. */
package com.lansosdk.videoeditor;

import android.content.Context;

import com.lansosdk.box.LSOLog;

import java.io.IOException;
import java.io.InputStream;

public class LanSoEditor {
    private static volatile boolean licensed = false;

    /** Returns false: without the key file the SDK refuses, and with one the stand-in cannot verify it. */
    public static boolean initSDK(Context context, String keyName) {
        try (InputStream in = context.getAssets().open(keyName)) {
            LSOLog.e("LanSoEditor.initSDK: key file " + keyName + " found, but it cannot be verified; SDK not licensed.");
        } catch (IOException e) {
            LSOLog.e("LanSoEditor.initSDK: key file " + keyName + " missing; SDK not licensed.");
        }
        licensed = false;
        return false;
    }

    public static boolean isLicensed() { return licensed; }
}
