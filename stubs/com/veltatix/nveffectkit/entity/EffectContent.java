/* Stand-in for the Meishe NvEffectKit makeup info (com.veltatix.nveffectkit.entity.EffectContent): the parts of a
   makeup look. */
package com.veltatix.nveffectkit.entity;

import java.util.ArrayList;
import java.util.List;

public class EffectContent {
    private List<Beauty> beauty = new ArrayList<>();
    private List<Filter> filter = new ArrayList<>();
    private List<Makeup> makeup = new ArrayList<>();
    private List<MicroShape> microShape = new ArrayList<>();
    private List<Shape> shape = new ArrayList<>();

    public List<Beauty> getBeauty() { return beauty; }

    public List<Filter> getFilter() { return filter; }

    public List<Makeup> getMakeup() { return makeup; }

    public List<MicroShape> getMicroShape() { return microShape; }

    public List<Shape> getShape() { return shape; }
}
