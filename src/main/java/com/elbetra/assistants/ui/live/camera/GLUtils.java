package com.elbetra.assistants.ui.live.camera;

import android.opengl.GLES11Ext;

import com.elbetra.assistants.third.huoshan.opengl.GlUtil;

/**
 * GL helpers of the live-room texture views.
 */
public class GLUtils {

    /**
     * A new external OES texture, the target of a SurfaceTexture fed by a camera or a player.
     */
    public static int getExternalOESTextureID() {
        return GlUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }
}
