/*
 * Carries two URL strings, h5Url and mp3Url, with plain getters and setters and no other logic.
 */
package com.elbetra.assistants.bean;

public class VoiceBean {

    private String h5Url;
    private String mp3Url;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }
}
