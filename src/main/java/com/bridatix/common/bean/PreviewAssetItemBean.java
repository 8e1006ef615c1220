/*
 * Describes one previewable asset with its download state, size and duration.
 */
package com.bridatix.common.bean;

public class PreviewAssetItemBean {
    public String title;          //标题
    public String coverPath;    //封面
    public boolean hasDownLoaded = false;  //是否已经下载
    public boolean isDownLoading = false;        //是否正在下载
    public String previewPath;   //预览地址
    public boolean notPreview = false;   //不可预览
    public int resCount;//素材数量
    public int width = 0;
    public int height = 0;
    public float duration;

    public boolean isLandscape() {
        // A strict comparison, so square sizes and the 0 by 0 default are not landscape.
        return width > height;
    }
}
