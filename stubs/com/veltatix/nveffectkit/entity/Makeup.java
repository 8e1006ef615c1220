/* Stand-in for the Meishe NvEffectKit makeup info (com.veltatix.nveffectkit.entity.Makeup): a makeup part of a look, as its
   parameter list. */
package com.veltatix.nveffectkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Makeup {
    private List<Params> params = new ArrayList<>();

    public List<Params> getParams() { return params; }
}
