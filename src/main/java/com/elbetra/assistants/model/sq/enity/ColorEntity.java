/*
 * Stores one named colour-adjustment template with five parameters: colour temperature,
 * saturation, hue, contrast and brightness. Each parameter is a double that starts at 0.5, along
 * with a colour id, a source group id and a creation time. The constructor gives each new object a
 * time-based colorId and the default group. equals and hashCode depend on colorId alone. The
 * getters ending in 1 shift each value so that 0.5 reads as 0, and getValueByIndex turns that
 * shifted value into a whole number scaled by 100.
 */
package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@Entity
public class ColorEntity {
    /**
     * This is null until Room assigns it on insert; neither copy() nor copy1 transfers it.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    //颜色模板id
    public String colorId = "";

    //来源分组Id
    public String parentId = "";
    //模板名字
    public String name = "";

    //色温
    private double sewenValue = 0.5;

    //饱和度
    private double baoheduValue = 0.5;

    //色调
    private double sediaoValue = 0.5;
    //对比度
    private double duibiduValue = 0.5;
    //亮度
    private double liangduValue = 0.5;

    //创建时间
    public long createTime = 0L;

    @Ignore
    public boolean isSelect = false;

    /**
     * Room sets the stored columns after this constructor runs when it loads a row, so these
     * time-based defaults matter only for objects made in code. Two objects created in the same
     * millisecond get the same colorId and compare equal.
     */
    public ColorEntity() {
        this.colorId = System.currentTimeMillis() + "";
        this.parentId = "color_default_cate";
        createTime = System.currentTimeMillis();
        reset();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorEntity)) {
            return false;
        }
        // getColorId maps null to "", so a null id equals an empty one. hashCode uses the same
        // value to stay consistent with equals.
        ColorEntity colorEntity = (ColorEntity) obj;
        //根据id判断
        return getColorId().equals(colorEntity.getColorId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getColorId());
    }

    public String getColorId() {
        return colorId == null ? "" : colorId;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void reset() {
        sewenValue = 0.5;
        baoheduValue = 0.5;
        sediaoValue = 0.5;
        duibiduValue = 0.5;
        liangduValue = 0.5;
    }

    public void resetDefault() {
        // This is an alternate preset that moves the values away from 0.5, so getValueByIndex
        // returns nonzero results; for example, contrast 0.80 reads 30.
        sewenValue = 0.31;
        baoheduValue = 0.30;
        sediaoValue = 0.80;
        duibiduValue = 0.80;
        liangduValue = 0.70;
    }

    public void setName(@NotNull String name) {
        this.name = name;
    }

    public void copy1(@NotNull ColorEntity colorEntity) {
        // An empty source id is replaced with a time-based one on the source object itself, so the
        // argument is modified before its fields are copied here.
        if (TextUtils.isEmpty(colorEntity.colorId)) {
            colorEntity.colorId = System.currentTimeMillis() + "";
        }
        this.colorId = colorEntity.colorId;
        this.parentId = colorEntity.parentId;
        this.name = colorEntity.name;
        this.createTime = colorEntity.createTime;
        this.sewenValue = colorEntity.sewenValue;
        this.baoheduValue = colorEntity.baoheduValue;
        this.duibiduValue = colorEntity.duibiduValue;
        this.sediaoValue = colorEntity.sediaoValue;
        this.liangduValue = colorEntity.liangduValue;
    }

    /**
     * Indices 0-3 select temperature, saturation, hue and contrast, and any other index, negative
     * ones included, falls back to brightness. The shifted value times 100 is cast to int, which
     * truncates toward zero: 0.5 gives 0 and 0.8 gives 30, for a range of -50 to 50 while values
     * stay within 0-1.
     */
    public int getValueByIndex(int index) {
        if (index == 0) {
            return (int) (100 * getSewenValue1());
        } else if (index == 1) {
            return (int) (100 * getBaoheduValue1());
        } else if (index == 2) {
            return (int) (100 * getSediaoValue1());
        } else if (index == 3) {
            return (int) (100 * getDuibiduValue1());
        } else {
            return (int) (100 * getLiangduValue1());
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setColorId(String selfId) {
        this.colorId = selfId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public double getSewenValue() {
        return sewenValue;
    }

    /**
     * Centres the stored value on 0: 0.5 becomes 0, 0 becomes -0.5 and 1 becomes 0.5. The other
     * getters ending in 1 do the same.
     */
    public double getSewenValue1() {
        return sewenValue - 0.5;
    }

    public void setSewenValue(double sewenValue) {
        this.sewenValue = sewenValue;
    }

    public double getBaoheduValue() {
        return baoheduValue;
    }

    public double getBaoheduValue1() {
        return baoheduValue - 0.5;
    }

    public void setBaoheduValue(double baoheduValue) {
        this.baoheduValue = baoheduValue;
    }

    public double getSediaoValue() {
        return sediaoValue;
    }

    public double getSediaoValue1() {
        return sediaoValue - 0.5;
    }

    public void setSediaoValue(double sediaoValue) {
        this.sediaoValue = sediaoValue;
    }

    public double getDuibiduValue() {
        return duibiduValue;
    }

    public double getDuibiduValue1() {
        return duibiduValue - 0.5;
    }

    public void setDuibiduValue(double duibiduValue) {
        this.duibiduValue = duibiduValue;
    }

    public double getLiangduValue() {
        return liangduValue;
    }

    public double getLiangduValue1() {
        return liangduValue - 0.5;
    }

    public void setLiangduValue(double liangduValue) {
        this.liangduValue = liangduValue;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isEmpty() {
        // Returns true when either parentId or colorId is null or empty. The constructor sets
        // both, so only later writes can make this true.
        return TextUtils.isEmpty(parentId) || TextUtils.isEmpty(colorId);
    }

    public boolean isEmptyName() {
        return TextUtils.isEmpty(name);
    }

    @Override
    public String toString() {
        return "ColorEntity{" +
                "colorId='" + colorId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", name='" + name + '\'' +
                ", sewenValue=" + sewenValue +
                ", baoheduValue=" + baoheduValue +
                ", sediaoValue=" + sediaoValue +
                ", duibiduValue=" + duibiduValue +
                ", liangduValue=" + liangduValue +
                ", createTime=" + createTime +
                '}';
    }

    @NotNull
    public ColorEntity copy() {
        // The constructor's fresh id and time are overwritten below, so the copy keeps the
        // source's colorId and equals it; id and isSelect are not carried over.
        ColorEntity colorEntity = new ColorEntity();
        colorEntity.colorId = this.colorId;
        colorEntity.parentId = this.parentId;
        colorEntity.sewenValue = this.sewenValue;
        colorEntity.baoheduValue = this.baoheduValue;
        colorEntity.sediaoValue = this.sediaoValue;
        colorEntity.duibiduValue = this.duibiduValue;
        colorEntity.liangduValue = this.liangduValue;
        colorEntity.createTime = this.createTime;
        colorEntity.name = name;
        return colorEntity;
    }
}
