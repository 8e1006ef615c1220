/* Stand-in for the LanSong frame I/O helper (com.lansosdk.LanSongAe.decoder.AexJsonLoader): saves decoded GIF pixels to a
   file; reading frames from the native hardware decoder is not available (readFrame reports -1, no frame). */
package com.lansosdk.LanSongAe.decoder;

import com.lansosdk.box.LSOLog;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AexJsonLoader {
    /** Writes the ARGB pixels as RGBA bytes, the layout GifFrameCache.readFrame reads back. */
    public static void savePixels(String path, int[] pixels) {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            for (int p : pixels) out.writeInt((p << 8) | (p >>> 24));
        } catch (IOException e) {
            LSOLog.e("savePixels error " + path, e);
        }
    }

    /** Pts of the frame read into out, or -1 when there is none. */
    public static long readFrame(long decoderHandle, long timeUs, byte[] out) { return -1L; }
}
