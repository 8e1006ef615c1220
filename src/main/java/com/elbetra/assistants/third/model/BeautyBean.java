/*
 * Holds the state of the beauty settings. Skin and shape items live in arrays indexed by list
 * position, filter and makeup settings live in maps keyed by a string id that is also stored in
 * each bean's `sourceId`, and the selected filter, makeup and sticker ids are kept as strings.
 * `resetAll` reloads the skin and shape arrays from raw JSON resources, resets every stored filter
 * and makeup, and clears the selected ids. The `isOpen*` checks derive the active render paths
 * from the flags and ids. Getters recreate null containers, and `getSkins`/`getShapes` fill an
 * array whose first slot is null with blank items. `InnerBean` adds a selectable child slot over a
 * small child array.
 */
package com.elbetra.assistants.third.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.JsonUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.HashMap;

/**
 * 美颜 - 美肤 - 美型 - 特效(滤镜 - 脸部特效 - 背景特效 - 贴纸)
 */
@Keep
public class BeautyBean {
    /**
     * Category codes stored in `InnerBaseBean.cType`; `getSkins` uses `TYPE_BEAUTY` and
     * `getShapes` uses `TYPE_BODY` when creating blank items.
     */
    public static final int TYPE_BEAUTY = 0;
    public static final int TYPE_BODY = 1;
    public static final int TYPE_MAKEUP = 2;
    public static final int TYPE_FILTER = 3;
    public static final int TYPE_STICKER = 4;
    public static final int BEAUTY_MOPI_INDEX = 0;
    public static final int BEAUTY_CLEAR_INDEX = 1;
    /**
     * Fallback strength that `getFilterValue` and `getMakeupValue` return for unknown keys;
     * `resetAll` writes it into every stored filter and makeup. It matches `InnerBaseBean`'s own
     * 0.8 field default.
     */
    public static final float defaultValue = 0.8f;
    /**
     * Sizes the initial skin array and is the bound checked by `getBeautyChildIndex` and
     * `setBeautyChildIndex`; `BODY_COUNT` sizes the initial shape array and `BEAUTY_CHILD_COUNT`
     * sizes each `InnerBean`'s child slots.
     */
    public static int BEAUTY_COUNT = 11;
    public static int BODY_COUNT = 30;
    public static int BEAUTY_CHILD_COUNT = 4;
    /**
     * Sized from BEAUTY_COUNT here, but resetAll replaces it with the JSON array, which holds one
     * entry per listed item (10 skins, 28 shapes); callers index it by list position.
     */
    public InnerBean[] skins = new InnerBean[BEAUTY_COUNT];
    /**
     * Selected skin position; `getBeautyScrollIndex` derives the list scroll target from it.
     */
    public int skinIndex = 0;
    public boolean isOpenSkin = true;
    public InnerBean[] shapes = new InnerBean[BODY_COUNT];
    public int shapeIndex = 0;
    public boolean isOpenShape = false;
    /**
     * `setFilterValue` copies each key into its bean's `sourceId`; `isOpenFilter` treats a null or
     * empty `filterId` as no filter.
     */
    public HashMap<String, InnerBean> filters = new HashMap<>();
    public String filterId = "";
    public HashMap<String, InnerBean> makeups = new HashMap<>();
    public String makeupId = "";
    public String stickerId = "";
    public int proBeauty = 0;

    /**
     * Reloads skins and shapes from JSON, then calls `getSkins` and `getShapes` so that a parse
     * leaving an array null, or with its first slot empty, is replaced by blank items. Stored
     * filters and makeups are kept but reset to 0.8, with makeup tint 0. Both skin and shape end
     * up on, although `isOpenShape` starts false on a fresh object.
     */
    public void resetAll(boolean isPro) {
        String skinJson = "";
        skinJson = FileConfig.getRawToString(R.raw.beauty_beauty1);

        skins = JsonUtils.fromJson(skinJson, InnerBean[].class);

        getSkins();

        String shapeJson = "";
        shapeJson = FileConfig.getRawToString(R.raw.beauty_shape);

        shapes = JsonUtils.fromJson(shapeJson, InnerBean[].class);
        getShapes();

        for (InnerBean bean : getFilters().values()) {
            bean.defaultValue = defaultValue;
            bean.value = bean.defaultValue;
        }
        filterId = "";
        for (InnerBean bean : getMakeups().values()) {
            bean.defaultValue = defaultValue;
            bean.value = bean.defaultValue;
            bean.value1 = 0f;// 染色
        }
        makeupId = "";
        stickerId = "";
        isOpenSkin = true;
        isOpenShape = true;
    }

