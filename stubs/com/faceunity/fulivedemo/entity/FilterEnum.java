/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.entity.FilterEnum): the beauty filters by engine name. The demo's filter icons and
   name strings are not among the resources, so a filter has no icon and shows the platform's "unknown" name. */
package com.faceunity.fulivedemo.entity;

import com.faceunity.entity.Filter;

import java.util.ArrayList;
import java.util.List;

public enum FilterEnum {
    origin, ziran_1, ziran_2, ziran_3, fennen_1, fennen_2, fennen_3, qingxin_1, qingxin_2, qingxin_3;

    public Filter create() { return new Filter(name(), 0, android.R.string.unknownName, 0); }

    public static List<Filter> getFiltersByFilterType() {
        List<Filter> list = new ArrayList<>();
        for (FilterEnum f : values()) list.add(f.create());
        return list;
    }
}
