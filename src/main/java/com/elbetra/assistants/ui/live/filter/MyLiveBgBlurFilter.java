/*
 * Gaussian blur filter whose setBlurSize override only forwards to its parent.
 */
package com.elbetra.assistants.ui.live.filter;

public class MyLiveBgBlurFilter extends GPUImageGaussianBlurFilter {

    @Override
    public void setBlurSize(float blurSize) {
        super.setBlurSize(blurSize);
    }
}
