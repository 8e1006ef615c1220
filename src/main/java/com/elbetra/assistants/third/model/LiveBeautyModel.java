/*
 * Holds the live-stream beauty settings in one static BeautyBean and pushes them into the effect
 * engine's beauty, shape, micro-shape, filter and makeup objects. init loads the bean from shared
 * preferences under "LiveBeautyModel2", or builds defaults, and saveParams writes it back as JSON.
 * initVeltatix then recreates the controllers, registers them with NveEffectKit, and on an IO
 * thread replays every skin and shape value plus the stored filter and makeup ids. Each setter
 * writes the bean first and then forwards the result to its controller, so the getters and the
 * engine stay in step. Filter and makeup packages are unzipped into a folder beside their zip the
 * first time they are needed, then installed and applied.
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

public class LiveBeautyModel {
    /**
     * Passed to BeautyBean.resetAll whenever defaults are built, in init and in resetAll, so it
     * selects which default set those calls produce.
     */
    public static boolean isBeautyPro;
    public static final List<String> colorKeys = new ArrayList<>();
    public static final List<String> colorPaths = new ArrayList<>();

    /**
     * Returns the shared bean and creates a default one if the field is null, so callers here
     * never get null back.
     */
    public static BeautyBean getBeautyModel() {
        if (sBeautyBean == null) {
            sBeautyBean = new BeautyBean();
        }
        return sBeautyBean;
    }

    /**
     * Serializes sBeautyBean under the same key that init reads. Nothing in this class calls it,
     * so changes persist only when a caller saves.
     */
    public static void saveParams() {
        SpUtils.getSp().put("LiveBeautyModel2", JsonUtils.toJson(sBeautyBean));
    }

    /**
     * When the stored JSON is missing or parses to null, a fresh bean is reset with the
     * isBeautyPro defaults. resetIndex then clears the selected skin and shape index and the
     * sticker id, so each session opens on the first item whatever was saved. Call this before
     * initVeltatix, or the engine is fed the default bean.
     */
    public static BeautyBean init() {
        BeautyBean bean = JsonUtils.fromJson(SpUtils.getSp().getString("LiveBeautyModel2"), BeautyBean.class);
        if (null == bean) {
            bean = new BeautyBean();
            bean.resetAll(isBeautyPro);
        }
        sBeautyBean = bean;
        resetIndex();
        return sBeautyBean;
    }

    /**
     * The single source of truth that every getter reads. init replaces it as a whole.
     */
    private static BeautyBean sBeautyBean = new BeautyBean();

    /**
     * Created at class load so setters have a target before initVeltatix runs. initVeltatix swaps
     * in new instances.
     */
    private static NveBeauty mBeautyController = new NveBeauty(); //美容
    private static NveShape mShapeController = new NveShape(); //美型
    private static NveMicroShape mMicroShapeController = new NveMicroShape(); //新美型
    /**
     * Null while no filter is applied. setFilterId removes the old filter and nulls this field
     * before it builds a new one.
     */
    private static NveFilter mNvFilter;//滤镜
    /**
     * Created lazily on the first setMakeupId call.
     */
    private static MakeupHelper makeUpHelper;
    /**
     * Non-null only while a makeup is applied. The two makeup intensity setters skip engine work
     * while it is null.
     */
    private static MakeupListData mMakeupListData;//美妆数据

    /**
     * The fresh controllers must be registered again through setBeautyController and
     * setShapeController, which also push every value at once. The IO task pushes them a second
     * time and then applies the filter and makeup, whose setters may unzip and install packages,
     * so that file work stays off the calling thread.
     */
    public static void initVeltatix() {
        mBeautyController = new NveBeauty();
        mShapeController = new NveShape();
        mMicroShapeController = new NveMicroShape();

        setBeautyController(sBeautyBean.isOpenSkin);
        setShapeController(sBeautyBean.isOpenShape);

        ThreadUtils.getIoPool().execute(() -> {
            for (int i = 0, l = getBeautyModel().getSkins().length; i < l; i++) {
                BeautyBean.InnerBean bean = getBeautyModel().getSkins()[i];
                if (null != bean) {
                    setBeautyValue(i);
                }
            }

            for (int i = 0, l = getBeautyModel().getShapes().length; i < l; i++) {
                BeautyBean.InnerBean bean = getBeautyModel().getShapes()[i];
                if (null != bean) {
                    setBeautyShapeValue(i);
                }
            }

            // setFilterId and setMakeupId are synchronized, so a UI call that arrives while this
            // replay runs waits for it to finish instead of interleaving.
            setFilterId(getBeautyModel().getFilterId());
            setMakeupId(getBeautyModel().getMakeupId());
        });
    }

    /**
     * The argument only becomes the isOpenSkin flag. Both controllers are always enabled, so
     * switching skin off works through getBeautyValue returning 0 or 0.5 for each item. Every
     * non-null skin item is re-pushed so the new flag takes effect before the controller is
     * registered.
     */
    public static void setBeautyController(boolean changed) {
        mBeautyController.setEnable(true);
        mMicroShapeController.setEnable(true);

        getBeautyModel().setOpenSkin(changed);
        for (int i = 0, l = getBeautyModel().getSkins().length; i < l; i++) {
            BeautyBean.InnerBean bean = getBeautyModel().getSkins()[i];
            if (null != bean) {
                setBeautyValue(i);
            }
        }

        //设置美化
        NveEffectKit.getInstance().setBeauty(mBeautyController);
    }

    /**
     * Stores only the selection. No engine call is made.
     */
    public static void setBeautyIndex(int position) {
        getBeautyModel().setSkinIndex(position);
    }

    /*美化相关*/
    public static final String BEAUTY_WHITEN_TAG = "whiten"; // 美白key
    public static final String BEAUTY_FACE_TAG = "Internal_Deform_Overall"; // 整体-美型key，包含 小脸 大眼 等等

    /**
     * Positions 0 to 5 map to fixed beauty properties. Every later position is sent to the
     * micro-shape controller, looked up by its key name. val already reflects the on/off state
     * through getBeautyValue.
     */
    public static void setBeautyValue(int position) {
        boolean isOpenBeauty = getBeautyModel().isOpenSkin;
        BeautyBean.InnerBean bean = getBeautyModel().getSkins()[position];

        float val = getBeautyValue(position);
        String beautyKey = bean.getKey();
        bean.getPackageId();

        // Item 0 recomputes its value from the selected child. When skin is off it sends 0 even if
        // the child's default sits in the middle. Example: skin on, childIndex 2, child value 0.6
        // gives AdvancedBuffingSkin2 at intensity 0.6.
        if (position == 0) {
            if (!isOpenBeauty) {
                val = 0;
            } else {
                val = bean.getChildValue();
            }

            // childIndex 1 to 3 select the advanced blur variants. Any other value, 0 included,
            // falls back to BuffingSkin.
            if (bean.childIndex == 1) {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin1);
            } else if (bean.childIndex == 2) {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin2);
            } else if (bean.childIndex == 3) {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin3);
            } else {
                mBeautyController.setBlurType(NveBeautyBlurTypeEnum.BuffingSkin);
            }
            mBeautyController.setBlurIntensity(val);
        } else if (position == 1) {
            // The whitening type is always WhiteningB. Only the intensity comes from the bean.
            mBeautyController.setWhiteningType(NveBeautyWhiteningTypeEnum.WhiteningB);
            mBeautyController.setWhiteningIntensity(val);
        } else if (position == 2) {
            mBeautyController.setReddeningIntensity(val);
        } else if (position == 3) {
            mBeautyController.setDefinitionIntensity(val);
        } else if (position == 4) {
            mBeautyController.setSharpnessIntensity(val);
        } else if (position == 5) {
            mBeautyController.setMatteIntensity(val);
        } else {
            // A key with no matching micro shape type is only logged, so one bad entry does not
            // stop the loops in initVeltatix.
            try {
                mMicroShapeController.setMicroShapeData(BeautyDataManager.getNveMicroShapeTypeEnumByName(beautyKey), new NveMicroShapeData(val, ""));
            } catch (Exception e) {
                LogUtils.e("setBeautyValue setMicroShapeData err " + e.getMessage() + " " + position);
            }
        }
    }

    /**
     * position indexes the skins array directly with no bounds guard, so it must be a valid skin
     * index. The new child takes effect at once because setBeautyValue re-reads childIndex.
     */
    public static void setBeautyChildIndex(int position, int childIndex) {
        getBeautyModel().getSkins()[position].childIndex = childIndex;
        setBeautyValue(position);
    }

    public static void setBeautyShapeIndex(int position) {
        getBeautyModel().shapeIndex = position;
    }

    /**
     * Below position 11 the key is resolved with NveShapeTypeEnum.valueOf, so it must exactly
     * match an enum constant name. From 11 on it goes through the BeautyDataManager lookup. A
     * failed lookup in either branch is only logged, so the replay loops go on to the next item.
     */
    public static void setBeautyShapeValue(int position) {
        BeautyBean.InnerBean bean = getBeautyModel().getShapes()[position];

        // getBodyValue returns 0 while shape is off, so closing shape zeroes every item in the
        // engine but keeps the stored values for reopening.
        float val = getBodyValue(position);
        String beautyKey = bean.getKey();
        bean.getPackageId();

        try {
            // 前 11 项走美型，其余走新美型
            if (position < 11) {
                mShapeController.setShapeData(NveShapeTypeEnum.valueOf(beautyKey), new NveShapeData(val, ""));
            } else {
                mMicroShapeController.setMicroShapeData(BeautyDataManager.getNveMicroShapeTypeEnumByName(beautyKey), new NveMicroShapeData(val, ""));

            }
        } catch (Exception e) {
            LogUtils.e("setShapeData err " + e.getMessage() + " " + position);
        }
    }

    /**
     * Works like setBeautyController: the controllers stay enabled and the flag alone decides the
     * values. Both controllers are registered before the values are replayed.
     */
    public static void setShapeController(boolean changed) {
        mShapeController.setEnable(true);
        mMicroShapeController.setEnable(true);

        getBeautyModel().setOpenShape(changed);
        //设置美型
        NveEffectKit.getInstance().setShape(mShapeController);
        //设置美型新功能
        NveEffectKit.getInstance().setMicroShape(mMicroShapeController);
        for (int i = 0, l = getBeautyModel().getShapes().length; i < l; i++) {
            BeautyBean.InnerBean bean = getBeautyModel().getShapes()[i];
            if (null != bean) {
                setBeautyShapeValue(i);
            }
        }
    }

    /**
     * Unlike the two methods above, this one really toggles the micro-shape controller and writes
     * the same isOpenShape flag. It does not re-push any values.
     */
    public static void setMicroShapeController(boolean changed) {
        mMicroShapeController.setEnable(changed);
        getBeautyModel().setOpenShape(changed);
    }


    /**
     * Writes sBeautyBean directly because it runs inside init right after that field is assigned.
     */
    private static void resetIndex() {
        sBeautyBean.setSkinIndex(0);
        sBeautyBean.shapeIndex = 0;
        sBeautyBean.stickerId = "";
    }

    /**
     * Restores the default values and then rebuilds and re-registers the controllers through
     * initVeltatix, which also reapplies the filter and makeup ids the reset bean now holds.
     */
    public static void resetAll() {
        sBeautyBean.resetAll(isBeautyPro);
        initVeltatix();
    }


    /*获取对应值*/
    public static float getBeautyValue(int index) {
        // Any index outside 0 to BEAUTY_COUNT-1 reads as 0 instead of throwing.
        if (index < 0 || index >= BeautyBean.BEAUTY_COUNT) {
            return 0f;
        }
        BeautyBean.InnerBean bean = getBeautyModel().getSkins()[index];
        // While skin is off, items whose default sits in the middle report 0.5 and all others
        // report 0. Example: with skin off, an item with defaultValueInMiddle sends 0.5 to the
        // engine and a one-sided item sends 0.
        if (!getBeautyModel().isOpenSkin) {
            if (bean.defaultValueInMiddle) {
                return 0.5f;
            } else {
                return 0f;
            }
        }
        // Item 0 keeps its strength per child variant, so the selected child's value is returned
        // rather than bean.value.
        if (index == 0) {
            return bean.getChildValue();
        } else {
            return bean.value;
        }
    }

    /**
     * Reads the value of whichever skin item is currently selected.
     */
    public static float getBeautyValue() {
        return getBeautyValue(getBeautyModel().getSkinIndex());
    }

    public static String getBeautyKey(int index) {
        if (index < 0 || index >= BeautyBean.BEAUTY_COUNT) {
            return "";
        }
        return getBeautyModel().getSkins()[index].getKey();
    }

    public static String getBeautyPath(int index) {
        if (index < 0 || index >= BeautyBean.BEAUTY_COUNT) {
            return "";
        }
        if (index == 0) {
            return getBeautyModel().getSkins()[index].getChildPath();
        } else {
            return getBeautyModel().getSkins()[index].getPath();
        }
    }

    /**
     * Tells the caller whether an item's default sits in the middle. For item 0 the selected child
     * is asked, since each blur variant has its own default.
     */
    public static boolean checkDoubleProgress(int index) {
        if (index < 0 || index >= BeautyBean.BEAUTY_COUNT) {
            return false;
        }
        if (index == 0) {
            return getBeautyModel().getSkins()[index].checkChildDefaultValueInMiddle();
        } else {
            return getBeautyModel().getSkins()[index].defaultValueInMiddle;
        }
    }

    /**
     * Same as getBeautyPath but takes the child index explicitly for item 0. Other items ignore
     * childIndex.
     */
    public static String getBeautyPath1(int index, int childIndex) {
        if (index < 0 || index >= BeautyBean.BEAUTY_COUNT) {
            return "";
        }
        if (index == 0) {
            return getBeautyModel().getSkins()[index].getChildPath(childIndex);
        } else {
            return getBeautyModel().getSkins()[index].getPath();
        }
    }

    /**
     * The value is stored even while skin is off, so it returns when skin is turned back on. Item
     * 0 also writes it into the selected child, because getBeautyValue and setBeautyValue(int)
     * read the child for that item.
     */
    public static void setBeautyValue(int index, float value) {
        if (index < 0 || index >= BeautyBean.BEAUTY_COUNT) {
            return;
        }
        getBeautyModel().getSkins()[index].value = value;

        if (index == 0) {
            getBeautyModel().getSkins()[index].setChildValue(value);
        }
        setBeautyValue(index);
    }

    /**
     * Same pattern for shapes: out-of-range indexes are ignored, and the stored value then goes to
     * the shape or micro-shape controller.
     */
    public static void setBodyValue(int index, float value) {
        if (index < 0 || index >= BeautyBean.BODY_COUNT) {
            return;
        }
        getBeautyModel().getShapes()[index].value = value;
        setBeautyShapeValue(index);
    }

    /**
     * Returns 0 for a bad index or while shape is off. Otherwise it returns the stored value.
     */
    public static float getBodyValue(int index) {
        if (index < 0 || index >= BeautyBean.BODY_COUNT) {
            return 0f;
        }
        if (!getBeautyModel().isOpenShape) {
            return 0f;
        }
        return getBeautyModel().getShapes()[index].value;
    }

    public static float getBodyValue() {
        return getBodyValue(getBeautyModel().shapeIndex);
    }

    public static String getBodyKey(int index) {
        if (index < 0 || index >= BeautyBean.BODY_COUNT) {
            return "";
        }
        return getBeautyModel().getShapes()[index].getKey();
    }

    public static String getBodyPath(int index) {
        if (index < 0 || index >= BeautyBean.BODY_COUNT) {
            return "";
        }
        return getBeautyModel().getShapes()[index].getPath();
    }

    /**
     * Filter strengths are kept per filter id in the bean, so each filter keeps its own strength.
     */
    public static float getFilterValue(String filterId) {
        return getBeautyModel().getFilterValue(filterId);
    }

    public static float getFilterValue() {
        return getFilterValue(getBeautyModel().getFilterId());
    }

    /**
     * The value is stored under the given id but sent to whichever filter is active, whatever id
     * is passed. When no filter is active it is only stored.
     */
    public static void setFilterValue(String filterId, float value) {
        getBeautyModel().setFilterValue(filterId, value);
        if (null != mNvFilter) {
            mNvFilter.setFilterIntensity(value);
        }
    }

    public static float getMakeupValue(String beautyId) {
        return getBeautyModel().getMakeupValue(beautyId);
    }

    public static float getMakeupValue() {
        return getMakeupValue(getBeautyModel().getMakeupId());
    }

    /**
     * 妆效强度
     *
     * @param beautyId
     * @param value
     */
    public static void setMakeupValue(String beautyId, float value) {
        getBeautyModel().setMakeupValue(beautyId, value);
        // isSetMakeupFilterValue is shared with setMakeupFilterValue. While one intensity update
        // is being applied, a nested call only stores its value. This one scales the whole
        // composed makeup and re-applies it to the capture pipeline on every call.
        if (null != mMakeupListData && !isSetMakeupFilterValue) {
            isSetMakeupFilterValue = true;
            // 获取组合美妆的数据
            NveComposeMakeup composeMakeup = mMakeupListData.getNvMakeup().getComposeMakeup();
            // 设置整个组美妆的强度
            if (composeMakeup != null) {
                composeMakeup.setIntensity(value);
            }
            if (makeUpHelper != null) {
                // 应用到录制和拍照的管线中
                makeUpHelper.applyCaptureMakeupFx(mMakeupListData);
            }
            isSetMakeupFilterValue = false;
        }
    }

    /**
     * Guard shared by both makeup intensity setters. setMakeupId clears it after applying a new
     * makeup.
     */
    private static boolean isSetMakeupFilterValue;
    public static final String FILTER_KEY = "Filter_ALL";

    /**
     * 设置美妆里面的滤镜强度
     *
     * @param beautyId
     * @param value
     */
    public static void setMakeupFilterValue(@NotNull String beautyId, float value, boolean isEnd) {
        // Every filter inside the composed makeup gets the same value. Calls with isEnd false only
        // change those Filter objects, and the change is applied to the capture pipeline on a call
        // with isEnd true.
        getBeautyModel().setMakeupFilterValue(beautyId, value);
        if (null != mMakeupListData && !isSetMakeupFilterValue) {
            isSetMakeupFilterValue = true;
            // 获取组合美妆的数据
            NveComposeMakeup composeMakeup = mMakeupListData.getNvMakeup().getComposeMakeup();
            if (composeMakeup != null) {
                List<Filter> filter = composeMakeup.getEffectContent().getFilter();
                for (Filter makeupFilter : filter) {
                    // 设置美妆中的滤镜的强度
                    makeupFilter.setValue(value);
                }
            }
            if (isEnd && makeUpHelper != null) {
                // 应用到录制和拍照的管线中
                makeUpHelper.applyCaptureMakeupFx(mMakeupListData);
            }
            isSetMakeupFilterValue = false;
        }
    }

    public static float getMakeupFilterValue(@NotNull String beautyId) {
        return getBeautyModel().getMakeupFilterValue(beautyId);
    }

    public static float getMakeupFilterValue() {
        return getMakeupFilterValue(getBeautyModel().getMakeupId());
    }

    /**
     * tabPosition 0 and 1 look up skins and shapes by position, while 2 and 3 look up makeups and
     * filters by id. Any other tab, or a lookup that throws such as a bad index, ends with null
     * and returns false. The makeup tab counts as changed when either of its two change checks
     * reports a change.
     */
    public static boolean checkCurTabItem(int position, int tabPosition, String id) {
        BeautyBean.InnerBaseBean tempBean = null;
        try {
            switch (tabPosition) {
                case 0:
                    tempBean = getBeautyModel().getSkins()[position];
                    break;
                case 1:
                    tempBean = getBeautyModel().getShapes()[position];
                    break;
                case 2:
                    tempBean = getBeautyModel().getMakeups().get(id);
                    break;
                case 3:
                    tempBean = getBeautyModel().getFilters().get(id);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == tempBean) {
            return false;
        }
        if (tabPosition == 2) {
            return tempBean.isChangeValue() || tempBean.isChangeValue1();
        }

        return tempBean.isChangeValue();
    }

    /**
     * Compares the child's value with its default by exact float inequality, so any drift from the
     * default marks the child as changed.
     */
    public static boolean checkCurChildTabItem(int position, int childPosition) {
        BeautyBean.InnerBaseBean tempBean = null;
        try {
            tempBean = getBeautyModel().getSkins()[position].getChildBean(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == tempBean) {
            return false;
        }

        return tempBean.defaultValue != tempBean.value;
    }

    /**
     * Ten skin entries. The first six labels name the smoothing, whitening, reddening, clarity,
     * sharpening and oil-removal effects that setBeautyValue sets for positions 0 to 5, in the
     * same order.
     */
    public static List<BeautyItem> getBeautyItems1() {
        List<BeautyItem> ret = new ArrayList<>();
        ret.add(BeautyItem.create("磨皮", R.mipmap.beauty_beauty_1));
        ret.add(BeautyItem.create("美白", R.mipmap.beauty_beauty_3));
        ret.add(BeautyItem.create("红润", R.mipmap.beauty_beauty_3_3));
        ret.add(BeautyItem.create("清晰", R.mipmap.beauty_beauty_2));
        ret.add(BeautyItem.create("锐化", R.mipmap.beauty_beauty_rh));
        ret.add(BeautyItem.create("去油光", R.mipmap.beauty_beauty_3_1));
        ret.add(BeautyItem.create("法令纹", R.mipmap.beauty_beauty_32));
        ret.add(BeautyItem.create("黑眼圈", R.mipmap.beauty_beauty_16));
        ret.add(BeautyItem.create("亮眼", R.mipmap.beauty_beauty_17));
        ret.add(BeautyItem.create("美牙", R.mipmap.beauty_beauty_34));
        return ret;
    }

    /**
     * Twenty-eight shape entries. If list positions match the shapes array, the first eleven, up
     * to the mouth-corner entry, are the ones setBeautyShapeValue sends to NveShape.
     */
    public static List<BeautyItem> getBeautyItems2() {
        List<BeautyItem> ret = new ArrayList<>();
        ret.add(BeautyItem.create("瘦脸", R.mipmap.beauty_beauty_4));
        ret.add(BeautyItem.create("小脸", R.mipmap.beauty_beauty_5));
        ret.add(BeautyItem.create("窄脸", R.mipmap.beauty_beauty_6));//窄脸
        ret.add(BeautyItem.create("下巴", R.mipmap.beauty_beauty_9));
        ret.add(BeautyItem.create("额头", R.mipmap.beauty_beauty_10));
        ret.add(BeautyItem.create("大眼", R.mipmap.beauty_beauty_12));
        ret.add(BeautyItem.create("眼角", R.mipmap.beauty_beauty_19));
        ret.add(BeautyItem.create("瘦鼻", R.mipmap.beauty_beauty_21));
        ret.add(BeautyItem.create("长鼻", R.mipmap.beauty_beauty_22));

        ret.add(BeautyItem.create("嘴形", R.mipmap.beauty_beauty_28));
        ret.add(BeautyItem.create("嘴角", R.mipmap.beauty_beauty_29));
        ret.add(BeautyItem.create("缩头", R.mipmap.beauty_beauty_5));
        ret.add(BeautyItem.create("瘦颧骨", R.mipmap.beauty_beauty_7));
        ret.add(BeautyItem.create("瘦下颌骨", R.mipmap.beauty_beauty_8));
        ret.add(BeautyItem.create("太阳穴", R.mipmap.beauty_beauty_7));
        ret.add(BeautyItem.create("眼距", R.mipmap.beauty_beauty_13));
        ret.add(BeautyItem.create("眼角度", R.mipmap.beauty_beauty_14));

        ret.add(BeautyItem.create("人中", R.mipmap.beauty_beauty_31));
        ret.add(BeautyItem.create("宽鼻梁", R.mipmap.beauty_beauty_24));
        ret.add(BeautyItem.create("鼻头", R.mipmap.beauty_beauty_25));

        ret.add(BeautyItem.create("眉粗细", R.mipmap.beauty_beauty_36));
        ret.add(BeautyItem.create("眉角度", R.mipmap.beauty_beauty_41));
        ret.add(BeautyItem.create("眉上下", R.mipmap.beauty_beauty_35));
        ret.add(BeautyItem.create("眉间距", R.mipmap.beauty_beauty_42));
        ret.add(BeautyItem.create("眼高度", R.mipmap.beauty_beauty_38));
        ret.add(BeautyItem.create("眼弧度", R.mipmap.beauty_beauty_37));
        ret.add(BeautyItem.create("眼宽度", R.mipmap.beauty_beauty_39));
        ret.add(BeautyItem.create("眼上下", R.mipmap.beauty_beauty_14));
        return ret;
    }

    /**
     * Matched with endsWith in setFilterId, so any file name ending in these letters counts as the
     * license or the effect package.
     */
    private static String LIC = "lic";
    private static String VIDEOFX = "videofx";
    public static final String MAKEUP_PATH = "style_makeup";
    public static final String MAKEUP_KEY = "Makeup_ALL";

    /**
     * The id is stored before any file work, so even a failed load leaves it as the current filter
     * with no live filter. An empty id only clears. Example: id "abc" makes the zip abc.zip and
     * the folder abc beside it.
     */
    public static synchronized void setFilterId(@NonNull String filterId) {
        getBeautyModel().filterId = filterId;
        if (mNvFilter != null) {
            NveEffectKit.getInstance().removeFilter(mNvFilter);
            mNvFilter = null;
        }
        if (TextUtils.isEmpty(filterId)) {
            return;
        }

        /*根据ID去对应文件夹获取对应的*/
        File zip = FileConfig.createFile(FileConfig.DIR_FILTER, filterId + ".zip");

        String path = zip.getParent() + "/" + filterId;
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist, so a missing or empty folder
        // triggers extraction. A non-empty folder is reused as it is.
        if (files == null || files.length <= 0) {
            try {
                List<File> list = ZipUtils.unzipFile(zip.getPath(), dir.getPath());
                files = list.toArray(new File[0]);
            } catch (Exception e) {
                LogUtils.e("filter unzipFile err " + zip.getPath());
                return;
            }
        }
        String lic = "";
        String video = "";
        // Only top-level files are used. Subdirectories are deleted, and when several files share
        // a suffix the last one listed wins.
        for (File file : files) {
            if (file.isDirectory()) {
                FileUtils.delete(file);
            } else {
                if (file.getName().endsWith(VIDEOFX)) {
                    video = file.getPath();
                } else if (file.getName().endsWith(LIC)) {
                    lic = file.getPath();
                }
            }
        }

        // Both the effect file and its license are required. Otherwise nothing is installed and
        // mNvFilter stays null.
        if (TextUtils.isEmpty(lic) || TextUtils.isEmpty(video)) {
            LogUtils.e("filter unzipFile err " + zip.getPath());
            return;
        }

        // The package type comes from the effect file's extension. The string returned by the
        // install is what NveFilter is built from, and its strength is taken from the value stored
        // for the id just set.
        int licTag = Utils.getPackageType(FileUtils.getFileExtension(video));
        String s = NveAssetPackageManagerUtil.installFxPackage(video, lic, licTag);
        LogUtils.e("filter s " + s + " " + lic);

        mNvFilter = new NveFilter(s);
        NveEffectKit.getInstance().addFilter(mNvFilter);
        mNvFilter.setFilterIntensity(getFilterValue());

    }

    /**
     * Unlike setFilterId, the old makeup is not removed first. An empty id resets the capture
     * pipeline and drops the makeup data, which also makes the intensity setters store values
     * only.
     */
    public static synchronized void setMakeupId(@NonNull String makeupId) {
        getBeautyModel().makeupId = makeupId;
        if (makeUpHelper == null) {
            makeUpHelper = new MakeupHelper();
        }
        if (TextUtils.isEmpty(makeupId)) {
            if (mMakeupListData != null) {
                makeUpHelper.resetCaptureMakeupFx(mMakeupListData);
                mMakeupListData = null;
            }
            return;
        }

        /*根据ID去对应文件夹获取对应的*/
        File zip = FileConfig.createFile(FileConfig.DIR_MAKEUP, makeupId + ".zip");

        String path = zip.getParent() + "/" + makeupId;
        File dir = new File(path);
        File[] files1 = dir.listFiles();
        // Extraction follows the same rule as the filter: reuse a non-empty folder, otherwise
        // unzip, and give up if that fails.
        if (files1 == null || files1.length <= 0) {
            List<File> files;
            try {
                files = ZipUtils.unzipFile(zip.getPath(), dir.getPath());
                files1 = files.toArray(new File[0]);
            } catch (Exception e) {
                LogUtils.e("makeup unzipFile err " + e.getMessage());
                return;
            }
        }


        if (files1 != null && files1.length > 0) {
            mMakeupListData = new MakeupListData();
            NveMakeup nveMakeup = new NveMakeup();
            // The composed makeup is read from the extracted folder. Its overall and filter
            // strengths come from the values stored for the id just set. If it is null, an empty
            // NveMakeup is still wrapped and applied.
            NveComposeMakeup composeMakeup = MakeupDataManager.getMakeup(MyApp.getContext(), dir.getPath(), false);
            if (composeMakeup != null) {
                // 设置美妆的强度
                composeMakeup.setIntensity(getMakeupValue());
                // 设置全部滤镜的强度
                float filterValue = getMakeupFilterValue();
                List<Filter> filter = composeMakeup.getEffectContent().getFilter();
                for (Filter makeupFilter : filter) {
                    makeupFilter.setValue(filterValue);
                }
                nveMakeup.setComposeMakeup(composeMakeup);
            }
            mMakeupListData.setNvMakeup(nveMakeup);
            mMakeupListData.setType(NveMakeupTypeEnum.ComposeMakeup);

            // Each file whose extension yields a package type of 0 or more is installed, with its
            // license expected beside it as the first 36 characters of its name plus ".lic", so
            // such names must be at least 36 characters long.
            for (File file1 : files1) {
                String fxPath = file1.getPath();
                int licTag = Utils.getPackageType(FileUtils.getFileExtension(fxPath));
                if (licTag >= 0) {
                    String pathParent = file1.getParent();
                    String name = file1.getName();
                    String pathLic = pathParent + File.separator + name.substring(0, 36) + ".lic";
                    NveAssetPackageManagerUtil.installFxPackage(fxPath, pathLic, licTag);
                }
            }

            // 应用录制和拍照的管线
            makeUpHelper.applyCaptureMakeupFx(mMakeupListData);
            // Clears the shared guard so the intensity setters can act on the new makeup data.
            isSetMakeupFilterValue = false;
        } else {
            LogUtils.e("makeup unzipFile err is empty");
        }

    }

}
