/*
 * Wraps an AssetsBean for display. It derives a download list of every usable resource URL and
 * picks a preview URL, along with selection, title and local-resource flags and a URL-to-file map.
 * A URL counts as usable only if it is non-null, non-empty and not the word "null" in any case.
 */
package com.bridatix.common.net.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 显示用的,每个效果的本地、网络地址
 */

public class NetDataBean {
  /**
   * Filled lazily by getAssetUrl and reused on later calls.
   */
  private List<String> assetUrl = new ArrayList<>();  //下载列表,组合所有资源包的下载地址
  private String previewUrl; //预览视频或者图片
  public boolean selected = false;
  /**
   * When true, getPreviewUrl reads the preview from the bean; when false, it returns the value
   * stored with setPreviewUrl.
   */
  private boolean hasPreview = true;
  AssetsBean assetsBean;
  private boolean showTitle = false;

  private boolean isLocalRes = false;
  /**
   * Stored and returned as given; the class itself never fills it.
   */
  private HashMap<String, File> urlToFileHashMap;

  public NetDataBean(AssetsBean assetsBean) {
    this.assetsBean = assetsBean;
  }

  /**
   * Adds the usable URLs in a fixed order: bgurl, jsonurl, videourl, musicurl, imageurl, maskurl,
   * colorurl, mp3url. For example, with bgurl "", jsonurl "a.json", videourl "NULL" and the rest
   * null, the result is ["a.json"].
   */
  public List<String> getAssetUrl() {
    if (assetsBean == null) return null;
    // Once the list is non-empty it is returned as is, so later changes to the bean do not show
    // up. An empty list is rebuilt on each call.
    if (assetUrl.size() != 0) {
      return assetUrl;
    }
    if (assetsBean.getBgurl() != null
        && ! assetsBean.getBgurl().isEmpty()
        && ! assetsBean.getBgurl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getBgurl());
    }
    if (assetsBean.getJsonurl() != null
        && ! assetsBean.getJsonurl().isEmpty()
        && ! assetsBean.getJsonurl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getJsonurl());
    }
    if (assetsBean.getVideourl() != null
        && ! assetsBean.getVideourl().isEmpty()
        && ! assetsBean.getVideourl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getVideourl());
    }
    if (assetsBean.getMusicurl() != null
        && ! assetsBean.getMusicurl().isEmpty()
        && ! assetsBean.getMusicurl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getMusicurl());
    }
    if (assetsBean.getImageurl() != null
        && ! assetsBean.getImageurl().isEmpty()
        && ! assetsBean.getImageurl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getImageurl());
    }
    if (assetsBean.getMaskurl() != null
        && ! assetsBean.getMaskurl().isEmpty()
        && ! assetsBean.getMaskurl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getMaskurl());
    }
    if (assetsBean.getColorurl() != null
        && ! assetsBean.getColorurl().isEmpty()
        && ! assetsBean.getColorurl().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getColorurl());
    }
    if (assetsBean.getMp3url() != null
        && ! assetsBean.getMp3url().isEmpty()
        && ! assetsBean.getMp3url().equalsIgnoreCase("null")) {
      assetUrl.add(assetsBean.getMp3url());
    }
    // Null instead of an empty list when no URL is usable. Callers get the live internal list, not
    // a copy.
    if (assetUrl.size() != 0) {
      return assetUrl;
    } else {
      return null;
    }
  }

  public AssetsBean getAssetsBean() {
    return assetsBean;
  }

  public String getPreviewUrl() {
    if (hasPreview) {
      if (assetsBean == null) {
        return null;
      }
      // This overwrites the stored previewUrl on every call, so a value set through setPreviewUrl
      // is lost while hasPreview is true.
      previewUrl = assetsBean.getPreviewurl();
      if (previewUrl != null && ! previewUrl.isEmpty() && ! previewUrl.equalsIgnoreCase("null")) {
        return previewUrl;
      } else {
        previewUrl = assetsBean.getCoverurl();
        if (previewUrl != null && ! previewUrl.isEmpty() && ! previewUrl.equalsIgnoreCase(
            "null")) {
          return previewUrl;
        } else {
          return null;
        }
      }
    } else {
      // With hasPreview false, an empty stored value comes back as null; the stored value is not
      // checked for the word "null".
      if (previewUrl == null || previewUrl.isEmpty()) {
        return null;
      } else {
        return previewUrl;
      }
    }
  }

  public HashMap<String, File> getUrlToFileHashMap() {
    return urlToFileHashMap;
  }

  public boolean isHasPreview() {
    return hasPreview;
  }

  public boolean isLocalRes() {
    return isLocalRes;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isShowTitle() {
    return showTitle;
  }

  public void setHasPreview(boolean hasPreview) {
    this.hasPreview = hasPreview;
  }

  public void setLocalRes(boolean localRes) {
    isLocalRes = localRes;
  }

  public void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setShowTitle(boolean showTitle) {
    this.showTitle = showTitle;
  }

  public void setUrlToFileHashMap(HashMap<String, File> urlToFileHashMap) {
    this.urlToFileHashMap = urlToFileHashMap;
  }
}
