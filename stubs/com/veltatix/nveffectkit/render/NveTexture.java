/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.NveTexture): a GL texture id with its size,
   type, layout, orientation and mirroring. */
package com.veltatix.nveffectkit.render;

import com.veltatix.nveffectkit.render.enumeration.NveTextureLayout;
import com.veltatix.nveffectkit.render.enumeration.NveTextureType;

public class NveTexture {
    private int textureId = -1, orientation;
    private NveSize size = new NveSize(0, 0);
    private NveTextureType textureType = NveTextureType.NV_COMMON_TEXTURE;
    private NveTextureLayout textureLayout = NveTextureLayout.UP_SIDE_DOWN;
    private boolean mirror, verticalMirror;

    public int getTextureId() { return textureId; }

    public void setTextureId(int id) { textureId = id; }

    public NveSize getSize() { return size; }

    public void setSize(NveSize size) { this.size = size; }

    public NveTextureType getTextureType() { return textureType; }

    public void setTextureType(NveTextureType type) { textureType = type; }

    public NveTextureLayout getTextureLayout() { return textureLayout; }

    public void setTextureLayout(NveTextureLayout layout) { textureLayout = layout; }

    public int getOrientation() { return orientation; }

    public void setOrientation(int orientation) { this.orientation = orientation; }

    public boolean isMirror() { return mirror; }

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public boolean isVerticalMirror() { return verticalMirror; }

    public void setVerticalMirror(boolean verticalMirror) { this.verticalMirror = verticalMirror; }
}
