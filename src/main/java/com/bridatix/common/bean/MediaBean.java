/*
 * Holds one media item, either a local file described by path, size, date and duration, or a
 * downloaded music asset built from an AssetsBean, plus its selection, download and trim state.
 */
package com.bridatix.common.bean;

import android.graphics.Bitmap;

import com.bridatix.common.net.bean.AssetsBean;

public class MediaBean {
    public String url;//url
    public String path;//path
    public String name;//name
    public String resolution;
    public long size = 0;
    public long date = 0;
    public long duration = 0;
    public Bitmap bitmap;
    public boolean selected = false;
    /**
     * -1 means the item has no selection order.
     */
    public int selectedPosition = -1;
    public boolean added = false;
    public String type = "";
    public long id;
    public String author;
    public boolean hasLocal = false;
    public boolean hasDownLoading = false;
    public boolean hasCutDuration = false;
    public float cutStartTime = 0;
    public float cutEndTime = 0;//裁剪的时间

    public MediaBean() {
    }

    public MediaBean(String path, String name, String resolution, long size, long date, long duration) {
        this.path = path;
        this.name = name;
        this.resolution = resolution;
        this.size = size;
        this.date = date;
        this.duration = duration;
    }

    public MediaBean(AssetsBean assetsBean) {
        // mp3url is preferred unless it is null, empty or the text "null" in any case, e.g. "NULL"
        // falls back to musicurl.
        url = (assetsBean.getMp3url() == null || assetsBean.getMp3url().isEmpty() || "null".equalsIgnoreCase(assetsBean.getMp3url()))
                ? assetsBean.getMusicurl() : assetsBean.getMp3url();
        // The asset duration is scaled by 1000, so 30 becomes 30000.
        duration = assetsBean.getDuration() * 1000;
        name = assetsBean.getText();
    }

    @Override
    public String toString() {
        return "MediaEntityBean{" +
                "url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", resolution='" + resolution + '\'' +
                ", size=" + size +
                ", date=" + date +
                ", duration=" + duration +
                ", bitmap=" + bitmap +
                ", selected=" + selected +
                ", selectedPosition=" + selectedPosition +
                ", added=" + added +
                ", type='" + type + '\'' +
                ", id=" + id +
                ", author='" + author + '\'' +
                ", hasLocal=" + hasLocal +
                ", hasDownLoading=" + hasDownLoading +
                ", hasCutDuration=" + hasCutDuration +
                ", cutStartTime=" + cutStartTime +
                ", cutEndTime=" + cutEndTime +
                '}';
    }
}
