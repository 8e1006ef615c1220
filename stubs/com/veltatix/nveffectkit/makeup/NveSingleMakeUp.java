/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.makeup.NveSingleMakeUp): one makeup part's package,
   intensity and colour, and whether the user set them. */
package com.veltatix.nveffectkit.makeup;

import com.meicam.sdk.NvsColor;

public class NveSingleMakeUp {
    private String makeupId, packageID;
    private float intensity = 1f;
    private NvsColor currentColor;
    private boolean userSetIntensity, userSetColor;

    public String getMakeupId() { return makeupId; }

    public void setMakeupId(String id) { makeupId = id; }

    public String getPackageID() { return packageID; }

    public void setPackageID(String id) { packageID = id; }

    public float getIntensity() { return intensity; }

    public void setIntensity(float intensity) { this.intensity = intensity; userSetIntensity = true; }

    public NvsColor getCurrentColor() { return currentColor; }

    public void setCurrentColor(NvsColor color) { currentColor = color; userSetColor = color != null; }

    public boolean isUserSetIntensity() { return userSetIntensity; }

    public boolean isUserSetColor() { return userSetColor; }
}
