/*
 * Describes a set of audio assets, with version, function, text and count fields plus the list of
 * AudioAssetBean entries, all set and read through plain accessors.
 */
package com.bridatix.shoot.bean;

import java.util.List;

public class AudioInfoBean
{

    String version;
    String function;
    String text;
    /**
     * Nothing here ties num to the size of assets, so a caller must keep the two consistent
     * itself.
     */
    int num;
    /**
     * Stays null until setAssets is called, so readers of getAssets must handle null.
     */
    List<AudioAssetBean> assets;

    public List<AudioAssetBean> getAssets()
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

    public void setAssets(List<AudioAssetBean> assets)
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
        // The assets list prints through its own toString, which calls each AudioAssetBean's
        // toString, so one call prints the whole tree.
        return "AudioInfoBean{" +
                "version='" + version + '\'' +
                ", function='" + function + '\'' +
                ", text='" + text + '\'' +
                ", num=" + num +
                ", assets=" + assets +
                '}';
    }
}
