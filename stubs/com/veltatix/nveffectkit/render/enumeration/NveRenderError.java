/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.enumeration.NveRenderError): render results. */
package com.veltatix.nveffectkit.render.enumeration;

public enum NveRenderError {
    NO_ERROR(0), ERROR_UNKNOWN(-1), INVALID_TEXTURE(-2), INVALID_INPUT_PARAM(-3);

    private final int code;

    NveRenderError(int code) { this.code = code; }

    public int getCode() { return code; }
}
