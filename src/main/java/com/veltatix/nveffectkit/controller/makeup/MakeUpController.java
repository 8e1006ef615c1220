/*
 * Drives makeup on the AR scene face effect, whether single per-type makeups, composed makeup
 * bundles or filters, by writing named parameters onto that effect. applyMakeup is the main entry:
 * it enables custom makeup, pushes each single makeup, applies the composed bundle and then raw
 * key/value pairs, or undoes all of these when disabled. A composed bundle fans out through
 * beauty, shape, micro-shape and makeup lists into applyParam, which scales numeric values by the
 * bundle intensity. Filters become separate video effects held in a render list, and removal moves
 * them to a clear list. The single-makeup map and the compose flag together feed
 * isMakeupNeedArScene.
 */
package com.veltatix.nveffectkit.controller.makeup;

import android.text.TextUtils;
import android.util.Log;

import com.meicam.effect.sdk.NvsEffect;
import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsRational;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.entity.Beauty;
import com.veltatix.nveffectkit.entity.EffectContent;
import com.veltatix.nveffectkit.entity.Filter;
import com.veltatix.nveffectkit.entity.Makeup;
import com.veltatix.nveffectkit.entity.MicroShape;
import com.veltatix.nveffectkit.entity.Params;
import com.veltatix.nveffectkit.entity.Shape;
import com.veltatix.nveffectkit.makeup.NveComposeMakeup;
import com.veltatix.nveffectkit.makeup.NveMakeup;
import com.veltatix.nveffectkit.makeup.NveMakeupTypeEnum;
import com.veltatix.nveffectkit.makeup.NveSingleMakeUp;
import com.veltatix.nveffectkit.utils.NveLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton reached through getInstance; its state is shared by every caller.
 */
public class MakeUpController {

    private static final String TAG = "MakeUpController";

    private MakeUpController() {
    }

    /**
     * True while a composed bundle is applied; useComposeMakeup sets it from its delete flag, and
     * applyMakeup clears it when given a null makeup.
     */
    private boolean isComposeMakeupUses = false;
    /**
     * Single makeups currently applied, keyed by type; entries are added by useSingleMakeData and
     * addSingleMakeUp and dropped by removeSingleMakeUp.
     */
    private HashMap<NveMakeupTypeEnum, NveSingleMakeUp> mSingleMakeUpHashMap = new HashMap<>();

    /**
     * Filter effects created for the active composed bundle; a delete pass moves every entry into
     * the clear list.
     */
    private List<NvsVideoEffect> renderFilterEffectList = new ArrayList<>();
    private List<NvsVideoEffect> clearFilterEffectList = new ArrayList<>();

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class MakeUpControllerInstance {
        private final static MakeUpController INSTANCE = new MakeUpController();
    }

    public static MakeUpController getInstance() {
        return MakeUpControllerInstance.INSTANCE;
    }

    /**
     * With an enabled makeup, the order is the flag, then the single makeups, then the composed
     * bundle, then the makeup's key/value map, so the raw pairs are written last and win on any
     * shared key.
     */
    public void applyMakeup(NveMakeup makeup) {
        if (makeup != null && makeup.isEnable()) {
            NvsVideoEffect arSceneFx = ArSceneController.getInstance().getArSceneFaceEffect();
            if (arSceneFx != null) {
                // Written before any makeup parameter so the effect uses the custom values set
                // below.
                arSceneFx.setIntVal("Makeup Custom Enabled Flag", 0xff);
            }
            useSingleMakeData(makeup, arSceneFx);
            useComposeMakeup(makeup.getComposeMakeup(), arSceneFx, false);
            EffectController.getInstance().useKeyValue(arSceneFx, makeup.getHashMap());
        } else {
            // Disabled or null makeup: every stored single makeup is reset on the effect, and the
            // composed bundle is undone if one is given.
            NvsVideoEffect arSceneFx = ArSceneController.getInstance().getArSceneFaceEffect();
            //Iterate over a copy, removeSingleMakeUp modifies the map
            for (Map.Entry<NveMakeupTypeEnum, NveSingleMakeUp> entry : new ArrayList<>(mSingleMakeUpHashMap.entrySet())) {
                NveMakeupTypeEnum key = entry.getKey();
                // removeSingleMakeUp returns early without touching the map when there is no face
                // effect, so the map can stay non-empty in that case.
                removeSingleMakeUp(key);
            }
            if (makeup != null) {
                // delete=true makes useComposeMakeup zero its parameters, move its filters to the
                // clear list and set the compose flag to false.
                useComposeMakeup(makeup.getComposeMakeup(), arSceneFx, true);
            } else {
                isComposeMakeupUses = false;
            }
        }
    }

