/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.beauty.NveBeautyWhiteningTypeEnum): the two whitening
   looks. */
package com.veltatix.nveffectkit.beauty;

public enum NveBeautyWhiteningTypeEnum { WhiteningA, WhiteningB }
