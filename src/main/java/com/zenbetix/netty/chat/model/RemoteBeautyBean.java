/*
 * Keeps beauty-effect settings in one object: two fixed arrays of ControlBean entries for skin and
 * shape sliders, two maps of ControlBean keyed by string id for filters and makeups, a selected
 * index or id for each, and on/off flags. The getters for the arrays and maps create them on first
 * use, so callers go through getSkins, getShapes, getFilters and getMakeups rather than the raw
 * fields. The skin and shape value getters return 0 when that group is switched off or an index is
 * out of range, and the map getters fall back to 0.8 when an id has no entry. Skin slot 0 is
 * special: its value lives in a child InnerBean chosen by that slot's childIndex.
 */
package com.zenbetix.netty.chat.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@Keep
public class RemoteBeautyBean extends RemoteBean {


    /**
     * Sizes for the skin and shape arrays and for each ControlBean's children. They are static but
     * not final: an array takes the value current when it is built, while the bound checks below
     * read the value at each call.
     */
    public static int BEAUTY_COUNT = 11;
    public static int BODY_COUNT = 30;
    public static int BEAUTY_CHILD_COUNT = 1;
    /**
     * Used as cType when getSkins and getShapes fill their arrays; CONTROL_ADD here hides
     * RemoteBean.CONTROL_ADD, so the inherited isAdd still compares control with 1.
     */
    public static final int CONTROL_0 = 0;
    public static final int CONTROL_TOGGLE = 1;
    public static final int CONTROL_PARAM = 2;
    public static final int CONTROL_ADD = 3;
    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
    public static final int TAB_3 = 3;
    public static final int TAB_4 = 4;
    /**
     * Fallback returned for a filter or makeup id with no stored entry; InnerBean uses the same
     * 0.8 as its own default.
     */
    public static final float defaultValue = 0.8f;
    /**
     * Skin slot whose value is stored in a child bean rather than in the slot's own value field.
     */
    public static final int BEAUTY_MOPI_INDEX = 0;

    /**
     * Slots start null; getSkins fills them all once it finds slot 0 null.
     */
    public ControlBean[] skins = new ControlBean[BEAUTY_COUNT];
    /**
     * Selected skin slot, read by the no-argument getBeautyValue.
     */
    public int skinIndex = 0;
    public boolean isOpenSkin = true;

    public ControlBean[] shapes = new ControlBean[BODY_COUNT];
    public int shapeIndex = 0;
    public boolean isOpenShape = false;

    /**
     * Filter settings keyed by filter id; an entry appears only after setFilterValue is called for
     * that id.
     */
    public HashMap<String, ControlBean> filters = new HashMap<>();
    /**
     * Selected filter id; an empty string means no filter, as isOpenFilter checks.
     */
    public String filterId = "";

    public HashMap<String, ControlBean> makeups = new HashMap<>();
    public String makeupId = "";

    public String stickerId = "";
    /**
     * Only the value 1 makes isPro true.
     */
    public int proBeauty = 0;

    public boolean isOpenSkin() {
        return isOpenSkin;
    }

    public void setOpenSkin(boolean openSkin) {
        isOpenSkin = openSkin;
    }

    public boolean isOpenShape() {
        return isOpenShape;
    }

