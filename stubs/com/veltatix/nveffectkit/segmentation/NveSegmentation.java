/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.segmentation.NveSegmentation): background
   segmentation settings: fill colour or image, segment type and stretch mode. */
package com.veltatix.nveffectkit.segmentation;

import com.meicam.sdk.NvsColor;
import com.veltatix.nveffectkit.entity.NveEffectItem;

public class NveSegmentation extends NveEffectItem {
    private NvsColor color = new NvsColor(0, 0, 0, 0);
    private String filePath = "";
    private SegmentType segmentType = SegmentType.BACKGROUND;
    private StretchMode strengthMode = StretchMode.ASPECT_FILL;

    public NvsColor getColor() { return color; }

    public void setColor(NvsColor color) { this.color = color; }

    public String getFilePath() { return filePath; }

    public void setFilePath(String path) { filePath = path; }

    public SegmentType getSegmentType() { return segmentType; }

    public void setSegmentType(SegmentType type) { segmentType = type; }

    public StretchMode getStrengthMode() { return strengthMode; }

    public void setStrengthMode(StretchMode mode) { strengthMode = mode; }

    public enum SegmentType {
        BACKGROUND("Background"), HALF_BODY("Half Body"), SKY("Sky");

        private final String type;

        SegmentType(String type) { this.type = type; }

        public String getType() { return type; }
    }

    public enum StretchMode {
        STRETCH(0), ASPECT_FIT(1), ASPECT_FILL(2);

        private final int mode;

        StretchMode(int mode) { this.mode = mode; }

        public int getMode() { return mode; }
    }
}
