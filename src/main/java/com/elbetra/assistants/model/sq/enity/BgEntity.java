/*
 * Persists one background template as a Room row. A row holds the media path, the group it belongs
 * to and its ordering stamps, per-template live settings, layer templates with the ids of the
 * layers that auto-play, the playback volume and loop code, and codes for its source (moduleType,
 * original) and edit mode. The config object and both lists are created lazily by their getters,
 * so reading them through getLiveToggle, getLayerList and getLayerAnimList never yields null. The
 * label methods build display strings from isRecord, moduleType, original and editType.
 * getRealVolume scales the stored volume by a global background volume read from LiveModel. Both
 * copy methods assign the config and list references rather than duplicating them.
 */
package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.model.bean.LiveBgConfigBean;
import com.elbetra.assistants.model.sq.converter.LayerEntityConverter;
import com.elbetra.assistants.model.sq.converter.LiveBgConfigBeanConverter;
import com.elbetra.assistants.model.sq.converter.StringConverter;
import com.elbetra.assistants.ui.live.model.LiveModel;

import java.util.ArrayList;
import java.util.List;

@Entity
@TypeConverters({LayerEntityConverter.class, LiveBgConfigBeanConverter.class, StringConverter.class})
public class BgEntity {

    /**
     * ROOM 定义类
     */
    public static final int MODULE_CUSTOM = 0;
    // These codes are stored in moduleType. MODULE_CUSTOM (0) equals the column default declared
    // on moduleType, so a row saved without a value reads back as custom.
    public static final int MODULE_NET = 1;
    public static final int MODULE_LOCAL = 2;

    // This is a boxed Long so a new, unsaved entity holds null and Room assigns the next id on
    // insert. Neither copy method transfers it, so a result of copy() inserts as a new row.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    public String backgroundId = "";
    // This may be null. getPath maps null to "", and getRealPath also requires the file to exist.
    public String path;
    public boolean isSelect;
    public boolean isVideo;
    public String remarkName;
    public long selectIndex;
    public String groupId = "";
    public String groupName = "默认图组";
    public boolean isUserGroupProduct = false;
    //组内排序时间戳
    public long groupSelectIndex;

    public boolean isHideLive = false;

    //是否记录直播控制内容
    public boolean isRecord;

    //直播内功能状态记录
    public LiveBgConfigBean liveToggle;

    /**
     * 背景模板记录
     */
    public List<LayerEntity> layerList;//模板
    //是否自动播放路径
    public boolean isAutoPlayAnimPath;
    // Holds the layer ids chosen for automatic path playback. addLayerAnim keeps each id in it
    // only once.
    public List<String> layerAnim;//自动播放的路径元素模板

    //模板来源类型，默认是自定义模板
    @ColumnInfo(defaultValue = "0", name = "moduleType")
    public int moduleType = MODULE_CUSTOM;

    // The defaultValue entries set column defaults in the database schema, which apply to rows
    // that get no value from code, such as rows already present when a migration adds the column.
    // The field initializers apply only to objects built in Java.
    @ColumnInfo(defaultValue = "false", name = "isLoopPlayAnimPath")
    public boolean isLoopPlayAnimPath = false;

    //音量值 0-100 0关闭音乐
    @ColumnInfo(defaultValue = "100", name = "volume")
    public float volume = 100f;

    //是否循环播放 为0时循环播放
    @ColumnInfo(defaultValue = "0", name = "loop")
    public int loop = 0;

    //是否原生资源模板,1为网络，2导入的本地文件, 3网络模板二创，默认是0
    @ColumnInfo(defaultValue = "0", name = "original")
    public int original = 0;

    //模板封面
    @ColumnInfo(defaultValue = "", name = "preUrl")
    public String preUrl = "";

    //模板的模式 0、编辑模式， 1、只读模式 默认0
    @ColumnInfo(defaultValue = "0", name = "editType")
    public int editType = 0;

    // @Ignore keeps this out of the table, so it is never saved or loaded, and neither copy method
    // carries it.
    @Ignore
    public int indexAsc = 0;

    public long getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(long selectIndex) {
        this.selectIndex = selectIndex;
    }

    public long getGroupSelectIndex() {
        return groupSelectIndex;
    }

    public void setGroupSelectIndex(long groupSelectIndex) {
        // Zero is treated as unset and replaced by the current time in milliseconds, so passing 0
        // stamps the entity with the time of the call. Writing the public field directly skips
        // this.
        this.groupSelectIndex = groupSelectIndex == 0 ? System.currentTimeMillis() : groupSelectIndex;
    }

