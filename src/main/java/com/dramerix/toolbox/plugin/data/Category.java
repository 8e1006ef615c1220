/*
 * Holds one category record with id, parent id, name and tag, filled from a JSON object by parse.
 */
package com.dramerix.toolbox.plugin.data;

import org.json.JSONObject;

/**
 * A resource category of a project (for example one font group).
 */
public class Category extends BaseData {
    private Integer id;
    private Integer pid;
    private String name;
    private String tag;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public BaseData parse(JSONObject obj) {
        // parse leaves this object untouched and returns a fresh Category, so any instance, even
        // an empty one, can act as the parser for a list of records. id and pid are read through
        // getInt with 0 as the third argument.
        Category data = new Category();
        data.setId(getInt(obj, "id", 0));
        data.setPid(getInt(obj, "pid", 0));
        data.setName(getString(obj, "name"));
        data.setTag(getString(obj, "tag"));
        return data;
    }
}
