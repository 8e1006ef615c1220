package com.bridatix.common.bean;

/**
 * Sticker list entry: a drawable id for still stickers, or a file path for gif stickers.
 */
public class StickerBean {
    public int id;
    public String path;
    public boolean isGif = false;
    public boolean selected = false;
}
