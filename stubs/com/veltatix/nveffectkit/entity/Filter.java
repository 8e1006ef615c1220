/* Stand-in for the Meishe NvEffectKit makeup info (com.veltatix.nveffectkit.entity.Filter): a filter of a look:
   package uuid and strength. */
package com.veltatix.nveffectkit.entity;

public class Filter {
    private int order;
    private boolean canReplace;
    private String uuid;
    private float value;

    public Filter(int order, boolean canReplace, String uuid, float value) {
        this.order = order;
        this.canReplace = canReplace;
        this.uuid = uuid;
        this.value = value;
    }

    public String getUuid() { return uuid; }

    public float getValue() { return value; }

    public void setValue(float value) { this.value = value; }
}
