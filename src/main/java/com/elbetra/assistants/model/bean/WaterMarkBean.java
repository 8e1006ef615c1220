/*
 * Holds four string fields behind getters and setters, plus a public duration field with no
 * accessor; toString prints all five fields.
 */
package com.elbetra.assistants.model.bean;

public class WaterMarkBean {

    /**
     * photo : 示例
     * voidename : 示例
     * voideurl : 示例
     * music : 示例
     * duration : 1
     */
    private String photo;
    private String voidename;
    private String voideurl;
    private String music;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVoidename() {
        return voidename;
    }

    public void setVoidename(String voidename) {
        this.voidename = voidename;
    }

    public String getVoideurl() {
        return voideurl;
    }

    public void setVoideurl(String voideurl) {
        this.voideurl = voideurl;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }
    /**
     * Unlike the four strings, duration is set and read directly and is not private.
     */
    public double duration;



    @Override
    public String toString() {
        // Duration is quoted like the strings, so a value of 1 prints as duration='1.0'.
        return "WaterMarkBean{" +
                "photo='" + photo + '\'' +
                ", voidename='" + voidename + '\'' +
                ", voideurl='" + voideurl + '\'' +
                ", music='" + music + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