    public void setComposeMakeUp(NveComposeMakeup composeMakeup) {
        NvsVideoEffect arSceneFx = ArSceneController.getInstance().getArSceneFaceEffect();
        useComposeMakeup(composeMakeup, arSceneFx, false);
    }

    /**
     * Applies a composed bundle when delete is false, or resets the same parameters when it is
     * true; intensity scales every numeric parameter and every filter strength.
     */
    private void useComposeMakeup(NveComposeMakeup composeMakeup, NvsVideoEffect videoEffect, boolean delete) {
        if (videoEffect == null) {
            NveLog.e(TAG, "useComposeMakeup: videoEffect is null!");
            return;
        }
        if (composeMakeup == null) {
            NveLog.e(TAG, "useComposeMakeup: composeMakeup is null!");
            return;
        }
        // Set before the effect content is checked, so a bundle without content still counts as
        // applied.
        isComposeMakeupUses = !delete;
        EffectContent effectContent = composeMakeup.getEffectContent();
        if (effectContent == null) {
            return;
        }
        float intensity = composeMakeup.getIntensity();
        NvsVideoEffect arSceneFx = videoEffect;
        if (arSceneFx != null) {
            //Beauty
            applyBeauty(arSceneFx, effectContent.getBeauty(), intensity, delete);
            //Enable filter
            List<Filter> filterList = effectContent.getFilter();
            // An empty list stands in for a missing one so that a colour-correct beauty can still
            // be added as a filter below.
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            //Find beauty contrast filter
            List<Beauty> beautyList = effectContent.getBeauty();
            if (beautyList == null) {
                beautyList = new ArrayList<>();
            }
            // Only the first beauty with type "ColorCorrect" is looked at; it becomes a Filter
            // with its uuid and value unless a filter with that uuid is already in the list.
            for (Beauty beauty : beautyList) {
                if (!TextUtils.isEmpty(beauty.getType()) && TextUtils.equals("ColorCorrect", beauty.getType())) {
                    String beautyFilterId = beauty.getUuid();
                    boolean hasExist = false;
                    for (Filter bean : filterList) {
                        if (TextUtils.equals(bean.getUuid(), beautyFilterId)) {
                            hasExist = true;
                            break;
                        }
                    }
                    //Add filter
                    if (!hasExist) {
                        Filter addBean = new Filter(0, beauty.getCanReplace(), beauty.getUuid(), beauty.getValue());
                        filterList.add(addBean);
                    }
                    // Stops after the first colour-correct beauty, whether or not it added a
                    // filter.
                    break;
                }
            }
            //Face shape
            applyShape(arSceneFx, effectContent.getShape(), intensity, delete);
            //Micro shape
            applyMicroShape(arSceneFx, effectContent.getMicroShape(), intensity, delete);
            //Add filter
            applyFilter(arSceneFx, filterList, intensity, delete);
            //Makeup
            List<Makeup> makeupParamList = effectContent.getMakeup();
            applyMakeupContentFx(makeupParamList, arSceneFx, intensity, delete);
        }
    }

    public void removeComposeMakeUp(NveComposeMakeup composeMakeup) {
        NvsVideoEffect arSceneFx = ArSceneController.getInstance().getArSceneFaceEffect();
        useComposeMakeup(composeMakeup, arSceneFx, true);
    }

    /**
     * Null entries in the makeup list are skipped; each remaining makeup's params go through
     * applyParam with the same intensity and delete flag.
     */
    private void applyMakeupContentFx(List<Makeup> makeupParamList, NvsEffect arSceneFx, float intensity, boolean delete) {
        if (makeupParamList != null) {
            for (Makeup makeup : makeupParamList) {
                if (makeup == null) {
                    continue;
                }
                List<Params> paramsList = makeup.getParams();
                applyParam(arSceneFx, paramsList, intensity, delete);
            }
        }
    }

