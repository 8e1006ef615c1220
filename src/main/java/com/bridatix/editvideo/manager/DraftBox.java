/*
 * Root object of a saved draft, holding canvas width and height plus two lists: the main-track
 * clips and the overlay elements. Fastjson's @JSONField names and ordinals fix the JSON keys and
 * put them in this order: width, height, layerOperations, overlayLayers.
 */
package com.bridatix.editvideo.manager;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DraftBox {
    @JSONField(name = "layerOperations" , ordinal = 3) List<DraftBoxConcatItem> layerOperations;
    /**
     * The Java name and the JSON key differ here, so this list is written and read under
     * overlayLayers.
     */
    @JSONField(name = "overlayLayers",ordinal = 4) List<DraftBoxOverLayItem> elementLayers;
    @JSONField(name = "width",ordinal = 1)
    int width;
    @JSONField(name ="height",ordinal = 2)
    int height;

    /**
     * Both lists start empty, so the getters return non-null lists until a setter stores something
     * else.
     */
    public DraftBox() {
        this.layerOperations = new ArrayList<>();
        this.elementLayers = new ArrayList<>();
    }

    public List<DraftBoxConcatItem> getConcatItems() {
        return this.layerOperations;
    }

    public int getHeight() {
        return this.height;
    }

    public List<DraftBoxOverLayItem> getOverLayItems() {
        return this.elementLayers;
    }

    public int getWidth() {
        return this.width;
    }

    public void setConcatItems(List<DraftBoxConcatItem> layerOperationList) {
        this.layerOperations = layerOperationList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOverLayItems(List<DraftBoxOverLayItem> elementLayerList) {
        this.elementLayers = elementLayerList;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints only the two lists, not width or height, under the label RecordPlayerOperation.
        return "RecordPlayerOperation{\n, layerOperations=" + this.layerOperations + "\n, elementLayers=" + this.elementLayers + "\n}";
    }
}