    public boolean isOpenSkin() {
        return isOpenSkin;
    }

    public void setOpenSkin(boolean selected) {
        isOpenSkin = selected;
    }

    public boolean isOpenShape() {
        return isOpenShape;
    }

    public void setOpenShape(boolean openShape) {
        isOpenShape = openShape;
    }

    public boolean isOpenFilter() {
        return !TextUtils.isEmpty(filterId);
    }

    public boolean isOpenMakeup() {
        return !TextUtils.isEmpty(makeupId);
    }

    public boolean isOpenSticker() {
        return !TextUtils.isEmpty(stickerId);
    }

    /**
     * A face sticker turns this path on even with skin, shape and makeup off; the same sticker id
     * also satisfies `isOpenSticker`, so it enables both render paths.
     */
    public boolean isOpenBeautyRender() {
        return isOpenSkin() || isOpenShape() || isOpenMakeup() || isStickerFace();
    }

    public boolean isOpenStickerRender() {
        return isOpenFilter() || isOpenSticker();
    }

    public int getSkinIndex() {
        return skinIndex;
    }

    public void setSkinIndex(int skinIndex) {
        this.skinIndex = skinIndex;
    }

    /**
     * `type` is a skin position; anything outside 0 to `BEAUTY_COUNT` − 1 returns 0 without
     * reading the array.
     */
    public int getBeautyChildIndex(int type) {
        if (type < 0 || type >= BEAUTY_COUNT)
            return 0;
        return skins[type].childIndex;
    }

    /**
     * Out-of-range positions are ignored without any change.
     */
    public void setBeautyChildIndex(int type, int childIndex) {
        if (type < 0 || type >= BEAUTY_COUNT)
            return;
        skins[type].childIndex = childIndex;
    }

    public int getShapeIndex() {
        return shapeIndex;
    }

    /**
     * 美肤
     */
    public InnerBean[] getSkins() {
        if (skins == null) {
            skins = new InnerBean[BEAUTY_COUNT];
        }
        // Only slot 0 is tested. If it is null, every slot is overwritten with a fresh item whose
        // `typeIndex` equals its position.
        if (skins[0] == null) {
            for (int i = 0; i < skins.length; i++) {
                skins[i] = InnerBean.create(TYPE_BEAUTY, i);
            }
        }
        return skins;
    }

    /**
     * 美型
     */
    public InnerBean[] getShapes() {
        if (shapes == null) {
            shapes = new InnerBean[BODY_COUNT];
        }
        // Same first-slot test as `getSkins`, creating `TYPE_BODY` items across the current array
        // length.
        if (shapes[0] == null) {
            for (int i = 0; i < shapes.length; i++) {
                shapes[i] = InnerBean.create(TYPE_BODY, i);
            }
        }
        return shapes;
    }

    /**
     * 滤镜
     */
    public HashMap<String, InnerBean> getFilters() {
        // Recreates a null map so that `resetAll` and the value setters can iterate or put without
        // their own null check.
        if (filters == null) {
            filters = new HashMap<>();
        }
        return filters;
    }

    /**
     * 化妆
     */
    public HashMap<String, InnerBean> getMakeups() {
        if (makeups == null) {
            makeups = new HashMap<>();
        }
        return makeups;
    }

    public String getFilterId() {
        // A null id reads back as "", so callers can compare or test it directly.
        if (filterId == null) return "";
        return filterId;
    }

    public String getMakeupId() {
        if (makeupId == null) return "";
        return makeupId;
    }

    public String getStickerId() {
        if (stickerId == null) return "";
        return stickerId;
    }

