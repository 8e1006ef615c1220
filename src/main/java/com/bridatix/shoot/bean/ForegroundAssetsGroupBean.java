/*
 * Groups a text label with a list of ForegroundAssetBean entries, forming the middle level between
 * ForegroundInfoBean and the single assets.
 */
package com.bridatix.shoot.bean;

import java.util.List;

public class ForegroundAssetsGroupBean
{
    String text;
    /**
     * Stays null until setAssets is called; an empty list and null are kept as given.
     */
    List<ForegroundAssetBean> assets;

    public List<ForegroundAssetBean> getAssets()
    {
        return assets;
    }

    public String getText()
    {
        return text;
    }

    public void setAssets(List<ForegroundAssetBean> assets)
    {
        this.assets = assets;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public String toString()
    {
        return "ForegroundAssetsGroupBean{" +
                "text='" + text + '\'' +
                ", assets=" + assets +
                '}';
    }
}
