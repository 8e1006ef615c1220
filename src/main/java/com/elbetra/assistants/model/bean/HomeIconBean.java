package com.elbetra.assistants.model.bean;

/**
 * An entry of the home screen's tool row: id says which tool it opens, icon is its picture
 * resource, name its label.
 */
public class HomeIconBean {
    public int id;
    public int icon;
    public String name;

    public HomeIconBean(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
