/*
 * Callback with no arguments, called to signal that a texture was updated.
 */
package com.ObdeTix.box;

/**
 * 纹理更新时的回调
 */
public interface OnTextureUpdateListener {

    public void onTextureUpdate();

}
