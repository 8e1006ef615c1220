/*
 * Entry that pairs a Class with two drawable resource ids, a name, a description and a free flag.
 * The six-argument constructor sets every value, and each value has a setter that can replace it
 * afterwards.
 */
package com.elbetra.assistants.bean;

public class HomeItemBean {
    private int drawableId;
    private int drawableBgId;
    private String name;
    private String descName;
    /**
     * Raw Class type, so any class can be stored here with no generic bound.
     */
    private Class className;

    //是否免费
    private boolean isFree;

    /**
     * The argument order is className, drawableBgId, drawableId, which differs from the field
     * order. Both ids are int, so passing them the wrong way round compiles and silently swaps the
     * two values.
     */
    public HomeItemBean(Class className, int drawableBgId, int drawableId, String name, String descName, boolean isFree) {
        this.className = className;
        this.drawableId = drawableId;
        this.drawableBgId = drawableBgId;
        this.name = name;
        this.descName = descName;
        this.isFree = isFree;
    }

    public Class getClassName() {
        return className;
    }

    public String getDescName() {
        return descName;
    }

    public int getDrawableBgId() {
        return drawableBgId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setClassName(Class className) {
        this.className = className;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public void setDrawableBgId(int drawableBgId) {
        this.drawableBgId = drawableBgId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setName(String name) {
        this.name = name;
    }
}
