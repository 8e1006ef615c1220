/*
 * Holds one audio entry: a text label, an integer duration and an mp3 address, with plain getters
 * and setters and no checks on any value.
 */
package com.bridatix.shoot.bean;

public class AudioAssetBean
{
    String text;
    int duration;
    String mp3url;

    public int getDuration()
    {
        return duration;
    }

    public String getMp3url()
    {
        return mp3url;
    }

    public String getText()
    {
        return text;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public void setMp3url(String mp3url)
    {
        this.mp3url = mp3url;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public String toString()
    {
        // Strings that were never set print as null here, and an unset duration prints as 0.
        return "AudioAssetBean{" +
                "text='" + text + '\'' +
                ", duration=" + duration +
                ", mp3url='" + mp3url + '\'' +
                '}';
    }
}