    public void setOpenShape(boolean openShape) {
        isOpenShape = openShape;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so clearing the id turns
     * the feature off.
     */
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
     * True when skin or shape is on or a makeup id is set; filter and sticker are grouped
     * separately in isOpenStickerRender.
     */
    public boolean isOpenBeautyRender() {
        return isOpenSkin || isOpenShape || isOpenMakeup();
    }

    public boolean isOpenStickerRender() {
        return isOpenFilter() || isOpenSticker();
    }

    /**
     * The checks run in order: a switched-off skin group gives 0 before the range is checked, then
     * slot 0 reads its child value. Example: with isOpenSkin true and slot 0 holding no child yet,
     * the result is that ControlBean's defaultValue, 0.8.
     */
    public float getBeautyValue(int skinIndex) {
        if (!isOpenSkin) return 0f;
        if (skinIndex < 0 || skinIndex >= BEAUTY_COUNT) return 0f;
        if (skinIndex == BEAUTY_MOPI_INDEX)
            return getSkins()[skinIndex].getChildValue();
        return getSkins()[skinIndex].value;
    }

    public float getBeautyValue() {
        return getBeautyValue(skinIndex);
    }

    /**
     * Unlike the getter, this writes even while skin is off. For slot 0, both the selected child's
     * value and the slot's own value receive the same number.
     */
    public void setBeautyValue(int skinIndex, float value) {
        if (skinIndex < 0 || skinIndex >= BEAUTY_COUNT) return;
        if (skinIndex == BEAUTY_MOPI_INDEX)
            getSkins()[skinIndex].setChildValue(value);
        getSkins()[skinIndex].value = value;
    }

    /**
     * Writes even while shape is off; an out-of-range index is ignored.
     */
    public void setBodyValue(int shapeIndex, float value) {
        if (shapeIndex < 0 || shapeIndex >= BODY_COUNT) return;
        getShapes()[shapeIndex].value = value;
    }

    /**
     * The range check comes before the open check here, but both failures give 0.
     */
    public float getBodyValue(int shapeIndex) {
        if (shapeIndex < 0 || shapeIndex >= BODY_COUNT) return 0f;
        if (!isOpenShape) return 0f;
        return getShapes()[shapeIndex].value;
    }

    public float getBodyValue() {
        return getBodyValue(shapeIndex);
    }

    public int getSkinIndex() {
        return skinIndex;
    }

    /**
     * Only negative indexes are caught, and the raw array is read, so getSkins must already have
     * filled the slots.
     */
    public int getBeautyChildIndex(int skinIndex) {
        if (skinIndex < BEAUTY_MOPI_INDEX) return 0;
        return skins[skinIndex].childIndex;
    }

    /**
     * Same precondition as getBeautyChildIndex; the chosen child slot is the one setChildValue and
     * getChildValue use.
     */
    public void setBeautyChildIndex(int skinIndex, int childIndex) {
        if (skinIndex < BEAUTY_MOPI_INDEX) return;
        skins[skinIndex].childIndex = childIndex;
    }

    public int getShapeIndex() {
        return shapeIndex;
    }

    /**
     * Each slot gets ControlBean.create(CONTROL_0, i), the two-int overload, so cType is 0 and
     * control holds the slot index i while typeIndex stays 0. Only slot 0 is tested, so an array
     * whose slot 0 is already set is returned as it is.
     */
    public ControlBean[] getSkins() {
        if (skins == null)
            skins = new ControlBean[BEAUTY_COUNT];
        if (skins[0] == null) {
            for (int i = 0; i < skins.length; i++) {
                skins[i] = ControlBean.create(CONTROL_0, i);
            }
        }
        return skins;
    }

    /**
     * Same lazy fill as getSkins, with cType CONTROL_TOGGLE (1) and control set to the slot index.
     */
    public ControlBean[] getShapes() {
        if (shapes == null)
            shapes = new ControlBean[BODY_COUNT];
        if (shapes[0] == null) {
            for (int i = 0; i < shapes.length; i++) {
                shapes[i] = ControlBean.create(CONTROL_TOGGLE, i);
            }
        }
        return shapes;
    }

    /**
     * Replaces a null map with an empty one and returns the field itself, so callers edit the
     * stored map directly.
     */
    public HashMap<String, ControlBean> getFilters() {
        if (filters == null)
            filters = new HashMap<>();
        return filters;
    }

    public HashMap<String, ControlBean> getMakeups() {
        if (makeups == null)
            makeups = new HashMap<>();
        return makeups;
    }

    public String getFilterId() {
        return filterId == null ? "" : filterId;
    }

    public String getMakeupId() {
        return makeupId == null ? "" : makeupId;
    }

    public String getStickerId() {
        return stickerId == null ? "" : stickerId;
    }

    /**
     * Example: an id never set returns 0.8; after setFilterValue(id, 0.3) it returns 0.3.
     */
    public float getFilterValue(String filterId) {
        ControlBean bean = getFilters().get(filterId);
        return bean == null ? defaultValue : bean.value;
    }

    public float getFilterValue() {
        return getFilterValue(getFilterId());
    }

    /**
     * Reuses the existing entry or creates a ControlBean with default fields, then stores the
     * value under the id.
     */
    public void setFilterValue(String filterId, float value) {
        ControlBean controlBean = getFilters().get(filterId);
        if (controlBean == null)
            controlBean = new ControlBean();
        controlBean.value = value;
        getFilters().put(filterId, controlBean);
    }

    public float getMakeupValue(String makeupId) {
        ControlBean bean = getMakeups().get(makeupId);
        return bean == null ? defaultValue : bean.value;
    }

    public void setMakeupValue(String makeup, float value) {
        ControlBean controlBean = getMakeups().get(makeup);
        if (controlBean == null)
            controlBean = new ControlBean();
        controlBean.value = value;
        getMakeups().put(makeup, controlBean);
    }

    /**
     * Stores the second number, value1, for a makeup id and leaves value untouched;
     * getMakeupFilterValue reads it back and gives 0, not 0.8, when no entry exists.
     */
    public void setMakeupFilterValue(String makeup, float value) {
        ControlBean controlBean = getMakeups().get(makeup);
        if (controlBean == null)
            controlBean = new ControlBean();
        controlBean.value1 = value;
        getMakeups().put(makeup, controlBean);
    }

    public float getMakeupValue() {
        return getMakeupValue(getMakeupId());
    }

    public float getMakeupFilterValue(@NotNull String makeupId) {
        ControlBean bean = getMakeups().get(makeupId);
        return bean == null ? 0 : bean.value1;
    }

    public float getMakeupFilterValue() {
        return getMakeupFilterValue(getMakeupId());
    }

    /**
     * Tells whether the item in the given tab differs from its default. Tabs 0 and 1 look up by
     * index and tabs 2 and 3 by key; any other tab or a missing key gives false, and an
     * out-of-range index throws inside the try and also ends as false. For makeups, a non-zero
     * value1 also counts as changed.
     */
    public boolean checkCurTabItem(int index, int curTabPos, String key) {
        InnerBean bean = null;
        try {
            switch (curTabPos) {
                case 0:
                    bean = getSkins()[index];
                    break;
                case 1:
                    bean = getShapes()[index];
                    break;
                case 2:
                    bean = getMakeups().get(key);
                    break;
                case 3:
                    bean = getFilters().get(key);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) return false;
        if (curTabPos == 2)
            return bean.isChangeValue() || bean.isChangeValue1();
        return bean.isChangeValue();
    }

    /**
     * Looks at child pos of skin slot index and reports whether its value differs from its own
     * default; a missing child or a bad index gives false. Each lookup that finds a child is
     * logged.
     */
    public boolean checkCurChildTabItem(int index, int pos) {
        InnerBean bean = null;
        try {
            bean = getSkins()[index].getChildBean(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) return false;
        Log.e("lmApp", "checkCurChildTabItem " + bean + " ， " + index);
        return bean.defaultValue != bean.value;
    }

    /**
     * Takes over another bean's beauty state by reference: after the call both objects share the
     * same arrays and maps, so an edit through one shows in the other. The ids come through the
     * null-safe getters, and the RemoteBean fields are left as they are.
     */
    public void copy(RemoteBeautyBean beautyBean) {
        skins = beautyBean.getSkins();
        skinIndex = beautyBean.skinIndex;
        isOpenSkin = beautyBean.isOpenSkin;

        shapes = beautyBean.getShapes();
        shapeIndex = beautyBean.shapeIndex;
        isOpenShape = beautyBean.isOpenShape;

        filters = beautyBean.getFilters();
        filterId = beautyBean.getFilterId();

        makeups = beautyBean.getMakeups();
        makeupId = beautyBean.getMakeupId();

        stickerId = beautyBean.getStickerId();
        proBeauty = beautyBean.proBeauty;
    }

    /**
     * Reports whether this slot's slider has its default in the middle; slot 0 asks its selected
     * child, and other slots use their own flag.
     */
    public boolean checkDoubleProgress(int index) {
        if (index < 0 || index >= BEAUTY_COUNT) return false;
        if (index == BEAUTY_MOPI_INDEX)
            return getSkins()[index].checkChildDefaultValueInMiddle();
        return getSkins()[index].defaultValueInMiddle;
    }

    public boolean isPro() {
        return proBeauty == 1;
    }

    @Override
    public String toString() {
        return "RemoteBeautyBean{" +
                "skins=" + skins.length +
                ", sinkIndex=" + skinIndex +
                ", isOpenSkin=" + isOpenSkin +
                ", shapes=" + shapes.length +
                ", shapeIndex=" + shapeIndex +
                ", isOpenShape=" + isOpenShape +
                ", filters=" + filters.size() +
                ", filterId='" + filterId + '\'' +
                ", makeups=" + makeups.size() +
                ", makeupId='" + makeupId + '\'' +
                ", stickerId='" + stickerId + '\'' +
                ", proBeauty=" + proBeauty +
                '}';
    }

    /**
     * Data for one adjustable item: value is compared with defaultValue to detect a change, and
     * value1 is a second number tested against 0.
     */
    @Keep
    public static class InnerBean {
        public int cType;
        public int typeIndex;
        public String sourceId;

        public float value;
        public float value1;
        public float defaultValue = 0.8f;
        public boolean defaultValueInMiddle = false;
        /**
         * Picks the child slot that a ControlBean reads and writes through its child methods.
         */
        public int childIndex;

        public String name;

        public boolean isChangeValue1() {
            return value1 != 0;
        }

        public boolean isChangeValue() {
            return value != defaultValue;
        }
    }

    /**
     * Adds a control code, a toggle flag and a child array to InnerBean; in RemoteBeautyBean only
     * skin slot 0 reads its children.
     */
    @Keep
    public static class ControlBean extends InnerBean {

        public int control;
        public int toggle;

        public boolean isEnd;

        public int vip;

        public String getSourceId() {
            return sourceId == null ? "" : sourceId;
        }

        /**
         * Sized from BEAUTY_CHILD_COUNT at creation, 1 by default, so only childIndex 0 is in
         * range; slots start null.
         */
        public InnerBean[] children = new InnerBean[BEAUTY_CHILD_COUNT];

        public boolean checkChildDefaultValueInMiddle() {
            if (childIndex < 0 || childIndex >= children.length) return false;
            InnerBean bean = children[childIndex];
            if (bean == null) return false;
            return children[childIndex].defaultValueInMiddle;
        }

        /**
         * An out-of-range childIndex makes this do nothing; an empty slot gets a new InnerBean,
         * whose own defaultValue is 0.8.
         */
        public void setChildValue(float value) {
            if (childIndex < 0 || childIndex >= children.length) return;
            InnerBean bean = children[childIndex];
            if (bean == null)
                bean = new InnerBean();
            bean.value = value;
            children[childIndex] = bean;
        }

        /**
         * Falls back to this bean's defaultValue, not the child's, when the slot is empty or out
         * of range.
         */
        public float getChildValue() {
            if (childIndex < 0 || childIndex >= children.length) return defaultValue;
            InnerBean bean = children[childIndex];
            if (bean == null) return defaultValue;
            return children[childIndex].value;
        }

        public InnerBean getChildBean(int pos) {
            if (pos < 0 || pos >= children.length) return null;
            return children[pos];
        }

        /**
         * The factory overloads set cType, then typeIndex or sourceId, and the control code;
         * fields not passed keep their defaults.
         */
        public static ControlBean create(int cType, int typeIndex, int control) {
            ControlBean bean = new ControlBean();
            bean.cType = cType;
            bean.typeIndex = typeIndex;
            bean.control = control;
            return bean;
        }

        public static ControlBean create(int cType, String sourceId, int control) {
            ControlBean bean = new ControlBean();
            bean.cType = cType;
            bean.sourceId = sourceId;
            bean.control = control;
            return bean;
        }


        /**
         * In this two-int form the second argument goes to control, not to typeIndex.
         */
        public static ControlBean create(int cType, int control) {
            ControlBean bean = new ControlBean();
            bean.cType = cType;
            bean.control = control;
            return bean;
        }

        /**
         * Copies only cType, typeIndex and value; value1, defaultValue, children and the other
         * fields start fresh.
         */
        public static ControlBean create(ControlBean controlBean) {
            ControlBean bean = new ControlBean();
            bean.cType = controlBean.cType;
            bean.typeIndex = controlBean.typeIndex;
            bean.value = controlBean.value;
            return bean;
        }

        /**
         * Only toggle 1 counts as on.
         */
        public boolean isToggle() {
            return toggle == 1;
        }

        @Override
        public String toString() {
            return "ControlBean{" +
                    "control=" + control +
                    ", cType=" + cType +
                    ", typeIndex=" + typeIndex +
                    ", value=" + value +
                    ", value1=" + value1 +
                    ", defaultValue=" + defaultValue +
                    ", defaultValueInMiddle=" + defaultValueInMiddle +
                    ", childIndex=" + childIndex +
                    ", toggle=" + toggle +
                    ", isEnd=" + isEnd +
                    ", sourceId='" + sourceId + '\'' +
                    ", vip=" + vip +
                    '}';
        }
    }

}
