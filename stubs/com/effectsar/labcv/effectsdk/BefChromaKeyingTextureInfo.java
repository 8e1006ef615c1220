/* Stand-in for the BytePlus Effects SDK (com.effectsar.labcv.effectsdk.BefChromaKeyingTextureInfo): a keyed output texture. */
package com.effectsar.labcv.effectsdk;

public class BefChromaKeyingTextureInfo {
    private final int outputTexture;

    public BefChromaKeyingTextureInfo(int outputTexture) {
        this.outputTexture = outputTexture;
    }

    public int getOutputTexture() {
        return outputTexture;
    }
}