    public String getGroupId() {
        // Null and empty both come back as "", so callers can compare without null checks; the
        // field itself is left as it is.
        return TextUtils.isEmpty(groupId) ? "" : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBackgroundId() {
        return TextUtils.isEmpty(backgroundId) ? "" : backgroundId;
    }

    public void setBackgroundId(String backgroundId) {
        this.backgroundId = backgroundId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        // Null is returned as "", but no file check is made here, unlike getRealPath.
        return path == null ? "" : path;
    }

    //文件存在时返回路径，否则返回空
    public String getRealPath() {
        // The path is returned only when FileUtils finds a file there, so a stored path whose file
        // has since been deleted yields "".
        return FileUtils.isFileExists(path) ? path : "";
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public String getPreUrl() {
        return preUrl;
    }

    public void setPreUrl(String preUrl) {
        this.preUrl = preUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    // This int overload widens to the same long field as the long setter.
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean video) {
        isVideo = video;
    }

    public boolean isUserGroupProduct() {
        return isUserGroupProduct;
    }

    public boolean getIsUserGroupProduct() {
        return isUserGroupProduct;
    }

    public void setIsUserGroupProduct(boolean userGroupProduct) {
        isUserGroupProduct = userGroupProduct;
    }

    public boolean isHideLive() {
        return isHideLive;
    }

    public void setHideLive(boolean hideLive) {
        isHideLive = hideLive;
    }

    public boolean getIsHideLive() {
        return isHideLive;
    }

    public void setIsHideLive(boolean hideLive) {
        isHideLive = hideLive;
    }

    public LiveBgConfigBean getLiveToggle() {
        // A default config is created and stored in the field, so edits made to the returned
        // object stay on this entity.
        if (liveToggle == null) {
            liveToggle = new LiveBgConfigBean();
        }
        return liveToggle;
    }

    public void setLiveToggle(LiveBgConfigBean liveToggle) {
        this.liveToggle = liveToggle;
    }
    public boolean getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(boolean record) {
        isRecord = record;
    }

    public List<LayerEntity> getLayerList() {
        // Same lazy creation as getLiveToggle; a null list is replaced by an empty one kept on the
        // field.
        if (layerList == null) {
            layerList = new ArrayList<>();
        }
        return layerList;
    }

    public List<String> getLayerAnimList() {
        if (layerAnim == null) {
            layerAnim = new ArrayList<>();
        }
        return layerAnim;
    }

    public void addLayerAnim(String layerModelId) {
        // This is called only to create layerAnim when it is null, because the next lines use the
        // field directly.
        getLayerAnimList();
        // Ids already present are skipped, keeping each id once.
        if (!layerAnim.contains(layerModelId)) {
            layerAnim.add(layerModelId);
        }
    }

    public void removeLayerAnim(String layerModelId) {
        getLayerAnimList();
        // remove(Object) drops the first equal element; when the list was built only through
        // addLayerAnim, that is the id's only entry.
        if (layerAnim.contains(layerModelId)) {
            layerAnim.remove(layerModelId);
        }
    }

    public void setLayerList(List<LayerEntity> layerList) {
        this.layerList = layerList;
    }


    // Builds a new entity carrying every persisted field except id. liveToggle, layerList and
    // layerAnim are assigned by reference, so changes to those objects through either entity show
    // in both. indexAsc stays 0.
    public BgEntity copy() {
        BgEntity bgEntity = new BgEntity();
        bgEntity.backgroundId = this.backgroundId;
        bgEntity.path = this.path;
        bgEntity.isSelect = this.isSelect;
        bgEntity.isVideo = this.isVideo;
        bgEntity.remarkName = this.remarkName;
        bgEntity.selectIndex = this.selectIndex;
        bgEntity.groupId = this.groupId;
        bgEntity.groupName = this.groupName;
        bgEntity.isUserGroupProduct = this.isUserGroupProduct;
        bgEntity.groupSelectIndex = this.groupSelectIndex;
        bgEntity.isHideLive = this.isHideLive;
        bgEntity.isRecord = this.isRecord;
        bgEntity.liveToggle = this.liveToggle;
        bgEntity.layerList = this.layerList;
        bgEntity.isAutoPlayAnimPath = this.isAutoPlayAnimPath;
        bgEntity.layerAnim = this.layerAnim;
        bgEntity.moduleType = this.moduleType;
        bgEntity.isLoopPlayAnimPath = this.isLoopPlayAnimPath;
        bgEntity.volume = this.volume;
        bgEntity.loop = this.loop;
        bgEntity.original = this.original;
        bgEntity.preUrl = this.preUrl;
        bgEntity.editType = this.editType;

        return bgEntity;
    }

    // Overwrites this entity's fields from the argument while keeping this entity's own id, then
    // returns this for chaining. The config object and both lists end up shared with the argument,
    // as in copy().
    public BgEntity copy(BgEntity bgEntity) {
        this.backgroundId = bgEntity.backgroundId;
        this.path = bgEntity.path;
        this.isSelect = bgEntity.isSelect;
        this.isVideo = bgEntity.isVideo;
        this.remarkName = bgEntity.remarkName;
        this.selectIndex = bgEntity.selectIndex;
        this.groupId = bgEntity.groupId;
        this.groupName = bgEntity.groupName;
        this.isUserGroupProduct = bgEntity.isUserGroupProduct;
        this.groupSelectIndex = bgEntity.groupSelectIndex;
        this.isHideLive = bgEntity.isHideLive;
        this.isRecord = bgEntity.isRecord;
        this.liveToggle = bgEntity.liveToggle;
        this.layerList = bgEntity.layerList;
        this.isAutoPlayAnimPath = bgEntity.isAutoPlayAnimPath;
        this.layerAnim = bgEntity.layerAnim;
        this.moduleType = bgEntity.moduleType;
        this.isLoopPlayAnimPath = bgEntity.isLoopPlayAnimPath;
        this.volume = bgEntity.volume;
        this.loop = bgEntity.loop;
        this.original = bgEntity.original;
        this.preUrl = bgEntity.preUrl;
        this.editType = bgEntity.editType;

        return this;
    }

    /**
     * 创建空背景
     */
    public static BgEntity createEmptyBgEntity(String groupName) {
        // Both ids are set to "", so isEmptyBg returns true for the result; only the group name
        // comes from the argument.
        BgEntity bgEntity = new BgEntity();
        bgEntity.groupName = groupName;
        bgEntity.groupId = "";
        bgEntity.backgroundId = "";
        return bgEntity;
    }

    public boolean isEmptyBg() {
        // Returns true when either id is null or empty. For example, a template with a
        // backgroundId but groupId "" still counts as empty.
        return TextUtils.isEmpty(groupId) || TextUtils.isEmpty(backgroundId);
    }

    public boolean getIsAutoPlayAnimPath() {
        return isAutoPlayAnimPath;
    }

    public void setIsAutoPlayAnimPath(boolean autoPlayAnimPath) {
        isAutoPlayAnimPath = autoPlayAnimPath;
    }

    public void setUserGroupProduct(boolean userGroupProduct) {
        isUserGroupProduct = userGroupProduct;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public boolean isAutoPlayAnimPath() {
        return isAutoPlayAnimPath;
    }

    public void setAutoPlayAnimPath(boolean autoPlayAnimPath) {
        isAutoPlayAnimPath = autoPlayAnimPath;
    }

    public boolean isLoopPlayAnimPath() {
        return isLoopPlayAnimPath;
    }

    public void setLoopPlayAnimPath(boolean loopPlayAnimPath) {
        isLoopPlayAnimPath = loopPlayAnimPath;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * 实际的有效播放音量 统一使用
     */
    public float getRealVolume() {
        //获取背景音乐总音量
        float totalBgVolume = LiveModel.getToggleConfig().bgVolume;
        // The global volume is read from LiveModel's toggle config on every call and passed to
        // getRealVolume1.
        return getRealVolume1(totalBgVolume);
    }

    /**
     * 根据背景音乐总音量（0-100）计算实际音量
     *
     * @return 实际的有效音量，0-1
     */
    public float getRealVolume1(float totalBgVolume) {
        // Worked example: volume 80 with a global 50 gives 50 / 100 = 0.5, then 80 * 0.5 / 100 =
        // 0.4. The result stays within 0-1 only while both inputs stay within 0-100.
        totalBgVolume = totalBgVolume / 100f;
        // A global volume of zero or below mutes the result whatever this template's own volume
        // is.
        if (totalBgVolume <= 0) {
            return 0f;
        }
        //先标准化 再乘以系数
        return volume * totalBgVolume / 100f;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getModuleTypeName() {
        // Only recorded templates get a label. Unrecorded ones, and a moduleType outside the three
        // constants, return "".
        if (isRecord) {
            if (moduleType == MODULE_CUSTOM) {
                return "自定义模板组";
            }
            if (moduleType == MODULE_NET) {
                return "素材库模板组";
            }

            if (moduleType == MODULE_LOCAL) {
                return "本地模板组";
            }
        }

        return "";
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return "BgEntity{" +
                "id=" + id +
                ", backgroundId='" + backgroundId + '\'' +
                ", path='" + path + '\'' +
                ", isSelect=" + isSelect +
                ", isVideo=" + isVideo +
                ", remarkName='" + remarkName + '\'' +
                ", selectIndex=" + selectIndex +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", isUserGroupProduct=" + isUserGroupProduct +
                ", groupSelectIndex=" + groupSelectIndex +
                ", isHideLive=" + isHideLive +
                ", isRecord=" + isRecord +
                ", liveToggle=" + liveToggle +
                ", layerList=" + layerList +
                ", layerAnim=" + layerAnim +
                ", isAutoPlayAnimPath=" + isAutoPlayAnimPath +
                ", moduleType=" + moduleType +
                ", isLoopPlayAnimPath=" + isLoopPlayAnimPath +
                ", volume=" + volume +
                ", loop=" + loop +
                ", original=" + original +
                ", editType=" + editType +
                '}';
    }

    /**
     * 是否是自定义素材模板
     */
    public boolean isCustomModule() {
        return moduleType == MODULE_CUSTOM;
    }

    /**
     * 是否是本地素材库模板
     */
    public boolean isLocalModule() {
        return moduleType == MODULE_LOCAL;
    }

    /**
     * 是否是网络素材库模板
     */
    public boolean isNetModule() {
        return moduleType == MODULE_NET;
    }

    public String getGroupNameAndOtherName() {
        // Starts as "groupName-remarkName". Recorded templates are then labelled by moduleType,
        // and unrecorded ones by the original code.
        String name = getGroupName() + "-" + getRemarkName();

        //如果记录，就要说明这个模板的类型
        if (isRecord) {

            if (moduleType == BgEntity.MODULE_CUSTOM) {
                //是否全自定义
                if (isNetCustom()) {
                    name += "（部分自定义";
                } else {
                    name += "（自定义";
                }
            } else if (moduleType == BgEntity.MODULE_NET) {
                name += "（素材库";
            } else if (moduleType == BgEntity.MODULE_LOCAL) {
                name += "（本地";
            }

            // editType 0 closes the bracket plainly; any other value adds the note that secondary
            // editing is not allowed before closing it.
            if (isEdit()) {
                name += "）";
            } else {
                name += "｜不允许二创）";
            }
        } else {
            // Unrecorded templates are labelled by original: 1 as library, 2 as local, and every
            // other value, 3 included, as custom.
            if (isNet()) {
                name += "（素材库）";
            } else if (isLocalZip()) {
                name += "（本地）";
            } else {
                name += "（自定义）";
            }
        }
        return name;
    }

    public String getModuleTypeName1() {
        // Uses the same moduleType test as getModuleTypeName but wraps the label in brackets;
        // unrecorded templates get "".
        String name = "";
        //如果记录，就要说明这个模板的类型
        if (isRecord) {

            if (moduleType == BgEntity.MODULE_CUSTOM) {
                name += "（自定义）";
            } else if (moduleType == BgEntity.MODULE_NET) {
                name += "（素材库）";
            } else if (moduleType == BgEntity.MODULE_LOCAL) {
                name += "（本地）";
            }
        }
        return name;
    }


    /**
     * 重置相关功能
     */
    public void reset() {
        // Only the playback settings are restored to their column defaults: volume 100, and loop
        // 0, which means looping. All other fields are kept.
        volume = 100f;
        loop = 0;
    }

    /**
     * 是否循环播放
     */
    public boolean isLoop() {
        // The sense is inverted: 0 means looping, and any other value means not looping.
        return loop == 0;
    }

    /**
     * 是否是原生模板（1、网络，2、本地 3网络编辑版本）
     */
    public boolean isOriginal() {
        // A value above 0 covers network (1), local import (2) and edited network (3); only 0
        // marks a custom template.
        return original > 0;
    }

    public boolean isLocalZip() {
        return original == 2;
    }

    /**
     * 是否网络原生模板
     */
    public boolean isNet() {
        // This matches 1 alone; an edited network template (3) passes isNetAndCustom and
        // isOriginal but not this check.
        return original == 1;
    }

    /**
     * 是网络模板或者网络二创
     */
    public boolean isNetAndCustom() {
        return original == 1 || original == 3;
    }

    /**
     * 是否是网络原生模板二创
     */
    public boolean isNetCustom() {
        return original == 3;
    }

    public boolean isEdit() {
        // Only editType 0 counts as editable; every other value is treated as read-only, not just
        // 1.
        return editType == 0;
    }
}
