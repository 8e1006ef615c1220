/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.constants.NveDetectionModelType): detection models. */
package com.veltatix.nveffectkit.constants;

public enum NveDetectionModelType { FACE, FACE_COMMON, ADVANCED_BEAUTY, FAKE_FACE, AVATAR_EXPRESSION, SEGMENTATION }
