/*
 * Top-level wrapper with a version, a function name, a description, a count and a generic list.
 * The type T lets the same class carry either group entries or asset entries. The list is stored
 * and returned as given.
 */
package com.bridatix.common.net.bean;

import java.util.List;

/**
 * 总信息
 * <p>
 * 总资源信息，上面是资源包的分组信息，***参数为空是总信息
 */

public class AssetsInfoBean<T> {
    String version; //版本号,  可以根据版本来控制某些功能只适用某个版本, 可以更新
    String function; // 功能名称(如响应风),暂时用不到
    String text;//资源包描述 资源包资源描述  8.0片头,8.0头像等
    /**
     * Stored separately from assets, and nothing here keeps it equal to assets.size().
     */
    int num; //几个 group
    List<T> assets;//分组元素 if function为空 则为资源包信息, 否则资源信息(忽略)

    public List<T> getAssets() {
        return assets;
    }

    public String getFunction() {
        return function;
    }

    public int getNum() {
        return num;
    }

    public String getText() {
        return text;
    }

    public String getVersion() {
        return version;
    }

    public void setAssets(List<T> assets) {
        this.assets = assets;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Nested items print through their own toString inside the list text.
     */
    @Override
    public String toString() {
        return "AssetsInfoBean{" +
                "version='" + version + '\'' +
                ", function='" + function + '\'' +
                ", text='" + text + '\'' +
                ", num=" + num +
                ", assets=" + assets +
                '}';
    }
}
