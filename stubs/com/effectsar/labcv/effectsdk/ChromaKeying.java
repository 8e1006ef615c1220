/* Stand-in for the BytePlus Effects SDK (com.effectsar.labcv.effectsdk.ChromaKeying): the licensed native keying engine
 * is not rebuilt. It keeps the parameters it is given; processTexture keys nothing and returns null (callers then use
 * the unkeyed input). */
package com.effectsar.labcv.effectsdk;

import java.util.EnumMap;
import java.util.Map;

public class ChromaKeying {
    private final Map<EffectsSDKEffectConstants.ChromaKeyingUniformType, Float> params =
            new EnumMap<>(EffectsSDKEffectConstants.ChromaKeyingUniformType.class);

    public int setProcessParam(EffectsSDKEffectConstants.ChromaKeyingUniformType type, float value) {
        params.put(type, value);
        return 0;
    }

    public BefChromaKeyingTextureInfo processTexture(int inputTexture, int width, int height,
                                                     BefChromaKeyingAlgorithmInfo info) {
        return null;
    }

    public void release() {
        params.clear();
    }
}
