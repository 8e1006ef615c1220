/*
 * Holds one named group of AssetsBean items. The list is stored as given, and toString embeds each
 * item's own toString through the list's formatting.
 */
package com.bridatix.common.net.bean;

import java.util.List;

/**
 * 分组信息,下面是资源包信息
 * 资源包资源描述
 */

public class AssetsGroupBean {

    String text;//资源包描述 片头配音等
    List<AssetsBean> assets;//资源包元素

    public List<AssetsBean> getAssets() {
        return assets;
    }

    public String getText() {
        return text;
    }

    public void setAssets(List<AssetsBean> assets) {
        this.assets = assets;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "AssetsGroupBean{" +
                "text='" + text + '\'' +
                ", assets=" + assets +
                '}';
    }
}
