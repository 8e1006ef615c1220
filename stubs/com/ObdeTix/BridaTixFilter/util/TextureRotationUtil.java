/* Stand-in for the renamed copy's texture coordinate tables (com.ObdeTix.BridaTixFilter.util.TextureRotationUtil):
   the four quad corners' texture coordinates for each rotation, optionally flipped. */
package com.ObdeTix.BridaTixFilter.util;

import com.ObdeTix.BridaTixFilter.Rotation;

public class TextureRotationUtil {
    public static final float[] TEXTURE_NO_ROTATION = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    public static final float[] TEXTURE_ROTATED_90 = {1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f};
    public static final float[] TEXTURE_ROTATED_180 = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};
    public static final float[] TEXTURE_ROTATED_270 = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] base;
        switch (rotation) {
            case ROTATION_90: base = TEXTURE_ROTATED_90; break;
            case ROTATION_180: base = TEXTURE_ROTATED_180; break;
            case ROTATION_270: base = TEXTURE_ROTATED_270; break;
            default: base = TEXTURE_NO_ROTATION;
        }
        float[] out = base.clone();
        for (int i = 0; i < out.length; i += 2) {
            if (flipHorizontal) out[i] = 1f - out[i];
            if (flipVertical) out[i + 1] = 1f - out[i + 1];
        }
        return out;
    }
}
