/*
 * Room entity that stores one avatar record: its owner and parent tags, image and preview URLs,
 * name, action data and creation time. The factories build unsaved instances whose id stays null
 * until Room assigns one. Most string getters turn null into an empty string. equals and hashCode
 * rely on getKey, so the owner tag and the generated id together define identity.
 */
package com.elbetra.assistants.model.sq.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class AnchorAvatarEntity {

    /**
     * Boxed Long so an unsaved row keeps a null id, which lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    //播报人id
    public String anchorId = "lpo_human";
    //根属性标志
    public String parentId ="anchor_parent_avatar_id";
    //数字人形象地址
    public String avatarUrl;
    //数字人形象预览图地址
    public String previewUrl;

    //形象名称
    public String name="";
    //数字人动作
    public String actions="";
    //创建时间
    public long createTime=0;

    //网络数字人 标识 唯一id
    @ColumnInfo(defaultValue = "", name = "netResId")
    public String netResId = "";

    /**
     * Selection and edit flags are screen state only; Room neither stores nor reads them.
     */
    @Ignore
    public boolean isSelect = false;
    @Ignore
    public boolean isEdit = false;

    public AnchorAvatarEntity() {
        this.name = "";
        // Overrides the field default of 0, so each new instance carries the time it was built in
        // milliseconds.
        this.createTime = System.currentTimeMillis();
    }

    public static AnchorAvatarEntity create(String name) {
        AnchorAvatarEntity entity = new AnchorAvatarEntity();
        entity.name = name;
        return entity;
    }


    /**
     * Builds a user-added avatar named by a fixed prefix plus a count padded to two digits: 3
     * gives prefix+"03", 12 gives prefix+"12" and 125 gives prefix+"125".
     */
    public static AnchorAvatarEntity create(int addCount,String previewUrl,String avatarUrl) {
        AnchorAvatarEntity entity = new AnchorAvatarEntity();
        String name = "自选形象";
        if (addCount < 10){
            name+="0"+addCount;
        }else {
            name+= addCount;
        }
        entity.name = name;
        entity.previewUrl = previewUrl;
        entity.avatarUrl = avatarUrl;
        return entity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Unlike anchorId and parentId, this getter never returns null.
     */
    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public String getNetResId() {
        return netResId == null ? "" : netResId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return  name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPreviewUrl() {
        return previewUrl == null ? "" : previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getActions() {
        return this.actions == null ? "" : this.actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    @Override
    public boolean equals(Object o) {
        // Only exact class matches can be equal, so subclasses never match.
        if (o == null || getClass() != o.getClass()) return false;
        AnchorAvatarEntity that = (AnchorAvatarEntity) o;
        return Objects.equals(getKey(), that.getKey());
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals uses, so the hash changes once Room sets the id; an
        // entity held in a hash set before insert may not be found after it.
        return Objects.hash(getKey());
    }

    /**
     * Plain concatenation: anchorId "a" with id 7 gives "a7", and with a null id gives "anull".
     * Two unsaved entities with the same anchorId are therefore equal.
     */
    public String getKey() {
        return anchorId+id;
    }

    @Override
    public String toString() {
        return "AnchorAvatarEntity{" +
                "id=" + id +
                ", anchorId='" + anchorId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", name='" + name + '\'' +
                ", actions='" + actions + '\'' +
                ", createTime=" + createTime +
                ", isSelect=" + isSelect +
                ", isEdit=" + isEdit +
                '}';
    }
}
