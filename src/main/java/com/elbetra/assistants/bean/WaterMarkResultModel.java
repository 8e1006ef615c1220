/*
 * Wraps a service response: a success flag, a numeric return code and text description, and a data
 * payload of three strings named cover, text and video. The fields are reached only through
 * getters and setters, with no checks or defaults beyond the Java ones (false, 0 and null).
 */
package com.elbetra.assistants.bean;

public class WaterMarkResultModel {

    private boolean succ;
    private int retCode;
    private String retDesc;
    private WaterMarkResultBean data;

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetDesc() {
        return retDesc;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }

    public WaterMarkResultBean getData() {
        return data;
    }

    public void setData(WaterMarkResultBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing WaterMarkResultModel
     * instance.
     */
    public class WaterMarkResultBean {
        private String cover;
        private String text;
        private String video;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
