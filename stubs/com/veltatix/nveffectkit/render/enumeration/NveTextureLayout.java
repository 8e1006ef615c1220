/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.enumeration.NveTextureLayout): row order. */
package com.veltatix.nveffectkit.render.enumeration;

public enum NveTextureLayout { UP_SIDE_DOWN, DOWN_SIDE_UP }