    /**
     * On delete the filterList argument is not used; every filter created so far is moved, in
     * reverse order, from the render list to the clear list, where callers can read it through
     * getClearFilters.
     */
    private void applyFilter(NvsEffect arSceneFx, List<Filter> filterList, float intensity, boolean delete) {
        if (arSceneFx == null || filterList == null) {
            NveLog.e(TAG, "arSceneFx or filterList is null!");
            return;
        }
        if (delete) {
            for (int i = renderFilterEffectList.size() - 1; i >= 0; i--) {
                NvsVideoEffect videoEffect = renderFilterEffectList.get(i);
                clearFilterEffectList.add(videoEffect);
                renderFilterEffectList.remove(i);
            }
        } else {
            for (Filter filter : filterList) {
                // Each filter is created as a separate effect with a 9:16 aspect ratio; a uuid the
                // SDK cannot create gives null and is logged and skipped.
                NvsVideoEffect filterEffect = NvsEffectSdkContext.getInstance().createVideoEffect(filter.getUuid(), new NvsRational(9, 16));
                if (filterEffect == null) {
                    NveLog.e(TAG, "applyFilter: filterEffect is null! uuid is: " + filter.getUuid());
                    continue;
                }
                renderFilterEffectList.add(filterEffect);
                // Final strength is the filter value times the bundle intensity, e.g. 0.8 × 0.5 =
                // 0.4.
                filterEffect.setFilterIntensity(filter.getValue() * intensity);
            }
        }
    }

    /**
     * Passes each micro shape's parameter list to applyParam; micro shapes without params are
     * skipped.
     */
    private void applyMicroShape(NvsEffect arSceneFx, List<MicroShape> shapeList, float intensity, boolean delete) {
        if (arSceneFx == null || shapeList == null) {
            NveLog.e(TAG, "arSceneFx or micro shape List is null!");
            return;
        }
        for (MicroShape microShape : shapeList) {
            List<Params> paramList = microShape.getParams();
            if (paramList != null) {
                applyParam(arSceneFx, paramList, intensity, delete);
            }
        }
    }

    /**
     * Same pattern as applyMicroShape, for face shape entries.
     */
    private void applyShape(NvsEffect arSceneFx, List<Shape> shapeList, float intensity, boolean delete) {
        if (arSceneFx == null || shapeList == null) {
            NveLog.e(TAG, "arSceneFx or shapeList is null!");
            return;
        }
        for (Shape shape : shapeList) {
            List<Params> paramList = shape.getParams();
            if (paramList != null) {
                applyParam(arSceneFx, paramList, intensity, delete);
            }
        }
    }

    /**
     * Passes each beauty's parameter list to applyParam; unlike the shape methods, a null effect
     * or list only logs, since the whole loop sits inside the check.
     */
    private void applyBeauty(NvsEffect arSceneFx, List<Beauty> beautyList, float intensity, boolean delete) {
        if (arSceneFx != null && beautyList != null) {
            for (Beauty beauty : beautyList) {
                List<Params> paramList = beauty.getParams();
                if (paramList != null) {
                    applyParam(arSceneFx, paramList, intensity, delete);
                }
            }
        } else {
            NveLog.e(TAG, "arSceneFx or beauty is null!");
        }
    }

