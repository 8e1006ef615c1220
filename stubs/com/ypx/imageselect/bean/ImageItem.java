/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): one picked image or video: path, uri, size, duration, crop and filter results. */
package com.ypx.imageselect.bean;

import android.net.Uri;

import java.io.Serializable;
import java.util.Locale;

public class ImageItem implements Serializable {
    public long id;
    public String mimeType;
    public long time;
    public String timeFormat;
    public int width;
    public int height;
    public long duration;
    public String durationFormat;
    public String path;
    private String uriPath;
    private String cropUrl;
    private String imageFilterPath = "";
    public boolean isOriginalImage = true;
    private int selectIndex = -1;
    private boolean isSelect = false;
    private String name;

    public ImageItem() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) {
        this.duration = duration;
        long s = duration / 1000;
        this.durationFormat = String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
    public String getDurationFormat() { return durationFormat; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public String getName() {
        if (name != null) return name;
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
    public void setName(String name) { this.name = name; }

    public Uri getUri() {
        if (uriPath != null && !uriPath.isEmpty()) return Uri.parse(uriPath);
        return null;
    }
    public void setUriPath(String uriPath) { this.uriPath = uriPath; }

    public String getCropUrl() { return cropUrl; }
    public void setCropUrl(String cropUrl) { this.cropUrl = cropUrl; }

    public String getImageFilterPath() { return imageFilterPath; }
    public void setImageFilterPath(String imageFilterPath) { this.imageFilterPath = imageFilterPath; }

    /** The file to show: the filtered or cropped result when there is one, else the original path. */
    public String getImageFilterPath1() {
        if (imageFilterPath != null && !imageFilterPath.isEmpty()) return imageFilterPath;
        if (cropUrl != null && !cropUrl.isEmpty()) return cropUrl;
        return path;
    }

    public boolean isOriginalImage() { return isOriginalImage; }
    public void setOriginalImage(boolean originalImage) { isOriginalImage = originalImage; }
    public int getSelectIndex() { return selectIndex; }
    public void setSelectIndex(int selectIndex) { this.selectIndex = selectIndex; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }
    public void setIsSelect(boolean select) { isSelect = select; }

    public boolean isVideo() {
        if (mimeType != null) return mimeType.startsWith("video");
        MimeType t = MimeType.ofPath(path);
        return t != null && t.isVideo();
    }

    public boolean isImage() {
        return !isVideo();
    }

    public boolean isGif() {
        return MimeType.GIF.getMimeTypeName().equals(mimeType) || MimeType.ofPath(path) == MimeType.GIF;
    }

    public boolean isEmpty() {
        return (path == null || path.isEmpty()) && (uriPath == null || uriPath.isEmpty());
    }

    public float getWidthHeightRatio() {
        return height == 0 ? 1 : width * 1.0f / height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
