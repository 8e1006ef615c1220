/* Stand-in for the BytePlus Effects SDK (com.effectsar.labcv.effectsdk.BefChromaKeyingAlgorithmInfo): per-frame keying input. */
package com.effectsar.labcv.effectsdk;

public class BefChromaKeyingAlgorithmInfo {
}
