/*
 * Describes a full foreground set as a two-level tree: version, function, text and count fields
 * plus a list of groups, where each group holds its own list of ForegroundAssetBean entries.
 */
package com.bridatix.shoot.bean;

import java.util.List;

public class ForegroundInfoBean
{

    String version;
    String function ;
    String text;
    /**
     * Set independently of assets, so it may differ from the number of groups or entries held.
     */
    int num;
    List<ForegroundAssetsGroupBean> assets;

    public List<ForegroundAssetsGroupBean> getAssets()
    {
        return assets;
    }

    public String getFunction()
    {
        return function;
    }

    public int getNum()
    {
        return num;
    }

    public String getText()
    {
        return text;
    }

    public String getVersion()
    {
        return version;
    }

    public void setAssets(List<ForegroundAssetsGroupBean> assets)
    {
        this.assets = assets;
    }

    public void setFunction(String function)
    {
        this.function = function;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    @Override
    public String toString()
    {
        // Nested groups and their entries print through their own toString methods.
        return "ForegroundAssetBean{" +
                "version='" + version + '\'' +
                ", function='" + function + '\'' +
                ", text='" + text + '\'' +
                ", num=" + num +
                ", assets=" + assets +
                '}';
    }
}
