/*
 * Holds one page entry (path, text, image, title) with a selection flag and a position id that
 * defaults to 0.
 */
package com.bridatix.common.bean;

public class PageFragmentBean {
    public String pagePath;
    public String content;
    public String contentImagePath;
    public boolean selected = false;
    public String title;
    public int positionId = 0;

    @Override
    public String toString() {
        return "PageFragmentBean{" +
                "pagePath='" + pagePath + '\'' +
                ", content='" + content + '\'' +
                ", contentImagePath='" + contentImagePath + '\'' +
                ", selected=" + selected +
                ", title='" + title + '\'' +
                ", positionId=" + positionId +
                '}';
    }
}