    /**
     * Chooses the setter from each param's type string; on delete, path, string, float, double and
     * int params are written as "" or 0, and types not listed here are ignored.
     */
    private void applyParam(NvsEffect arSceneFx, List<Params> paramsList, float intensity, boolean delete) {
        if (arSceneFx == null || paramsList == null) {
            return;
        }
        for (Params params : paramsList) {
            if (params == null) {
                continue;
            }
            // A "path" param is written only when its value really is a String.
            if (TextUtils.equals(params.getType(), "path") && params.getValue() instanceof String) {
                Log.e("applyParam ", "key = " + params.getKey() + " value =" + File.separator + params.getValue());
                arSceneFx.setStringVal(params.getKey(), delete ? "" : (String) params.getValue());
            } else if (TextUtils.equals(params.getType(), "float")) {
                // The value is parsed from its text form and then scaled, e.g. "0.5" with
                // intensity 0.8 gives 0.4.
                float f = Float.parseFloat(params.getValue().toString());
                Log.e("applyParam ", "key = " + params.getKey() + " value =" + f + ", final value = " + f * intensity);
                arSceneFx.setFloatVal(params.getKey(), delete ? 0 : f * intensity);
            } else if (TextUtils.equals(params.getType(), "double")) {
                Log.e("applyParam ", "key = " + params.getKey() + " value =" + ((Double) params.getValue()).doubleValue()
                        + ", final value = " + ((Double) params.getValue()).doubleValue() * intensity);
                // The value must already be a Double; it is scaled by intensity and written as a
                // float parameter.
                arSceneFx.setFloatVal(params.getKey(), delete ? 0 : ((Double) params.getValue()).doubleValue() * intensity);
            } else if (TextUtils.equals(params.getType(), "int")) {
                // Parsed as a double and rounded, so a value of 2.6 becomes 3; integers are not
                // scaled by intensity.
                int i = (int) Math.round(Double.parseDouble(String.valueOf(params.getValue())));
                Log.e("applyParam ", "key = " + params.getKey() + " value =" + i);
                arSceneFx.setIntVal(params.getKey(), delete ? 0 : i);
            } else if (TextUtils.equals(params.getType(), "boolean")) {
                Log.e("applyParam ", "key = " + params.getKey() + " value =" + params.getValue());
                // The value must be a Boolean object; the delete flag is not consulted for this
                // type.
                arSceneFx.setBooleanVal(params.getKey(), (Boolean) params.getValue());
            } else if (TextUtils.equals(params.getType(), "string")) {
                Log.e("applyParam ", "key = " + params.getKey() + " value =" + (String) params.getValue());
                arSceneFx.setStringVal(params.getKey(), delete ? "" : (String) params.getValue());
            }
        }
    }

    /**
     * Single make data
     *
     * @param makeup
     */
    private void useSingleMakeData(NveMakeup makeup,NvsVideoEffect videoEffect) {
        // Each single makeup in the incoming map is written to the effect and then recorded
        // locally, replacing any stored entry of the same type.
        if (videoEffect == null) {
            NveLog.e(TAG, "useSingleMakeData: videoEffect is null!");
            return;
        }
        HashMap<NveMakeupTypeEnum, NveSingleMakeUp> hashMap = makeup.getSingleMakeUpHashMap();
        if (hashMap == null) {
            NveLog.e(TAG, "useSingleMakeData: hashMap is NULL!");
            return;
        }

        for (Map.Entry<NveMakeupTypeEnum, NveSingleMakeUp> entry : hashMap.entrySet()) {
            NveMakeupTypeEnum key = entry.getKey();
            NveSingleMakeUp singleMakeUp = entry.getValue();

            setSingleMakeRawData(key, videoEffect, singleMakeUp);
            //save to local beauty data hash map
            mSingleMakeUpHashMap.put(key, singleMakeUp);
        }
    }

    /**
     * Sets the raw data of single makeup.
     *
     * @param type
     * @param videoEffect
     * @param singleMakeUp
     */
    private void setSingleMakeRawData(NveMakeupTypeEnum type, NvsVideoEffect videoEffect, NveSingleMakeUp singleMakeUp) {
        //string
        videoEffect.setStringVal("Makeup " + type + " Package Id", singleMakeUp.getPackageID());
        //color
        videoEffect.getColorVal("Makeup " + type + " Color");
        // Colour goes one of two ways: a user-set colour is pushed to the effect, otherwise the
        // effect's current colour is copied back into the model.
        if (singleMakeUp.isUserSetColor()) {
            videoEffect.setColorVal("Makeup " + type + " Color", singleMakeUp.getCurrentColor());
        } else {
            singleMakeUp.setCurrentColor(videoEffect.getColorVal("Makeup " + type + " Color"));
        }
        //float
        if (singleMakeUp.isUserSetIntensity()) {
            videoEffect.setFloatVal("Makeup " + type + " Intensity", singleMakeUp.getIntensity());
        } else {
            float intensity = (float) videoEffect.getFloatVal("Makeup " + type + " Intensity");
            singleMakeUp.setIntensity(intensity);
        }
    }

