/* Stand-in for the Meishe effect SDK (com.meicam.effect.sdk.NvsVideoEffect): a video effect made by name (built-in)
   or by package id, with its parameters and AR scene control. */
package com.meicam.effect.sdk;

import com.meicam.sdk.NvsARSceneManipulate;

public class NvsVideoEffect extends NvsEffect {
    private final String builtinName;
    private final String packageId;
    private NvsARSceneManipulate arSceneManipulate;

    public NvsVideoEffect(String builtinName, String packageId) {
        this.builtinName = builtinName;
        this.packageId = packageId;
    }

    public String getBuiltinVideoFxName() { return builtinName; }

    public String getVideoFxPackageId() { return packageId; }

    public NvsARSceneManipulate getARSceneManipulate() {
        if (arSceneManipulate == null && "AR Scene".equals(builtinName)) arSceneManipulate = new NvsARSceneManipulate();
        return arSceneManipulate;
    }
}
