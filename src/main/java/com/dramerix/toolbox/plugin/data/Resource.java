/*
 * Models one downloadable resource parsed from JSON and tracks its local cache and download state.
 * parse reads the server fields into a new instance. isHaveCache and isHavePreviewCache check the
 * cache paths that ResourceLoader derives from the url and preview strings, and remember any file
 * they find. startDownload passes this object to ResourceLoader as both download and progress
 * listener, so the loader's startLoading, loading, onFinish and endLoading calls drive
 * isDownloading, downloadProgress and cachePath, and each progress tick runs the optional
 * OnDownloadListener. loadPreview fetches the preview image the same way, using its own listener.
 */
package com.dramerix.toolbox.plugin.data;

import android.content.Context;

import com.dramerix.toolbox.plugin.resource.DownloadListener;
import com.dramerix.toolbox.plugin.resource.ResourceLoader;

import framework.common.util.LogUtil;
import framework.common.util.OnDownloadListener;
import framework.common.util.ProgressListener;

import java.io.File;
import java.util.Hashtable;

import org.json.JSONObject;

public class Resource extends BaseData implements DownloadListener,ProgressListener {

    private Integer id;
    private Integer cid;
    private Integer type;
    private String name;
    private String info;
    private String preview;
    private String url;
    private Integer vip;
    private Integer viplevel;
    private Integer vipcost;
    private Integer level;
    private String comment;
    /**
     * Free-form values set through setTag. parse never fills them, so a freshly parsed Resource
     * has none.
     */
    private Hashtable<String,Object> tags=new Hashtable<>();
    private boolean isSelected;//是否已选中
    private String cachePath; //缓存文件路径
    private float downloadProgress; //下载进度
    private boolean isDownloading;//是否正在下载
    /**
     * Keeps loadPreview from starting a second preview download; the preview listener's endLoading
     * clears it.
     */
    private boolean isPreviewDownloading;//预览图下载中
    private String previewCachePath; //预览图缓存文件路径
    private OnDownloadListener downloadListener;//下载监听

    public String getCachePath(){
        return cachePath;
    }

    public Integer getCid() {
        return cid;
    }

    public String getComment() {
        return comment;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public Integer getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getPreviewCachePath() {
        return previewCachePath;
    }

    public Object getTag(String name) {
        return tags.get(name);
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVip() {
        return vip;
    }

    public Integer getVipcost() {
        return vipcost;
    }

    public Integer getViplevel() {
        return viplevel;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * The local variable shadows the field, so the explicit this. is what records the found path.
     * When no file exists, cachePath keeps its earlier value.
     */
    public boolean isHaveCache(Context context){
        File file = ResourceLoader.getCacheFile(context,getUrl());
        String cachePath = file.getPath();
        if (new File(cachePath).exists()){
            this.cachePath=cachePath;
            return true;
        }else{
            return false;
        }
    }
    public boolean isHavePreviewCache(Context context){
        File file = ResourceLoader.getCacheFile(context,getPreview());
        String cachePath = file.getPath();
        if (new File(cachePath).exists()){
            this.previewCachePath=cachePath;
            return true;
        }else{
            return false;
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Builds and returns a new Resource rather than filling this one, so callers must use the
     * return value. Missing integer keys become 0 and missing strings become null, and selection,
     * tags and download state start at their defaults.
     */
    @Override
    public BaseData parse(JSONObject obj) {
        Resource data=new Resource();
        try {
            data.setId(getInt(obj,"id",0));
            data.setCid(getInt(obj,"cid",0));
            data.setType(getInt(obj,"type",0));
            data.setName(getString(obj,"name"));
            data.setPreview(getString(obj,"preview"));
            data.setUrl(getString(obj,"url"));
            data.setInfo(getString(obj,"info"));
            data.setVip(getInt(obj,"vip",0));
            data.setViplevel(getInt(obj,"viplevel",0));
            data.setVipcost(getInt(obj,"vipcost",0));
            data.setLevel(getInt(obj,"level",0));
            data.setComment(getString(obj,"comment"));
        }catch (Exception e){
            LogUtil.logError(e);

        }
        return data;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setTag(String name, Object object) {
        tags.put(name, object);
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public void setVipcost(Integer vipcost) {
        this.vipcost = vipcost;
    }

    public void setViplevel(Integer viplevel) {
        this.viplevel = viplevel;
    }

    public void loadPreview(Context context){
        // If a cached preview file exists, the method returns early, and the check has already set
        // previewCachePath.
        if (isHavePreviewCache(context)){
            return;
        }
        if (isPreviewDownloading){
            return;
        }
        // Set before the download call, so a second loadPreview made while the download runs
        // returns at the check above.
        isPreviewDownloading = true;
        // This listener only clears the flag and records the path. The null progress listener
        // means no progress is tracked for previews.
        ResourceLoader.downloadFile(context, getPreview(), new DownloadListener() {
            @Override
            public void endLoading() {
                isPreviewDownloading=false;
            }

            @Override
            public boolean isCancel() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public void onFinish(String path) {
             previewCachePath=path;
            }

            @Override
            public void startLoading() {

            }

        }, null);
    }
 public void setOnDownloadListener(OnDownloadListener downloadListener){
   this.downloadListener = downloadListener;
 }
    public void startDownload(Context context){
        if (isHaveCache(context)){
            return;
        }
        // isDownloading becomes true only when the loader calls startLoading, not before this
        // call.
        if (isDownloading){
            return;
        }
        // This object is both the DownloadListener and the ProgressListener, so the callbacks
        // below update its own state.
        ResourceLoader.downloadFile(context,getUrl(),this,this);
    }
    //---------------下载监听器 start--------------

    @Override
    public void endLoading() {
        isDownloading=false;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return isDownloading;
    }

    @Override
    public void startLoading() {
        isDownloading = true;
    }

    @Override
    public void loading(long total, long progress) {
        // A non-positive total leaves the previous fraction in place. For example, total 200 and
        // progress 50 give 0.25.
        if (total>0){
            downloadProgress = progress/(float) total;
        }
        // The listener runs on every tick, including ticks with a non-positive total. run takes no
        // arguments, so the listener reads values such as getDownloadProgress from this object.
        if (downloadListener!=null){
            downloadListener.run();
        }
    }

    @Override
    public boolean isStop() {
        return false;
    }

    @Override
    public void onFinish(String path){
        cachePath=path;
    }
    //---------------下载监听器 end--------------

}
