/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.shape.NveShapeTypeEnum): the face shape adjustments. */
package com.veltatix.nveffectkit.shape;

public enum NveShapeTypeEnum {
    FACE_SIZE, FACE_WIDTH, FACE_LENGTH, FORE_HEAD, CHIN, EYE_SIZE, EYE_ANGLE, NOSE_WIDTH, NOSE_LENGTH, MOUTH_SIZE, MOUTH_CORNER
}
