/*
 * Describes one effect asset, with an icon id, a JSON path, optional cover, colour and mask paths,
 * and download state.
 */
package com.bridatix.common.bean;

public class SpecialEffectsBean {
    public int iconID;
    public String jsonPath;
    public boolean isMv = false;
    public boolean hasLocal = false;
    public boolean hasDownLoading = false;
    public String coverPath;
    public String colorPath;
    public String maskPath;
    public String name;
    /**
     * The only private field, reached through its accessors; it starts at 0.
     */
    private long startTimeOfUs = 0;

    public SpecialEffectsBean(){}
    public SpecialEffectsBean(int iconID,  String jsonPath) {
        this.iconID = iconID;
        this.jsonPath = jsonPath;
    }

    public long getStartTimeOfUs() {
        return startTimeOfUs;
    }

    public void setStartTimeOfUs(long startTimeOfUs) {
        this.startTimeOfUs = startTimeOfUs;
    }
}
