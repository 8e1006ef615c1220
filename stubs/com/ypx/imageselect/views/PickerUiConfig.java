/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): colours and layout choices of the picker UI. */
package com.ypx.imageselect.views;

import java.io.Serializable;

public class PickerUiConfig implements Serializable {
    private int themeColor;
    private int previewBackgroundColor;
    private boolean showStatusBar;
    private int statusBarColor;
    private int pickerBackgroundColor;
    private int singleCropBackgroundColor;
    private int cropViewBackgroundColor;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public int getThemeColor() { return themeColor; }
    public void setThemeColor(int c) { themeColor = c; }
    public int getPreviewBackgroundColor() { return previewBackgroundColor; }
    public void setPreviewBackgroundColor(int c) { previewBackgroundColor = c; }
    public boolean isShowStatusBar() { return showStatusBar; }
    public void setShowStatusBar(boolean b) { showStatusBar = b; }
    public int getStatusBarColor() { return statusBarColor; }
    public void setStatusBarColor(int c) { statusBarColor = c; }
    public int getPickerBackgroundColor() { return pickerBackgroundColor; }
    public void setPickerBackgroundColor(int c) { pickerBackgroundColor = c; }
    public int getSingleCropBackgroundColor() { return singleCropBackgroundColor; }
    public void setSingleCropBackgroundColor(int c) { singleCropBackgroundColor = c; }
    public int getCropViewBackgroundColor() { return cropViewBackgroundColor; }
    public void setCropViewBackgroundColor(int c) { cropViewBackgroundColor = c; }
    public int getFolderListOpenDirection() { return folderListOpenDirection; }
    public void setFolderListOpenDirection(int d) { folderListOpenDirection = d; }
    public int getFolderListOpenMaxMargin() { return folderListOpenMaxMargin; }
    public void setFolderListOpenMaxMargin(int m) { folderListOpenMaxMargin = m; }
    public PickerUiProvider getPickerUiProvider() { return pickerUiProvider; }
    public void setPickerUiProvider(PickerUiProvider p) { pickerUiProvider = p; }
}