    /**
     * 美肤数组为空或未初始化时返回 true
     */
    public boolean checkArray() {
        // The null and first-slot tests mirror the ones `getSkins` uses to decide whether to build
        // blank items.
        if (skins == null) return true;
        if (skins.length == 0) return true;
        return skins[0] == null;
    }

    public float getFilterValue(String key) {
        InnerBean bean = getFilters().get(key);
        if (bean == null) return defaultValue;
        else return bean.value;
    }

    /**
     * A missing key gets a new bean, which starts with `defaultValue` 0.8 and `value1` 0 from its
     * field defaults; the bean is stored whether or not it already existed.
     */
    public void setFilterValue(String key, float value) {
        InnerBean bean = getFilters().get(key);
        if (bean == null) {
            bean = new InnerBean();
        }
        bean.value = value;
        bean.sourceId = key;
        getFilters().put(key, bean);
    }

    public float getMakeupValue(String key) {
        InnerBean bean = getMakeups().get(key);
        if (bean == null) return defaultValue;
        else return bean.value;
    }

    public void setMakeupValue(String key, float value) {
        InnerBean bean = getMakeups().get(key);
        if (bean == null) {
            bean = new InnerBean();
            bean.value1 = 0f;
        }
        bean.value = value;
        bean.sourceId = key;
        getMakeups().put(key, bean);
    }

    /**
     * Sets the makeup tint (`value1`). A new bean starts at strength 0.8, so setting only the tint
     * does not leave the strength at 0; `setMakeupValue` does the reverse and starts new beans at
     * tint 0. `getMakeupFilterValue` likewise returns 0 for missing keys.
     */
    public void setMakeupFilterValue(String key, float value) {
        InnerBean bean = getMakeups().get(key);
        if (bean == null) {
            bean = new InnerBean();
            bean.value = defaultValue;
        }
        bean.value1 = value;
        bean.sourceId = key;
        getMakeups().put(key, bean);
    }

    public float getMakeupFilterValue(String key) {
        InnerBean bean = getMakeups().get(key);
        if (bean == null) return 0f;
        else return bean.value1;
    }

    /**
     * 获取美肤滚动到合适的位置
     */
    public int getBeautyScrollIndex() {
        // Keeps the selection about two items in from the left. Indexes 0–2 return themselves,
        // later ones shift back by 2, and anything at or past length − 2 is clamped there. With 11
        // items, `skinIndex` 1 gives 1, 6 gives 4 and 10 gives 9.
        int length = getSkins().length;
        if (skinIndex >= length - 2) {
            return length - 2;
        }
        if (skinIndex < 3) {
            return skinIndex;
        }
        return skinIndex - 2;
    }

    @Override
    public String toString() {
        return "BeautyBean{" +
                "beautys=" + skins.length +
                ", beautyIndex=" + skinIndex +
                ", isOpenBeauty=" + isOpenSkin +
                ", bodys=" + shapes.length +
                ", shapeIndex=" + shapeIndex +
                ", isOpenBody=" + isOpenShape +
                ", filters=" + filters.size() +
                ", filterId=" + filterId +
                ", makeups=" + makeups.size() +
                ", makeupId=" + makeupId +
                '}';
    }


    /**
     * Matches one fixed sticker id only; any other id, including empty or null, returns false.
     */
    public boolean isStickerFace() {
        return "747544".equals(stickerId);
    }

    @Keep
    public static class InnerBaseBean {
        public int cType;// 美颜 美型 滤镜 妆容
        /**
         * Position of the item in its array, set by `InnerBean.create`.
         */
        public int typeIndex;
        public String sourceId;
        public float value;
        public float value1;// 妆容 染色

        /**
         * Per-item baseline. `isChangeValue` compares `value` with it by exact float equality, so
         * a value such as 0.80001f already counts as changed.
         */
        public float defaultValue = 0.8f;
        /**
         * Any nonzero tint counts as a change, since `resetAll` and new makeup beans use 0.
         */
        public boolean isChangeValue1() {
            return value1 != 0;
        }

        public boolean isChangeValue() {
            return value != defaultValue;
        }

