package com.dramerix.toolbox.plugin.fontlib.data;

import com.dramerix.toolbox.plugin.data.BaseData;

import org.json.JSONObject;

/**
 * A filter entry of the font list: a tag, or a pay type when id is FontConf.tag_pay.
 */
public class Tag extends BaseData {
    private int id;
    private int pid;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public BaseData parse(JSONObject obj) {
        Tag data = new Tag();
        data.setId(getInt(obj, "id", 0));
        data.setPid(getInt(obj, "pid", 0));
        data.setName(getString(obj, "name"));
        return data;
    }
}
