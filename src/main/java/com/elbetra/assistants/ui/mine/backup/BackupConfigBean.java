/*
 * Holds one backup snapshot: a phone string, a canvas width and height, and sixteen public lists
 * of entity records. @Keep keeps the class and its members from being removed or renamed when code
 * is shrunk, so its field names stay stable. Getters never return null: a missing list comes back
 * as a fresh empty list, a missing phone as an empty string, and a non-positive width or height as
 * the screen size held in MyApp. Setters store exactly what they are given, including null, and
 * the fields are public, so writes can also bypass the setters.
 */
package com.elbetra.assistants.ui.mine.backup;

import androidx.annotation.Keep;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BackupConfigBean {
    /**
     * May be null; read through getPhone to get an empty string instead.
     */
    public String phone;
    /**
     * Zero or negative means unset; getWidth and getHeight then substitute the screen size.
     */
    public int width;
    public int height;

    /**
     * Every list starts as null until set; read through the getters, which replace null with an
     * empty list, rather than the fields.
     */
    public List<BgEntity> bgList;
    public List<LayerAnimEntity> animPathList;
    public List<LayerEntity> layerList;
    public List<ProductEntity> adList;
    public List<ShootBgEntity> shootBgList;
    public List<TextEntity> textList;
    public List<PrompterEntity> prompterList;
    public List<RemoteDeviceEntity> remoteDeviceList;
    public List<SportEntity> sportList;
    public List<SportLinkBgEntity> sportLinkBgList;
    public List<BgBindLayerEntity> bgBindLayerList;
    public List<PhantomEntity> phantomList;
    public List<PhantomLinkBgEntity> phantomLinkBgList;
    public List<AnchorTextEntity> anchorTextEntityList;
    public List<ColorEntity> colorList;
    public List<ColorLinkBgEntity> colorLinkBgList;

    /**
     * Returns the stored list itself when present, so changes to it change this bean; when null it
     * returns a new empty list on each call that is not stored, so items added to it are lost.
     */
    public List<BgEntity> getBgList() {
        return bgList == null ? new ArrayList<>() : bgList;
    }

    public List<LayerAnimEntity> getAnimPathList() {
        return animPathList == null ? new ArrayList<>() : animPathList;
    }

    public List<LayerEntity> getLayerList() {
        return layerList == null ? new ArrayList<>() : layerList;
    }

    public List<ProductEntity> getAdList() {
        return adList == null ? new ArrayList<>() : adList;
    }

    public List<ShootBgEntity> getShootBgList() {
        return shootBgList == null ? new ArrayList<>() : shootBgList;
    }

    public List<TextEntity> getTextList() {
        return textList == null ? new ArrayList<>() : textList;
    }

    public List<PrompterEntity> getPrompterList() {
        return prompterList == null ? new ArrayList<>() : prompterList;
    }

    public List<RemoteDeviceEntity> getRemoteDeviceList() {
        return remoteDeviceList == null ? new ArrayList<>() : remoteDeviceList;
    }

    public List<SportEntity> getSportList() {
        return sportList == null ? new ArrayList<>() : sportList;
    }

    public List<SportLinkBgEntity> getSportLinkBgList() {
        return sportLinkBgList == null ? new ArrayList<>() : sportLinkBgList;
    }

    public List<BgBindLayerEntity> getBgBindLayerList() {
        return bgBindLayerList == null ? new ArrayList<>() : bgBindLayerList;
    }

    public List<PhantomEntity> getPhantomList() {
        return phantomList == null ? new ArrayList<>() : phantomList;
    }

    public List<PhantomLinkBgEntity> getPhantomLinkBgList() {
        return phantomLinkBgList == null ? new ArrayList<>() : phantomLinkBgList;
    }

    public List<ColorEntity> getColorList() {
        return colorList == null ? new ArrayList<>() : colorList;
    }

    public List<ColorLinkBgEntity> getColorLinkBgList() {
        return colorLinkBgList == null ? new ArrayList<>() : colorLinkBgList;
    }

    public List<AnchorTextEntity> getAnchorTextEntityList() {
        return anchorTextEntityList == null ? new ArrayList<>() : anchorTextEntityList;
    }

    /**
     * Falls back only when width is 0 or negative, e.g. width -1 returns MyApp.sScreenWidth; any
     * positive value is returned as is.
     */
    public int getWidth() {
        return width <= 0 ? MyApp.sScreenWidth : width;
    }

    /**
     * Same fallback as getWidth using MyApp.sScreenHeight, so a bean with only width set pairs the
     * stored width with the screen height.
     */
    public int getHeight() {
        return height <= 0 ? MyApp.sScreenHeight : height;
    }

    /**
     * Null becomes an empty string, so callers can compare or concatenate without a null check.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    @Override
    public String toString() {
        // Prints list sizes through the null-safe getters, so it does not throw on a null list,
        // shows such a list as 0, and prints no list elements.
        return "BackupConfigBean{" +
                "bgList=" + getBgList().size() +
                ", animPathList=" + getAnimPathList().size() +
                ", layerList=" + getLayerList().size() +
                ", adList=" + getAdList().size() +
                ", shootBgList=" + getShootBgList().size() +
                ", textList=" + getTextList().size() +
                ", prompterList=" + getPrompterList().size() +
                ", remoteDeviceList=" + getRemoteDeviceList().size() +
                ", sportList=" + getSportList().size() +
                ", anchorTextEntityList=" + getAnchorTextEntityList().size() +
                ", getColorList=" + getColorList().size() +
                ", getColorLinkBgList=" + getColorLinkBgList().size() +
                '}';
    }

    /**
     * Stores the value as given; null is allowed and masked later by getPhone.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * No validation here; a non-positive value is kept and only replaced when read through
     * getWidth.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up in
     * this bean; the other list setters below do the same.
     */
    public void setBgList(List<BgEntity> bgList) {
        this.bgList = bgList;
    }

    public void setAnimPathList(List<LayerAnimEntity> animPathList) {
        this.animPathList = animPathList;
    }

    public void setLayerList(List<LayerEntity> layerList) {
        this.layerList = layerList;
    }

    public void setAdList(List<ProductEntity> adList) {
        this.adList = adList;
    }

    public void setShootBgList(List<ShootBgEntity> shootBgList) {
        this.shootBgList = shootBgList;
    }

    public void setTextList(List<TextEntity> textList) {
        this.textList = textList;
    }

    public void setPrompterList(List<PrompterEntity> prompterList) {
        this.prompterList = prompterList;
    }

    public void setRemoteDeviceList(List<RemoteDeviceEntity> remoteDeviceList) {
        this.remoteDeviceList = remoteDeviceList;
    }

    public void setSportList(List<SportEntity> sportList) {
        this.sportList = sportList;
    }

    public void setSportLinkBgList(List<SportLinkBgEntity> sportLinkBgList) {
        this.sportLinkBgList = sportLinkBgList;
    }

    public void setBgBindLayerList(List<BgBindLayerEntity> bgBindLayerList) {
        this.bgBindLayerList = bgBindLayerList;
    }

    public void setPhantomList(List<PhantomEntity> phantomList) {
        this.phantomList = phantomList;
    }

    public void setPhantomLinkBgList(List<PhantomLinkBgEntity> phantomLinkBgList) {
        this.phantomLinkBgList = phantomLinkBgList;
    }

    public void setAnchorTextEntityList(List<AnchorTextEntity> anchorTextEntityList) {
        this.anchorTextEntityList = anchorTextEntityList;
    }

    public void setColorList(List<ColorEntity> colorList) {
        this.colorList = colorList;
    }

    public void setColorLinkBgList(List<ColorLinkBgEntity> colorLinkBgList) {
        // Passing null clears the list, which getColorLinkBgList then reports as empty.
        this.colorLinkBgList = colorLinkBgList;
    }
}