    /**
     * remove single make up
     *
     * @param type
     */
    public void removeSingleMakeUp(NveMakeupTypeEnum type) {
        // Parameter names are built from the type, e.g. "Makeup " + type + " Intensity"; the same
        // names are used in setSingleMakeRawData.
        NvsVideoEffect videoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (videoEffect == null){
            NveLog.e(TAG, "removeSingleMakeUp: videoEffect is null!");
            return;
        }
        //remove from local
        mSingleMakeUpHashMap.remove(type);
        // Colour is reset to null, intensity to 0 and the package id to "".
        videoEffect.setColorVal("Makeup " + type + " Color", null);
        videoEffect.setFloatVal("Makeup " + type + " Intensity", 0);
        videoEffect.setStringVal("Makeup " + type + " Package Id", "");
    }

    /**
     * Records the makeup under its type and then writes it to the effect; a null makeup or a
     * missing face effect leaves both the map and the effect unchanged.
     */
    public void addSingleMakeUp(NveMakeupTypeEnum type, NveSingleMakeUp singleMakeUp) {

        if (singleMakeUp == null) {
            NveLog.e(TAG, "addSingleMakeUp: singleMakeUp is null!");
            return;
        }
        NvsVideoEffect videoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (videoEffect == null) {
            NveLog.e(TAG, "addSingleMakeUp: videoEffect is null!");
            return;
        }
        //save to local beauty data hash map
        mSingleMakeUpHashMap.put(type, singleMakeUp);
        // Intensity is set to 1 only when the user has not set one; setSingleMakeRawData then
        // applies its own rule for such makeups.
        if (!singleMakeUp.isUserSetIntensity()){
            //set default intensity = 1
            singleMakeUp.setIntensity(1.0f);
        }

        setSingleMakeRawData(type, videoEffect, singleMakeUp);
    }


    /**
     * use to single makeup the float data
     *
     * @param type
     * @param shapeData
     */
    public void setSingleMakeupIntensity(NveMakeupTypeEnum type, NveSingleMakeUp shapeData) {

        // Writes only the intensity parameter; the local map and the other parameters are not
        // touched.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setShapeDegree: Need useShapeData first!");
            return;
        }
        nvsVideoEffect.setFloatVal("Makeup " + type + " Intensity", shapeData.getIntensity());
    }

    /**
     * set single make up color
     *
     * @param type
     * @param shapeData
     */
    public void setSingleMakeupColor(NveMakeupTypeEnum type, NveSingleMakeUp shapeData) {
        // Writes only the colour parameter for the type, taken from the passed makeup's current
        // colour.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setShapeDegree: Need useShapeData first!");
            return;
        }
        nvsVideoEffect.setColorVal("Makeup " + type + " Color", shapeData.getCurrentColor());
    }

    /**
     * get float single make up data intensity
     *
     * @param type the type
     * @return the single makeup intensity
     */
    public float getSingleMakeupIntensity(NveMakeupTypeEnum type) {
        // Reads the intensity back from the effect, not from the local map; returns 0 when there
        // is no face effect.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "getShapeDegree: Need useShapeData first!");
            return 0;
        }
        return (float) nvsVideoEffect.getFloatVal("Makeup " + type + " Intensity");
    }

    /**
     * get single make up data color
     *
     * @param type the type
     * @return single color
     */
    public NvsColor getSingleMakeupColor(NveMakeupTypeEnum type) {
        // Returns null when there is no face effect; otherwise the colour the effect currently
        // holds for this type.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "getShapeDegree: Need useShapeData first!");
            return null;
        }
        return nvsVideoEffect.getColorVal("Makeup " + type + " Color");
    }

    /**
     * Returns the live list rather than a copy, so changes by the caller affect this controller's
     * state.
     */
    public List<NvsVideoEffect> getRenderFilters(){
        return renderFilterEffectList;
    }

    /**
     * Holds the filters moved out by a delete pass until releaseClearFilters empties the list.
     */
    public List<NvsVideoEffect> getClearFilters() {
        return clearFilterEffectList;
    }

    /**
     * Release render filters
     */
    public void releaseRenderFilters() {
        // Only empties the list; the effect objects themselves are not released here.
        renderFilterEffectList.clear();
    }

    /**
     * Release clear filter
     */
    public void releaseClearFilters() {
        clearFilterEffectList.clear();
    }

    /**
     * True while a composed bundle is applied or at least one single makeup is stored.
     */
    public boolean isMakeupNeedArScene(){
        return isComposeMakeupUses || !mSingleMakeUpHashMap.isEmpty();
    }

}
