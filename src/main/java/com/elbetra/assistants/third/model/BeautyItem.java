/*
 * A list item built on `BeautyBean.InnerBean` that adds an `iconId`. Equality and hashing use only
 * `name`, so two items with the same name match in sets and list lookups regardless of icon or
 * values. `copy` pulls the setting fields of an existing `InnerBean` into this item and returns it
 * for chaining.
 */
package com.elbetra.assistants.third.model;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class BeautyItem extends BeautyBean.InnerBean {
    public int iconId;

    public static BeautyItem create(String name) {
        return new BeautyItem(name);
    }
    public static BeautyItem create(String name, int iconId) {
        return new BeautyItem(name, iconId);
    }

    public BeautyItem() {
        super();
    }

    public BeautyItem(String name) {
        super();
        this.name = name;
    }

    public BeautyItem(String name, int iconId) {
        super();
        this.name = name;
        this.iconId = iconId;
    }

    /**
     * Unlike the base getter, this returns `name` unchanged, so it can be null.
     */
    @Override
    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeautyItem filter = (BeautyItem) o;
        return Objects.equals(name, filter.name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BeautyItem{" +
                "name='" + name + '\'' +
                ", iconId=" + iconId +
                '}';
    }

    /**
     * Copies the setting fields but not `cType`, `typeIndex`, `packageId`, `childIndex`,
     * `children` or `iconId`, which keep this item's own values. Because `name` drives `equals`
     * and `hashCode`, copying into an item already stored in a hash set changes its hash.
     */
    public BeautyItem copy(BeautyBean.InnerBean bean) {
        this.sourceId = bean.sourceId;
        this.value = bean.value;
        this.value1 = bean.value1;
        this.defaultValue = bean.defaultValue;
        this.name = bean.name;
        this.key = bean.key;
        this.path = bean.path;
        this.type = bean.type;
        this.defaultValueInMiddle = bean.defaultValueInMiddle;
        return this;
    }


}
