package com.elbetra.assistants.model.bean;

/**
 * An entry of a tool or option list (the "Me" tab's functions, the colour tools, the membership
 * levels): id says what it does, name is its label, icon its picture resource (0 for none), and
 * isSelect marks the chosen entry (or, in the "Me" tab, a red dot).
 */
public class HomeToolBean {
    public String id = "";
    public String name;
    public int icon;
    public boolean isSelect;

    public HomeToolBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public HomeToolBean(String id, String name, int icon) {
        this(id, name);
        this.icon = icon;
    }

    public HomeToolBean(String id, String name, int icon, boolean isSelect) {
        this(id, name, icon);
        this.isSelect = isSelect;
    }

    public HomeToolBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public HomeToolBean(String name, int icon, boolean isSelect) {
        this(name, icon);
        this.isSelect = isSelect;
    }
}
