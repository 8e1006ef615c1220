/*
 * Holds one foreground entry: a text label and four addresses for the cover, image, mask and color
 * resources, each read and written through plain accessors.
 */
package com.bridatix.shoot.bean;

public class ForegroundAssetBean
{
    /**
     * All five fields start as null and stay so until set, and no setter rejects null or empty
     * values.
     */
    String text;
    String coverurl;
    String imageurl;
    String maskurl;
    String colorurl;

    public String getColorurl()
    {
        return colorurl;
    }

    public String getCoverurl()
    {
        return coverurl;
    }

    public String getImageurl()
    {
        return imageurl;
    }

    public String getMaskurl()
    {
        return maskurl;
    }

    public String getText()
    {
        return text;
    }

    public void setColorurl(String colorurl)
    {
        this.colorurl = colorurl;
    }

    public void setCoverurl(String coverurl)
    {
        this.coverurl = coverurl;
    }

    public void setImageurl(String imageurl)
    {
        this.imageurl = imageurl;
    }

    public void setMaskurl(String maskurl)
    {
        this.maskurl = maskurl;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public String toString()
    {
        // Prints every field in declaration order, with unset strings shown as null inside the
        // quotes.
        return "ForegroundAssetBean{" +
                "text='" + text + '\'' +
                ", coverurl='" + coverurl + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", maskurl='" + maskurl + '\'' +
                ", colorurl='" + colorurl + '\'' +
                '}';
    }
}
