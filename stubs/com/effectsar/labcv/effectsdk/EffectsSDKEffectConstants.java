/* Stand-in for the BytePlus Effects SDK (com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants): chroma-key parameter names. */
package com.effectsar.labcv.effectsdk;

public class EffectsSDKEffectConstants {
    public enum ChromaKeyingUniformType {
        BEF_AI_CHROMA_KEYING_UNIFORM_COLOR,
        BEF_AI_CHROMA_KEYING_UNIFORM_INTENSITY,
        BEF_AI_CHROMA_KEYING_UNIFORM_SPILL,
        BEF_AI_CHROMA_KEYING_UNIFORM_EDGE_SMOOTH
    }
}
