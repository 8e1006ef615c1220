/* Stand-in for the Meishe NvEffectKit makeup info (com.veltatix.nveffectkit.entity.Beauty): a beauty part of a look:
   type, package uuid, value, whether it may be replaced, and its parameters. */
package com.veltatix.nveffectkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Beauty {
    private String type;
    private String uuid;
    private float value;
    private boolean canReplace;
    private List<Params> params = new ArrayList<>();

    public String getType() { return type; }

    public String getUuid() { return uuid; }

    public float getValue() { return value; }

    public boolean getCanReplace() { return canReplace; }

    public List<Params> getParams() { return params; }
}
