/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.makeup.NveComposeMakeup): a whole makeup look (its
   effect content read from the look's info file) and its intensity. */
package com.veltatix.nveffectkit.makeup;

import com.veltatix.nveffectkit.entity.EffectContent;

public class NveComposeMakeup {
    private EffectContent effectContent = new EffectContent();
    private float intensity = 1f;

    public EffectContent getEffectContent() { return effectContent; }

    public void setEffectContent(EffectContent content) { effectContent = content; }

    public float getIntensity() { return intensity; }

    public void setIntensity(float intensity) { this.intensity = intensity; }
}
