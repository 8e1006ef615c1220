/*
 * Keeps one shared set of face-beauty settings in a static BeautyBean and pushes them into the
 * effect kit's beauty, shape, micro-shape, filter and makeup objects. init loads the bean as JSON
 * from one of two preference stores chosen by the login flag, and saveParams writes it back to the
 * store that flag selects. initVeltatix builds new controllers and replays every skin and shape
 * value; it then applies the filter and makeup on an IO thread. Setters store a value in the bean
 * and forward it to the matching controller at once, while getters return neutral values when a
 * group is switched off. Filter and makeup ids name zip packages that are unpacked on first use
 * and installed before the effect is attached.
 */
package com.elbetra.assistants.third.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.veltatix.libbase.util.Utils;
import com.veltatix.libmakeup.MakeupDataManager;
import com.veltatix.libmakeup.MakeupHelper;
import com.veltatix.libmakeup.bean.MakeupListData;
import com.veltatix.libmsbeauty.BeautyDataManager;
import com.veltatix.nveffectkit.NveEffectKit;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.beauty.NveBeautyBlurTypeEnum;
import com.veltatix.nveffectkit.beauty.NveBeautyWhiteningTypeEnum;
import com.veltatix.nveffectkit.entity.Filter;
import com.veltatix.nveffectkit.filter.NveFilter;
import com.veltatix.nveffectkit.makeup.NveComposeMakeup;
import com.veltatix.nveffectkit.makeup.NveMakeup;
import com.veltatix.nveffectkit.makeup.NveMakeupTypeEnum;
import com.veltatix.nveffectkit.microShape.NveMicroShape;
import com.veltatix.nveffectkit.microShape.NveMicroShapeData;
import com.veltatix.nveffectkit.shape.NveShape;
import com.veltatix.nveffectkit.shape.NveShapeData;
import com.veltatix.nveffectkit.shape.NveShapeTypeEnum;
import com.veltatix.nveffectkit.utils.NveAssetPackageManagerUtil;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BeautyModel {

    /**
     * Preference keys for the JSON-encoded bean: the Shoot key is used with the user store
     * SpUtils.getSp(), and the Multi key with the common store.
     */
    public static final String MultiBeautyModel = "MultiBeautyModel2";
    public static final String MultiBeautyModelPro = "MultiBeautyModelPro";
    public static final String ShootBeautyModel = "ShootBeautyModel2";
    public static final String ShootBeautyModelPro = "ShootBeautyModelPro";

    /**
     * Filter currently added to NveEffectKit, or null when none is active; setFilterId removes it
     * before it installs another one.
     */
    private static NveFilter mNvFilter;
    /**
     * Set while setMakeupValue or setMakeupFilterValue is pushing a value into the current makeup;
     * either method skips the push while it is true.
     */
    private static boolean isSetMakeupFilterValue;
    private static MakeupListData mMakeupListData; // 当前正在应用的美妆

    /**
     * Also selects the preference store for init and saveParams.
     */
    public static boolean isCheckVip;   // 正常是否需要检测vip

    /**
     * Passed to BeautyBean.resetAll when defaults are built; nothing in this class assigns it.
     */
    public static boolean isBeautyPro;
    /**
     * Replaced by initVeltatix; setBeautyController and setShapeController register the current
     * instances with NveEffectKit.
     */
    private static NveBeauty mBeautyController = new NveBeauty();
    private static NveShape mShapeController = new NveShape();
    private static NveMicroShape mMicroShapeController = new NveMicroShape();

    /**
     * Replaced as a whole by init, so callers should not keep a reference across an init call.
     */
    private static BeautyBean sBeautyBean = new BeautyBean();
    /**
     * Created on the first setMakeupId call; until then setMakeupValue and setMakeupFilterValue
     * update the makeup objects without reapplying them.
     */
    private static MakeupHelper makeUpHelper;

    /**
     * Recreates the bean if it is ever null, so callers always receive an instance.
     */
    public static BeautyBean getBeautyModel() {
        if (sBeautyBean == null)
            sBeautyBean = new BeautyBean();
        return sBeautyBean;
    }

    /**
     * The store depends on isCheckVip, which init sets from checkLogin, so the bean is saved to
     * the place it was loaded from.
     */
    public static void saveParams() {
        if (isCheckVip) {
            SpUtils.getSp().put(ShootBeautyModel, JsonUtils.toJson(sBeautyBean));
        } else {
            SpUtils.getCommSp().put(MultiBeautyModel, JsonUtils.toJson(sBeautyBean));
        }
    }

    /**
     * 初始化美颜参数
     */
    public static void init(boolean checkLogin) {
        LogUtils.e("BeautyModel int isBeautyPro " + isBeautyPro);
        setCheckLogin(checkLogin);
        // 每次都重新初始化单例
        BeautyBean bean;
        // The login flag picks both the store and the key, matching saveParams.
        if (checkLogin) {
            bean = JsonUtils.fromJson(SpUtils.getSp().getString(ShootBeautyModel), BeautyBean.class);
        } else {
            bean = JsonUtils.fromJson(SpUtils.getCommSp().getString(MultiBeautyModel), BeautyBean.class);
        }
        LogUtils.e("BeautyModel int bean " + bean);
        // If no bean comes back from the store, a new one is reset to defaults for the current
        // isBeautyPro.
        if (bean == null) {
            bean = new BeautyBean();
            bean.resetAll(isBeautyPro);
        }
        sBeautyBean = bean;
        // Stored values are kept, but the selection returns to the first skin and shape item and
        // the sticker is cleared.
        resetIndex();
    }

    /**
     * 是否是需要登录的
     */
    public static void setCheckLogin(boolean checkVip) {
        isCheckVip = checkVip;
    }

    /**
     * 重置所有参数
     */
    public static void resetAll() {
        // The controllers are rebuilt after the reset so the default values reach the effect kit
        // and not just the bean.
        sBeautyBean.resetAll(isBeautyPro);
        initVeltatix();
    }

    /**
     * 重置所有页面到第一个位置
     */
    private static void resetIndex() {
        sBeautyBean.setSkinIndex(0);
        sBeautyBean.shapeIndex = 0;
        sBeautyBean.stickerId = "";
    }

    public static void initVeltatix() {
        // New controller objects; the two calls below register them with NveEffectKit in place of
        // the old ones.
        mBeautyController = new NveBeauty();
        mShapeController = new NveShape();
        mMicroShapeController = new NveMicroShape();

        setBeautyController(sBeautyBean.isOpenSkin);
        setShapeController(sBeautyBean.isOpenShape);
        // Values are replayed again off the calling thread, followed by the filter and the makeup,
        // which may unzip and install packages; both of those setters are synchronized, so they
        // run one at a time with UI calls.
        ThreadUtils.getIoPool().execute(() -> {

            // The index still advances on null entries so that each position keeps matching the
            // skins array.
            int index = 0;
            for (BeautyBean.InnerBean item : getBeautyModel().getSkins()) {
                if (item == null) {
                    index++;
                    continue;
                }
                setBeautyValue(index++);
            }

            index = 0;
            for (BeautyBean.InnerBean item : getBeautyModel().getShapes()) {
                if (item == null) {
                    index++;
                    continue;
                }
                setBeautyShapeValue(index++);
            }

            setFilterId(getBeautyModel().getFilterId());
            setMakeupId(getBeautyModel().getMakeupId());
        });
    }

    /**
     * Both controllers are enabled whatever the status is; status is only stored as isOpenSkin,
     * and getBeautyValue then yields neutral values, so "off" means zero or midpoint intensities
     * rather than a disabled controller.
     */
    public static void setBeautyController(boolean status) {
        mBeautyController.setEnable(true);
        mMicroShapeController.setEnable(true);
        getBeautyModel().setOpenSkin(status);
        int index = 0;
        for (BeautyBean.InnerBean item : getBeautyModel().getSkins()) {
            if (item == null) {
                index++;
                continue;
            }
            setBeautyValue(index++);
        }
        // Registered after the values are set, so the kit receives an already-configured
        // controller.
        NveEffectKit.getInstance().setBeauty(mBeautyController);
    }

    public static void setBeautyIndex(int index) {
        getBeautyModel().setSkinIndex(index);
    }

    /**
     * Precondition: index lies inside the skins array and its entry is non-null, because getKey is
     * called without a check. Indices 0 to 5 go to dedicated NveBeauty setters and higher ones go
     * to the micro-shape controller by key.
     */
    public static void setBeautyValue(int index) {
        boolean mBeautyOpen = getBeautyModel().isOpenSkin;
        BeautyBean.InnerBean bean = getBeautyModel().getSkins()[index];
        float value = getBeautyValue(index);
        String key = bean.getKey();
        bean.getPackageId();
        // Smoothing ignores getBeautyValue: it uses the child value when skin is on and 0 when
        // off, even where getBeautyValue would give 0.5 for a midpoint default.
        if (index == 0) {
            if (mBeautyOpen) {
                value = bean.getChildValue();
            } else {
                value = 0;
            }
            // childIndex 1, 2 and 3 choose the advanced blur variants; any other value, 0
            // included, falls back to basic BuffingSkin.
            if (bean.childIndex == 1) {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin1);
            } else if (bean.childIndex == 2) {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin2);
            } else if (bean.childIndex == 3) {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin3);
            } else {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.BuffingSkin);
            }
            mBeautyController.setBlurIntensity(value);
        } else if (index == 1) {
            // The whitening type is fixed here, so only the intensity varies.
            mBeautyController.setWhiteningType(NveBeautyWhiteningTypeEnum.WhiteningB);
            mBeautyController.setWhiteningIntensity(value);
        } else if (index == 2) {
            mBeautyController.setReddeningIntensity(value);
        } else if (index == 3) {
            mBeautyController.setDefinitionIntensity(value);
        } else if (index == 4) {
            mBeautyController.setSharpnessIntensity(value);
        } else if (index == 5) {
            mBeautyController.setMatteIntensity(value);
        } else {
            try {
                // The key is mapped to a micro-shape type by name; if that fails, the error is
                // logged and the other items still apply.
                mMicroShapeController.setMicroShapeData(BeautyDataManager.getNveMicroShapeTypeEnumByName(key), new NveMicroShapeData(value, ""));
            } catch (Exception e) {
                LogUtils.e("setBeautyValue setMicroShapeData err " + e.getMessage());
            }
        }
    }

    /**
     * Only stores the child choice; setBeautyValue(index) must run afterwards for the new blur
     * type to reach the controller.
     */
    public static void setBeautyChildIndex(int index, int childIndex) {
        getBeautyModel().getSkins()[index].childIndex = childIndex;
    }

    public static void setBeautyShapeIndex(int index) {
        getBeautyModel().shapeIndex = index;
    }

    /**
     * Indices below 11 go to NveShape through NveShapeTypeEnum.valueOf(key), so the key must match
     * a constant name exactly; index 12, for example, goes to the micro-shape controller. A bad
     * key throws, which is logged and skipped.
     */
    public static void setBeautyShapeValue(int index) {
        BeautyBean.InnerBean bean = getBeautyModel().getShapes()[index];
        float value = getBodyValue(index);
        String key = bean.getKey();
        bean.getPackageId();
        try {
            if (index < 11) {
                mShapeController.setShapeData(NveShapeTypeEnum.valueOf(key), new NveShapeData(value, ""));
            } else {
                mMicroShapeController.setMicroShapeData(BeautyDataManager.getNveMicroShapeTypeEnumByName(key), new NveMicroShapeData(value, ""));
            }
        } catch (Exception e) {
            LogUtils.e("setShapeData err " + e.getMessage());
        }
    }

    /**
     * Unlike setBeautyController, this registers the controllers before replaying values; status
     * is only stored as isOpenShape.
     */
    public static void setShapeController(boolean status) {
        mShapeController.setEnable(true);
        mMicroShapeController.setEnable(true);
        getBeautyModel().setOpenShape(status);
        NveEffectKit.getInstance().setShape(mShapeController);
        NveEffectKit.getInstance().setMicroShape(mMicroShapeController);
        int index = 0;
        for (BeautyBean.InnerBean item : getBeautyModel().getShapes()) {
            if (item == null) {
                index++;
                continue;
            }
            setBeautyShapeValue(index++);
        }
    }

    /**
     * The only method here that actually disables a controller, and it also sets isOpenShape,
     * which zeroes every value from getBodyValue.
     */
    public static void setMicroShapeController(boolean status) {
        mMicroShapeController.setEnable(status);
        getBeautyModel().setOpenShape(status);
    }

    /**
     * Out of range gives 0. With skin off, an item whose default sits in the middle gives 0.5 (for
     * example whitening with defaultValueInMiddle true) and others give 0. With skin on, index 0
     * gives the selected child's value and others give their own value.
     */
    public static float getBeautyValue(int index) {
        float value = 0;
        if (index >= 0 && index < BeautyBean.BEAUTY_COUNT) {
            BeautyBean.InnerBean bean = getBeautyModel().getSkins()[index];
            if (!getBeautyModel().isOpenSkin) {
                if (bean.defaultValueInMiddle) {
                    value = 0.5f;
                }
            } else {
                if (index == 0) {
                    value = bean.getChildValue();
                } else {
                    value = bean.value;
                }
            }
        }
        return value;
    }

    /**
     * Uses the currently selected skin index.
     */
    public static float getBeautyValue() {
        return getBeautyValue(getBeautyModel().getSkinIndex());
    }

    /**
     * Out of range gives an empty key.
     */
    public static String getBeautyKey(int index) {
        if (index >= 0 && index < BeautyBean.BEAUTY_COUNT) {
            return getBeautyModel().getSkins()[index].getKey();
        }
        return "";
    }

    /**
     * For smoothing, this returns the path of the selected child; otherwise it returns the item's
     * own path, or "" when out of range.
     */
    public static String getBeautyPath(int index) {
        String path = "";
        if (index >= 0 && index < BeautyBean.BEAUTY_COUNT) {
            if (index == 0) {
                return getBeautyModel().getSkins()[index].getChildPath();
            } else {
                return getBeautyModel().getSkins()[index].getPath();
            }
        }
        return path;
    }

    /**
     * Reports whether the item's default sits mid-range; smoothing delegates the check to its
     * child.
     */
    public static boolean checkDoubleProgress(int index) {
        if (index >= 0 && index < BeautyBean.BEAUTY_COUNT) {
            if (index == 0) {
                return getBeautyModel().getSkins()[index].checkChildDefaultValueInMiddle();
            } else {
                return getBeautyModel().getSkins()[index].defaultValueInMiddle;
            }
        }
        return false;
    }

    /**
     * Same as getBeautyPath, but the smoothing child is given explicitly instead of taken from the
     * selection.
     */
    public static String getBeautyPath1(int index, int childIndex) {
        String path = "";
        if (index >= 0 && index < BeautyBean.BEAUTY_COUNT) {
            if (index == 0) {
                return getBeautyModel().getSkins()[index].getChildPath(childIndex);
            } else {
                return getBeautyModel().getSkins()[index].getPath();
            }
        }
        return path;
    }

    /**
     * Smoothing also writes the child value, because getBeautyValue and setBeautyValue(int) read
     * the child for index 0; out-of-range calls are ignored.
     */
    public static void setBeautyValue(int index, float value) {
        if (index >= 0 && index < BeautyBean.BEAUTY_COUNT) {
            getBeautyModel().getSkins()[index].value = value;
            if (index == 0) {
                getBeautyModel().getSkins()[index].setChildValue(value);
            }
            setBeautyValue(index);
        }
    }

    /**
     * Out-of-range indices are ignored; otherwise the value is stored and pushed at once.
     */
    public static void setBodyValue(int index, float value) {
        if (index >= 0 && index < BeautyBean.BODY_COUNT) {
            getBeautyModel().getShapes()[index].value = value;
            setBeautyShapeValue(index);
        }
    }

    /**
     * When shape is off, every item reads 0; unlike skins, there is no midpoint case.
     */
    public static float getBodyValue(int index) {
        float value = 0;
        if (index >= 0 && index < BeautyBean.BODY_COUNT) {
            if (!getBeautyModel().isOpenShape) {
                return value;
            } else {
                value = getBeautyModel().getShapes()[index].value;
            }
        }
        return value;
    }

    public static float getBodyValue() {
        return getBodyValue(getBeautyModel().shapeIndex);
    }

    public static String getBodyKey(int index) {
        if (index >= 0 && index < BeautyBean.BODY_COUNT) {
            return getBeautyModel().getShapes()[index].getKey();
        }
        return "";
    }

    public static String getBodyPath(int index) {
        String path = "";
        if (index >= 0 && index < BeautyBean.BODY_COUNT) {
            return getBeautyModel().getShapes()[index].getPath();
        }
        return path;
    }

    /**
     * Filter strengths are stored per filter id in the bean.
     */
    public static float getFilterValue(String id) {
        return getBeautyModel().getFilterValue(id);
    }

    public static float getFilterValue() {
        return getFilterValue(getBeautyModel().getFilterId());
    }

    /**
     * The stored value is keyed by id, but the live change goes to whichever filter is installed
     * at the moment.
     */
    public static void setFilterValue(String id, float value) {
        getBeautyModel().setFilterValue(id, value);
        if (mNvFilter != null) {
            mNvFilter.setFilterIntensity(value);
        }
    }

    public static float getMakeupValue(String id) {
        return getBeautyModel().getMakeupValue(id);
    }

    public static float getMakeupValue() {
        return getMakeupValue(getBeautyModel().getMakeupId());
    }

    /**
     * Updates the intensity of the active compose makeup and reapplies it through the helper;
     * nothing live happens when no makeup is active.
     */
    public static void setMakeupValue(String id, float value) {
        getBeautyModel().setMakeupValue(id, value);
        if (mMakeupListData != null && !isSetMakeupFilterValue) {
            isSetMakeupFilterValue = true;
            NveComposeMakeup composeMakeup = mMakeupListData.getNvMakeup().getComposeMakeup();
            if (composeMakeup != null) {
                composeMakeup.setIntensity(value);
            }
            if (makeUpHelper != null) {
                makeUpHelper.applyCaptureMakeupFx(mMakeupListData);
            }
            isSetMakeupFilterValue = false;
        }
    }

    /**
     * Every filter inside the active makeup receives the value, but the effect is reapplied only
     * when isEnd is true, so earlier calls only change the objects.
     */
    public static void setMakeupFilterValue(@NotNull String id, float value, boolean isEnd) {
        getBeautyModel().setMakeupFilterValue(id, value);
        if (mMakeupListData != null && !isSetMakeupFilterValue) {
            isSetMakeupFilterValue = true;
            NveComposeMakeup composeMakeup = mMakeupListData.getNvMakeup().getComposeMakeup();
            if (composeMakeup != null) {
                for (Filter filter : composeMakeup.getEffectContent().getFilter()) {
                    filter.setValue(value);
                }
            }
            if (isEnd) {
                if (makeUpHelper != null) {
                    makeUpHelper.applyCaptureMakeupFx(mMakeupListData);
                }
            }
            isSetMakeupFilterValue = false;
        }
    }

    public static float getMakeupFilterValue(@NotNull String id) {
        return getBeautyModel().getMakeupFilterValue(id);
    }

    public static float getMakeupFilterValue() {
        return getMakeupFilterValue(getBeautyModel().getMakeupId());
    }

    /**
     * Tabs 0 and 1 look items up by array index, and tabs 2 and 3 look them up by id in the makeup
     * and filter maps. A bad index is caught and gives false, as does an unknown tab. Makeup items
     * also count a change in their second value.
     */
    public static boolean checkCurTabItem(int index, int curTabIndex, String strId) {
        BeautyBean.InnerBaseBean bean = null;
        try {
            switch (curTabIndex) {
                case 0:
                    bean = getBeautyModel().getSkins()[index];
                    break;
                case 1:
                    bean = getBeautyModel().getShapes()[index];
                    break;
                case 2:
                    bean = getBeautyModel().getMakeups().get(strId);
                    break;
                case 3:
                    bean = getBeautyModel().getFilters().get(strId);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) return false;
        boolean checked = false;
        if (curTabIndex == 2) {
            checked = bean.isChangeValue() || bean.isChangeValue1();
        } else {
            checked = bean.isChangeValue();
        }
        return checked;
    }

    /**
     * curTabIndex is used as the skin index. Exact float comparison means any difference from the
     * default, however small, counts as changed.
     */
    public static boolean checkCurChildTabItem(int curTabIndex, int childIndex) {
        BeautyBean.InnerBaseBean bean = null;
        try {
            bean = getBeautyModel().getSkins()[curTabIndex].getChildBean(childIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean == null) return false;
        boolean checked = false;
        if (bean.defaultValue != bean.value) {
            checked = true;
        } else {
            checked = false;
        }
        return checked;
    }

    /**
     * Ten skin-panel entries, each a label and an icon.
     */
    public static List<BeautyItem> getBeautyItems1() {
        List<BeautyItem> list = new ArrayList<>();
        list.add(BeautyItem.create("磨皮", R.mipmap.beauty_beauty_1));
        list.add(BeautyItem.create("美白", R.mipmap.beauty_beauty_3));
        list.add(BeautyItem.create("红润", R.mipmap.beauty_beauty_3_3));
        list.add(BeautyItem.create("清晰", R.mipmap.beauty_beauty_2));
        list.add(BeautyItem.create("锐化", R.mipmap.beauty_beauty_rh));
        list.add(BeautyItem.create("去油光", R.mipmap.beauty_beauty_3_1));
        list.add(BeautyItem.create("法令纹", R.mipmap.beauty_beauty_32));
        list.add(BeautyItem.create("黑眼圈", R.mipmap.beauty_beauty_16));
        list.add(BeautyItem.create("亮眼", R.mipmap.beauty_beauty_17));
        list.add(BeautyItem.create("美牙", R.mipmap.beauty_beauty_34));
        return list;
    }

    /**
     * Twenty-eight shape-panel entries; setBeautyShapeValue routes indices 0 to 10 to NveShape and
     * the rest to the micro-shape controller.
     */
    public static List<BeautyItem> getBeautyItems2() {
        List<BeautyItem> list = new ArrayList<>();
        list.add(BeautyItem.create("瘦脸", R.mipmap.beauty_beauty_4));
        list.add(BeautyItem.create("小脸", R.mipmap.beauty_beauty_5));
        list.add(BeautyItem.create("窄脸", R.mipmap.beauty_beauty_6));
        list.add(BeautyItem.create("下巴", R.mipmap.beauty_beauty_9));
        list.add(BeautyItem.create("额头", R.mipmap.beauty_beauty_10));
        list.add(BeautyItem.create("大眼", R.mipmap.beauty_beauty_12));
        list.add(BeautyItem.create("眼角", R.mipmap.beauty_beauty_19));
        list.add(BeautyItem.create("瘦鼻", R.mipmap.beauty_beauty_21));
        list.add(BeautyItem.create("长鼻", R.mipmap.beauty_beauty_22));
        list.add(BeautyItem.create("嘴形", R.mipmap.beauty_beauty_28));
        list.add(BeautyItem.create("嘴角", R.mipmap.beauty_beauty_29));
        list.add(BeautyItem.create("缩头", R.mipmap.beauty_beauty_5));
        list.add(BeautyItem.create("瘦颧骨", R.mipmap.beauty_beauty_7));
        list.add(BeautyItem.create("瘦下颌骨", R.mipmap.beauty_beauty_8));
        list.add(BeautyItem.create("太阳穴", R.mipmap.beauty_beauty_7));
        list.add(BeautyItem.create("眼距", R.mipmap.beauty_beauty_13));
        list.add(BeautyItem.create("眼角度", R.mipmap.beauty_beauty_38));
        list.add(BeautyItem.create("人中", R.mipmap.beauty_beauty_31));
        list.add(BeautyItem.create("宽鼻梁", R.mipmap.beauty_beauty_24));
        list.add(BeautyItem.create("鼻头", R.mipmap.beauty_beauty_25));
        list.add(BeautyItem.create("眉粗细", R.mipmap.beauty_beauty_36));
        list.add(BeautyItem.create("眉角度", R.mipmap.beauty_beauty_41));
        list.add(BeautyItem.create("眉上下", R.mipmap.beauty_beauty_35));
        list.add(BeautyItem.create("眉间距", R.mipmap.beauty_beauty_42));
        list.add(BeautyItem.create("眼高度", R.mipmap.beauty_beauty_38));
        list.add(BeautyItem.create("眼弧度", R.mipmap.beauty_beauty_37));
        list.add(BeautyItem.create("眼宽度", R.mipmap.beauty_beauty_39));
        list.add(BeautyItem.create("眼上下", R.mipmap.beauty_beauty_38));
        return list;
    }

    /**
     * File-name suffixes without the dot, matched with endsWith.
     */
    private static String LIC = "lic";
    private static String VIDEOFX = "videofx";

    /**
     * 滤镜包为 zip，解压缩后包含 .videofx 和 .lic 文件
     */
    public static synchronized void setFilterId(@NonNull String id) {
        // The previous filter is always removed first, so an empty id leaves no filter active.
        getBeautyModel().filterId = id;
        if (mNvFilter != null) {
            NveEffectKit.getInstance().removeFilter(mNvFilter);
            mNvFilter = null;
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }

        // The package is <id>.zip under DIR_FILTER and is unpacked into a sibling folder named
        // after the id; a non-empty folder is reused without unzipping.
        File tempF = FileConfig.createFile(FileConfig.DIR_FILTER, id + ".zip");
        // 解压文件
        File filterDir = new File(tempF.getParent() + "/" + id);
        // listFiles returns null when the folder does not exist yet, and that also leads to
        // unzipping.
        File[] files = filterDir.listFiles();
        if (files == null || files.length <= 0) {
            try {
                files = ZipUtils.unzipFile(tempF.getPath(), filterDir.getPath()).toArray(new File[]{});
            } catch (Exception e) {
                LogUtils.e("filter unzipFile err " + tempF.getPath());
                return;
            }
        }


        String videoFxPath = "", licPath = "";
        for (File file : files) {
            // Only top-level files count; any subfolder is deleted.
            if (file.isDirectory()) {
                FileUtils.delete(file);
                continue;
            }
            if (file.getName().endsWith(VIDEOFX)) {
                videoFxPath = file.getPath();
            } else if (file.getName().endsWith(LIC)) {
                licPath = file.getPath();
            }
        }
        // Both files are required; without them no filter is installed and mNvFilter stays null.
        if (TextUtils.isEmpty(licPath) || TextUtils.isEmpty(videoFxPath)) {
            LogUtils.e("filter unzipFile err " + tempF.getPath());
            return;
        }
        int type = Utils.getPackageType(FileUtils.getFileExtension(videoFxPath));

        String packageId = NveAssetPackageManagerUtil.installFxPackage(videoFxPath, licPath, type);
        LogUtils.e("filter s " + packageId + " " + licPath);
        mNvFilter = new NveFilter(packageId);
        NveEffectKit.getInstance().addFilter(mNvFilter);
        // Strength comes from the stored value for the id just set.
        mNvFilter.setFilterIntensity(getFilterValue());
    }

    public static synchronized void setMakeupId(@NonNull String id) {
        // The helper is created here before the empty-id path, which needs it for the reset.
        getBeautyModel().makeupId = id;
        if (makeUpHelper == null) {
            makeUpHelper = new MakeupHelper();
        }

        // An empty id resets the applied makeup and forgets it.
        if (TextUtils.isEmpty(id)) {
            if (mMakeupListData != null) {
                makeUpHelper.resetCaptureMakeupFx(mMakeupListData);
                mMakeupListData = null;
            }
            return;
        }

        // Same layout as filters: <id>.zip under DIR_MAKEUP, unpacked into a folder named after
        // the id, reused when not empty.
        File tempF = FileConfig.createFile(FileConfig.DIR_MAKEUP, id + ".zip");
        // 解压文件
        File makeupDir = new File(tempF.getParent() + "/" + id);
        File[] files = makeupDir.listFiles();
        if (files == null || files.length <= 0) {
            try {
                files = ZipUtils.unzipFile(tempF.getPath(), makeupDir.getPath()).toArray(new File[]{});
            } catch (Exception e) {
                LogUtils.e("makeup unzipFile err " + e.getMessage());
                return;
            }
        }

        if (files != null && files.length > 0) {
            // The compose makeup is loaded from the unpacked folder and given the stored intensity
            // and filter strength for this id before it is applied.
            mMakeupListData = new MakeupListData();
            NveMakeup nveMakeup = new NveMakeup();
            NveComposeMakeup makeup = MakeupDataManager.getMakeup(MyApp.getContext(), makeupDir.getPath(), false);
            if (makeup != null) {
                makeup.setIntensity(getMakeupValue());
                float makeupFilterValue = getMakeupFilterValue();
                for (Filter filter : makeup.getEffectContent().getFilter()) {
                    filter.setValue(makeupFilterValue);
                }
                nveMakeup.setComposeMakeup(makeup);
            }
            mMakeupListData.setNvMakeup(nveMakeup);
            mMakeupListData.setType(NveMakeupTypeEnum.ComposeMakeup);
            // Each file with a recognized package type is installed together with a licence named
            // after the first 36 characters of its file name plus ".lic"; file names must be at
            // least 36 characters long.
            for (File file : files) {
                String path = file.getPath();
                int type = Utils.getPackageType(FileUtils.getFileExtension(path));
                if (type >= 0) {
                    String dir = file.getParent();
                    String name = file.getName();
                    // 授权文件名取包文件名的前 36 个字符
                    name = name.substring(0, 36);
                    String licPath = dir + File.separator + name + ".lic";
                    NveAssetPackageManagerUtil.installFxPackage(path, licPath, type);
                }
            }
            // After install, the makeup is applied and the guard is cleared so value changes reach
            // it.
            makeUpHelper.applyCaptureMakeupFx(mMakeupListData);
            isSetMakeupFilterValue = false;
        } else {
            // An empty unzip leaves the previous mMakeupListData in place even though makeupId has
            // already changed.
            LogUtils.e("makeup unzipFile err is empty");
        }

    }
}
