/*
 * Describes one background option, identified either by a drawable id or by a file path, plus a
 * position and public flags for the selected, local and downloading states that callers change
 * directly.
 */
package com.bridatix.common.bean;

public class BackgroundBean {
    public String title;
    public int position;

    public int iconID;
    public String path;
    public boolean selected=false;

    public String resPath;
    public boolean hasLocal=false;

    public boolean hasDownLoading=false;
    public BackgroundBean(){

    }
    /**
     * path stays null with this constructor.
     */
    public BackgroundBean(int id,int position) {
        this.iconID = id;
        this.position = position;
    }

    /**
     * iconID stays 0 with this constructor.
     */
    public BackgroundBean(String path,int position) {
        this.position = position;
        this.path = path;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Prints every field, including the public flags; null strings appear as "null".
        return "BackgroundBean{" +
                "title='" + title + '\'' +
                ", position=" + position +
                ", iconID=" + iconID +
                ", path='" + path + '\'' +
                ", selected=" + selected +
                ", resPath='" + resPath + '\'' +
                ", hasLocal=" + hasLocal +
                ", hasDownLoading=" + hasDownLoading +
                '}';
    }
}
