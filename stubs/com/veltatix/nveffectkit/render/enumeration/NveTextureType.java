/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.enumeration.NveTextureType): 2D or OES. */
package com.veltatix.nveffectkit.render.enumeration;

public enum NveTextureType { NV_COMMON_TEXTURE, NV_OES_TEXTURE }