        public String name = "";
        public String key = "";
        public String path = "";
        public String packageId = "";
        public int type = 0;
        /**
         * Read for the selected child by `InnerBean.checkChildDefaultValueInMiddle`.
         */
        public boolean defaultValueInMiddle = false;

        /**
         * Public fields can be set to null, so these getters fall back to "" instead of returning
         * null.
         */
        public String getPath() {
            return path == null ? "" : path;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getKey() {
            return key == null ? "" : key;
        }

        public String getPackageId() {
            return packageId == null ? "" : packageId;
        }

        @Override
        public String toString() {
            return "InnerBaseBean{" +
                    "sourceId='" + sourceId + '\'' +
                    ", value=" + value +
                    ", value1=" + value1 +
                    ", defaultValue=" + defaultValue +
                    ", name='" + name + '\'' +
                    ", key='" + key + '\'' +
                    ", path='" + path + '\'' +
                    ", type=" + type +
                    ", defaultValueInMiddle=" + defaultValueInMiddle +
                    '}';
        }
    }

    /**
     * 延伸二级数据
     */
    @Keep
    public static class InnerBean extends InnerBaseBean {

        /**
         * Selected child slot used by `setChildValue`, `getChildValue`,
         * `checkChildDefaultValueInMiddle` and the no-argument `getChildPath`; each checks it
         * against `children.length` and falls back when it is out of range.
         */
        public int childIndex;
        /**
         * Holds `BEAUTY_CHILD_COUNT` (4) empty slots on construction; the child methods bound
         * their indexes by `children.length`, so the checks follow whatever array is stored here.
         */
        public InnerBaseBean[] children = new InnerBaseBean[BEAUTY_CHILD_COUNT];

        public String getSource() {
            return sourceId == null ? "" : sourceId;
        }

        /**
         * Sets only the category and position; name, key, path, value and children stay at their
         * field defaults.
         */
        public static InnerBean create(int cType, int typeIndex) {
            InnerBean bean = new InnerBean();
            bean.cType = cType;
            bean.typeIndex = typeIndex;
            return bean;
        }

        /**
         * An empty selected slot gets a new `InnerBean` before its value is set, so that child's
         * other fields stay at their defaults; an out-of-range `childIndex` does nothing.
         */
        public void setChildValue(float value) {
            if (childIndex < 0 || childIndex >= children.length) {
                return;
            }
            InnerBaseBean bean = children[childIndex];
            if (bean == null) {
                bean = new InnerBean();
            }
            bean.value = value;
            children[childIndex] = bean;
        }

        /**
         * Falls back to this item's own `defaultValue` when the index is out of range or the slot
         * is empty.
         */
        public float getChildValue() {
            if (childIndex < 0 || childIndex >= children.length) {
                return defaultValue;
            }
            InnerBaseBean bean = children[childIndex];
            if (bean == null) return defaultValue;
            else return children[childIndex].value;
        }

        public boolean checkChildDefaultValueInMiddle() {
            if (childIndex < 0 || childIndex >= children.length) {
                return false;
            }
            InnerBaseBean bean = children[childIndex];
            if (bean == null) {
                return false;
            }
            return children[childIndex].defaultValueInMiddle;
        }

        public String getChildPath() {
            return getChildPath(childIndex);
        }

        /**
         * Here `type` is a child slot index, not a category; out-of-range or empty slots give "".
         */
        public String getChildPath(int type) {
            if (type < 0 || type >= children.length) {
                return "";
            }
            InnerBaseBean bean = children[type];
            if (bean == null) return "";
            else return children[type].getPath();
        }

        @Override
        public String toString() {
            return "InnerBean{" +
                    ", childIndex=" + childIndex +
                    ", children=" + children.length +
                    '}' + super.toString();
        }

        public InnerBaseBean getChildBean(int type) {
            if (type < 0 || type >= children.length) {
                return null;
            }
            return children[type];
        }

        /**
         * Only slot 0 is checked, so an array filled from index 1 onward still counts as empty.
         */
        public boolean isEmptyChildren() {
            return children[0] == null;
        }
    }
}
