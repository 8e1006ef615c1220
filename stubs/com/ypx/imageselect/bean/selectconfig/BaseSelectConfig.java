/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the settings a pick runs with. */
package com.ypx.imageselect.bean.selectconfig;

import com.ypx.imageselect.bean.MimeType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class BaseSelectConfig implements Serializable {
    private int maxCount = 9;
    private int columnCount = 4;
    private boolean showCamera;
    private long maxVideoDuration = Long.MAX_VALUE;
    private long minVideoDuration = 0;
    private Set<MimeType> mimeTypes = new HashSet<>();
    private int selectMode = 1;
    private boolean singlePickAutoComplete;
    private boolean singlePickImageOrVideoType;

    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public int getColumnCount() { return columnCount; }
    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public long getMaxVideoDuration() { return maxVideoDuration; }
    public void setMaxVideoDuration(long d) { this.maxVideoDuration = d; }
    public long getMinVideoDuration() { return minVideoDuration; }
    public void setMinVideoDuration(long d) { this.minVideoDuration = d; }
    public Set<MimeType> getMimeTypes() { return mimeTypes; }
    public void setMimeTypes(Set<MimeType> mimeTypes) { this.mimeTypes = mimeTypes; }
    public int getSelectMode() { return selectMode; }
    public void setSelectMode(int selectMode) { this.selectMode = selectMode; }
    /** Mode 0, or a maximum of one: one item is chosen. */
    public boolean isSinglePick() { return selectMode == 0 || maxCount <= 1; }
    public boolean isSinglePickAutoComplete() { return singlePickAutoComplete; }
    public void setSinglePickAutoComplete(boolean b) { singlePickAutoComplete = b; }
    public boolean isSinglePickImageOrVideoType() { return singlePickImageOrVideoType; }
    public void setSinglePickImageOrVideoType(boolean b) { singlePickImageOrVideoType = b; }
}
