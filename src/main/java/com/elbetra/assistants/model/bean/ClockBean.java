/*
 * Layout of a clock widget, read from JSON through Gson's SerializedName keys: the overall size,
 * and box position, size and font size for the time, year, month, day and weekday parts. It also
 * holds flags for which parts show, weekday display options, colors kept as strings and a
 * background image URL. scale multiplies every pixel measure by one factor so a single layout can
 * be drawn at another size. Serializable lets the whole object go through Java serialization.
 */
package com.elbetra.assistants.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClockBean implements Serializable {
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("timeFontSize")
    public int timeFontSize;
    @SerializedName("timeTop")
    public int timeTop;
    @SerializedName("timeLeft")
    public int timeLeft;
    @SerializedName("timeWidth")
    public int timeWidth;
    @SerializedName("timeHeight")
    public int timeHeight;

    @SerializedName("yearFontSize")
    public int yearFontSize;
    @SerializedName("yearTop")
    public int yearTop;
    @SerializedName("yearLeft")
    public int yearLeft;
    @SerializedName("yearWidth")
    public int yearWidth;
    @SerializedName("yearHeight")
    public int yearHeight;
    @SerializedName("hasYear")
    public boolean hasYear;

    @SerializedName("monthFontSize")
    public int monthFontSize;
    @SerializedName("monthTop")
    public int monthTop;
    @SerializedName("monthLeft")
    public int monthLeft;
    @SerializedName("monthWidth")
    public int monthWidth;
    @SerializedName("monthHeight")
    public int monthHeight;
    @SerializedName("hasMonth")
    public boolean hasMonth;

    @SerializedName("dayFontSize")
    public int dayFontSize;
    @SerializedName("dayTop")
    public int dayTop;
    @SerializedName("dayLeft")
    public int dayLeft;
    @SerializedName("dayWidth")
    public int dayWidth;
    @SerializedName("dayHeight")
    public int dayHeight;
    @SerializedName("hasDay")
    public boolean hasDay;
    @SerializedName("hasWeek")
    public boolean hasWeek;

    /**
     * 星期几的显示
     * 0表示一周7天都显示
     * 1表示只显示工作日（周一至周五）
     */
    @SerializedName("weekSelectType")
    public int weekSelectType;

    /**
     * 星期几的样式
     * 0为全称
     * 1为简称
     */
    @SerializedName("weekType")
    public int weekType;
    @SerializedName("weekTop")
    public int weekTop;
    @SerializedName("weekLeft")
    public int weekLeft;
    @SerializedName("weekWidth")
    public int weekWidth;
    @SerializedName("weekHeight")
    public int weekHeight;
    @SerializedName("weekFontSize")
    public int weekFontSize;
    @SerializedName("weekSpace")
    public int weekSpace;
    /**
     * Colors stay as strings here; nothing in this class parses them.
     */
    @SerializedName("textColor")
    public String textColor;
    @SerializedName("weekColor")
    public String weekColor;
    @SerializedName("weekHighlightColor")
    public String weekHighlightColor;
    @SerializedName("timePlaceHolderColor")
    public String timePlaceHolderColor;
    @SerializedName("bgImageUrl")
    public String bgImageUrl;

    /**
     * Each compound assignment multiplies an int by the float and truncates the result back to int
     * toward zero, e.g. width 101 at scale 0.5 becomes 50. The has-flags, weekSelectType,
     * weekType, colors and bgImageUrl are left unchanged. A second call multiplies again on the
     * already truncated values, so the factors compound.
     */
    public void scale(float scale) {
        width *= scale;
        height *= scale;
        timeFontSize *= scale;
        timeTop *= scale;
        timeLeft *= scale;
        timeWidth *= scale;
        timeHeight *= scale;

        yearFontSize *= scale;
        yearTop *= scale;
        yearLeft *= scale;
        yearWidth *= scale;
        yearHeight *= scale;

        monthFontSize *= scale;
        monthTop *= scale;
        monthLeft *= scale;
        monthWidth *= scale;
        monthHeight *= scale;

        dayFontSize *= scale;
        dayTop *= scale;
        dayLeft *= scale;
        dayWidth *= scale;
        dayHeight *= scale;

        weekFontSize *= scale;

        weekSpace *= scale;
        weekTop *= scale;
        weekLeft *= scale;
        weekWidth *= scale;
        weekHeight *= scale;
    }

    /**
     * Null-safe read; the public field itself can still be null.
     */
    public String getBgImageUrl() {
        return bgImageUrl == null ? "" : bgImageUrl;
    }
}
