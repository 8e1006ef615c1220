/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.entity.Filter): a colour filter: its name (the engine's filter key), icon and name resources. */
package com.faceunity.entity;

public class Filter {
    private String name;
    private int iconId;
    private int nameId;
    private int type;

    public Filter(String name, int iconId, int nameId, int type) {
        this.name = name;
        this.iconId = iconId;
        this.nameId = nameId;
        this.type = type;
    }

    public String getName() { return name; }

    public int getIconId() { return iconId; }

    public int getNameId() { return nameId; }

    public int getType() { return type; }
}
