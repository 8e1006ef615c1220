/*
 * Holds the face-beauty settings as static state inherited from BeautyParameterModel and moves
 * them between shared preferences, a string-keyed parameter map, per-control default tables, the
 * JSON files under the "face_beauty_config" assets folder and an OnFUControlListener.
 * loadSavedParams fills the static levels from preferences, saveParams writes them back, and both
 * end by copying the current levels into the default tables. buildFilterParams and saveParams read
 * sFilter and sFilterLevel, which loadSavedParams assigns, so loading normally comes first. All
 * state is static, so every caller shares one set of values.
 */
package com.elbetra.assistants.third.meiyan;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.elbetra.assistants.util.FaceParamsPrefs;
import com.faceunity.OnFUControlListener;
import com.faceunity.fulivedemo.entity.BeautyParameterModel;
import com.faceunity.fulivedemo.entity.FilterEnum;
import com.faceunity.utils.FileUtils;
import com.bridatix.shoot.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyConfigHelper extends BeautyParameterModel{

    public static int selectedIndex = -1;

    /**
     * Shared output of buildFilterParams; its keys match the preference keys saveParams writes,
     * and its contents are replaced on each build.
     */
    public static final Map<String, Object> paramMap = new HashMap<>();
    /**
     * Keyed by asset file name; each value maps that file's top-level JSON keys to their values as
     * returned by JSONObject.opt, so nested objects and arrays stay as JSONObject and JSONArray.
     */
    public static final Map<String, Map<String, Object>> configMaps = new HashMap<>();

    /**
     * These three are private and no method here assigns them, so they keep Java's default 0f
     * wherever they are written into paramMap, the shape defaults or preferences.
     */
    private static float cheekboneIntensity ;
    private static float lowerJawIntensity ;
    private static float eyeCircleIntensity ;


    public static void buildFilterParams() {
        // The map is cleared first so that keys from an earlier build don't linger, then refilled
        // with twenty-nine entries: the filter name as a String and twenty-eight float levels.
        Map<String, Object> map = paramMap;
        map.clear();
        map.put("filter_name", sFilter.getName());
        // Per-filter levels are stored under "FilterLevel_" plus the filter name; a filter with no
        // stored level falls back to 0.4f, the same fallback saveParams uses.
        Float filterIntensity = sFilterLevel.get("FilterLevel_" + sFilter.getName());
        map.put("filter_level", filterIntensity != null ? filterIntensity : 0.4f);
        map.put("blur_level", sBlurLevel);
        map.put("color_level", sColorLevel);
        map.put("red_level", sRedLevel);
        map.put("sharpen", sSharpen);
        map.put("eye_bright", sEyeBright);
        map.put("tooth_whiten", sToothWhiten);
        map.put("remove_pouch_strength", sMicroPouch);
        map.put("remove_nasolabial_folds_strength", sMicroNasolabialFolds);
        map.put("cheek_thinning", sCheekThinning);
        map.put("cheek_v", sCheekV);
        map.put("cheek_narrow", sCheekNarrow);
        map.put("cheek_small", sCheekSmall);
        map.put("intensity_cheekbones", cheekboneIntensity);
        map.put("intensity_lower_jaw", lowerJawIntensity);
        map.put("eye_enlarging", sEyeEnlarging);
        map.put("intensity_eye_circle", eyeCircleIntensity);
        map.put("intensity_chin", sIntensityChin);
        map.put("intensity_forehead", sIntensityForehead);
        map.put("intensity_nose", sIntensityNose);
        map.put("intensity_mouth", sIntensityMouth);
        map.put("intensity_canthus", sMicroCanthus);
        map.put("intensity_eye_space", sMicroEyeSpace);
        map.put("intensity_eye_rotate", sMicroEyeRotate);
        map.put("intensity_long_nose", sMicroLongNose);
        map.put("intensity_philtrum", sMicroPhiltrum);
        map.put("intensity_smile", sMicroSmile);
    }

    private static void initDefaultParams() {
        // Snapshots the current skin levels into the inherited skin default table, keyed by the
        // control's view id, so the table holds eight entries reflecting the last load or save.
        Map<Integer, Float> map = FACE_SKIN_DEFAULT_PARAMS;
        map.put(R.id.beauty_box_blur_level, sBlurLevel);
        map.put(R.id.beauty_box_color_level, sColorLevel);
        map.put(R.id.beauty_box_red_level, sRedLevel);
        map.put(R.id.beauty_box_sharpen, sSharpen);
        map.put(R.id.beauty_box_pouch, sMicroPouch);
        map.put(R.id.beauty_box_nasolabial, sMicroNasolabialFolds);
        map.put(R.id.beauty_box_eye_bright, sEyeBright);
        map.put(R.id.beauty_box_tooth_whiten, sToothWhiten);

        // Same snapshot for the eighteen face-shape controls; the cheekbone, lower-jaw and
        // eye-circle entries carry the private fields above, which are 0f.
        Map<Integer, Float> map2 = FACE_SHAPE_DEFAULT_PARAMS;
        map2.put(R.id.beauty_box_lower_jaw, lowerJawIntensity);
        map2.put(R.id.beauty_box_cheekbones, cheekboneIntensity);
        map2.put(R.id.beauty_box_cheek_thinning, sCheekThinning);
        map2.put(R.id.beauty_box_cheek_narrow, sCheekNarrow);
        map2.put(R.id.beauty_box_cheek_small, sCheekSmall);
        map2.put(R.id.beauty_box_cheek_v, sCheekV);
        map2.put(R.id.beauty_box_eye_enlarge, sEyeEnlarging);
        map2.put(R.id.beauty_box_eye_circle, eyeCircleIntensity);
        map2.put(R.id.beauty_box_intensity_chin, sIntensityChin);
        map2.put(R.id.beauty_box_intensity_forehead, sIntensityForehead);
        map2.put(R.id.beauty_box_intensity_nose, sIntensityNose);
        map2.put(R.id.beauty_box_intensity_mouth, sIntensityMouth);
        map2.put(R.id.beauty_box_canthus, sMicroCanthus);
        map2.put(R.id.beauty_box_eye_space, sMicroEyeSpace);
        map2.put(R.id.beauty_box_eye_rotate, sMicroEyeRotate);
        map2.put(R.id.beauty_box_long_nose, sMicroLongNose);
        map2.put(R.id.beauty_box_philtrum, sMicroPhiltrum);
        map2.put(R.id.beauty_box_smile, sMicroSmile);
    }

    public static void loadConfigMaps(Context context) {
        // Loads at most once per process. Entries put before a failure are kept, and because the
        // map is then non-empty, later calls return without trying again.
        if (!configMaps.isEmpty()) return;
        AssetManager assets = context.getAssets();
        try {
            String[] configs;
            // AssetManager.list returns the names inside the folder, and each is joined back onto
            // the folder name to form the path that is read.
            if ((configs = assets.list("face_beauty_config")) != null) {
                for (String config : configs) {
                    String path = "face_beauty_config" + File.separator + config;
                    String data = FileUtils.readStringFromAssetsFile(context, path);
                    JSONObject jsonObject = new JSONObject(data);
                    Map<String, Object> map = new HashMap<>();
                    // The inner map is registered before it is filled, so if parsing fails on a
                    // later file, this file's entries are already in configMaps.
                    configMaps.put(config, map);
                    for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                        String key = it.next();
                        Object value = jsonObject.opt(key);
                        map.put(key, value);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "initConfigMap: ", e);
        }
    }

    public static void applyToListener(OnFUControlListener listener) {
        // A null listener makes this a no-op. Otherwise each value comes from the inherited
        // getValue for the control's view id, and twenty-three setters are called in turn; the
        // filter, cheekbones, lower jaw and eye circle are not pushed here.
        if (listener == null) return;
        listener.onBlurLevelSelected(getValue(R.id.beauty_box_blur_level));
        listener.onColorLevelSelected(getValue(R.id.beauty_box_color_level));
        listener.onRedLevelSelected(getValue(R.id.beauty_box_red_level));
        listener.onSharpenLevelSelected(getValue(R.id.beauty_box_sharpen));
        listener.setRemovePouchStrength(getValue(R.id.beauty_box_pouch));
        listener.setRemoveNasolabialFoldsStrength(getValue(R.id.beauty_box_nasolabial));
        listener.onEyeBrightSelected(getValue(R.id.beauty_box_eye_bright));
        listener.onToothWhitenSelected(getValue(R.id.beauty_box_tooth_whiten));
        listener.onEyeEnlargeSelected(getValue(R.id.beauty_box_eye_enlarge));
        listener.onCheekThinningSelected(getValue(R.id.beauty_box_cheek_thinning));
        listener.onCheekNarrowSelected(getValue(R.id.beauty_box_cheek_narrow));
        listener.onCheekVSelected(getValue(R.id.beauty_box_cheek_v));
        listener.onCheekSmallSelected(getValue(R.id.beauty_box_cheek_small));
        listener.onIntensityChinSelected(getValue(R.id.beauty_box_intensity_chin));
        listener.onIntensityForeheadSelected(getValue(R.id.beauty_box_intensity_forehead));
        listener.onIntensityNoseSelected(getValue(R.id.beauty_box_intensity_nose));
        listener.onIntensityMouthSelected(getValue(R.id.beauty_box_intensity_mouth));
        listener.setCanthusIntensity(getValue(R.id.beauty_box_canthus));
        listener.setEyeSpaceIntensity(getValue(R.id.beauty_box_eye_space));
        listener.setEyeRotateIntensity(getValue(R.id.beauty_box_eye_rotate));
        listener.setLongNoseIntensity(getValue(R.id.beauty_box_long_nose));
        listener.setPhiltrumIntensity(getValue(R.id.beauty_box_philtrum));
        listener.setSmileIntensity(getValue(R.id.beauty_box_smile));
    }
    public static void loadSavedParams() {
        // The filter-level map is replaced wholesale with the stored one rather than merged, so
        // in-memory levels for filters not in preferences are lost.
        sFilterLevel  = FaceParamsPrefs.getFilterMap();
        // FilterEnum.ziran_2 is the filter used when none is stored.
        sFilter  = FaceParamsPrefs.getFilter(FilterEnum.ziran_2.create());
        // Each level reads the key that saveParams writes, with a per-field default used on first
        // run; for example, blur starts at 0.7f and color at 0.3f until a save overwrites them.
        sColorLevel  = FaceParamsPrefs.getFloat("color_level",0.3f);
        sBlurLevel  = FaceParamsPrefs.getFloat("blur_level",0.7f);
        sRedLevel  = FaceParamsPrefs.getFloat("red_level", 0.3f);
        sSharpen  = FaceParamsPrefs.getFloat("sharpen",0.2f);
        sEyeBright  = FaceParamsPrefs.getFloat("eye_bright",0);
        sToothWhiten  = FaceParamsPrefs.getFloat("tooth_whiten",0);
        sMicroPouch  = FaceParamsPrefs.getFloat("remove_pouch_strength",0);
        sMicroNasolabialFolds  = FaceParamsPrefs.getFloat("remove_nasolabial_folds_strength",0);
        sMicroSmile  = FaceParamsPrefs.getFloat("intensity_smile",0);
        sMicroCanthus  = FaceParamsPrefs.getFloat("intensity_canthus",0);
        sMicroPhiltrum  = FaceParamsPrefs.getFloat("intensity_philtrum",0.5f);
        sMicroLongNose  = FaceParamsPrefs.getFloat("intensity_long_nose",0.5f);
        sMicroEyeSpace  = FaceParamsPrefs.getFloat("intensity_eye_space",0.5f);
        sMicroEyeRotate  = FaceParamsPrefs.getFloat("intensity_eye_rotate",0.5f);
        sCheekThinning  = FaceParamsPrefs.getFloat("cheek_thinning",0);
        sCheekV  = FaceParamsPrefs.getFloat("cheek_v",0.5f);
        sCheekNarrow  = FaceParamsPrefs.getFloat("cheek_narrow",0);
        sCheekSmall  = FaceParamsPrefs.getFloat("cheek_small",0);
        sEyeEnlarging  = FaceParamsPrefs.getFloat("eye_enlarging",0.4f);
        sIntensityChin  = FaceParamsPrefs.getFloat("intensity_chin",0.3f);
        sIntensityForehead  = FaceParamsPrefs.getFloat("intensity_forehead",0.3f);
        sIntensityNose  = FaceParamsPrefs.getFloat("intensity_nose",0.5f);
        sIntensityMouth  = FaceParamsPrefs.getFloat("intensity_mouth",0.4f);
        // Refreshes the default tables so they match what was just loaded.
        initDefaultParams();
    }

    public static void saveParams() {
        // Writes the same keys buildFilterParams puts into paramMap.
        FaceParamsPrefs.saveString("filter_name", sFilter.getName());
        Float filterIntensity = sFilterLevel.get("FilterLevel_" + sFilter.getName());
        // Only the current filter's level is written under "filter_level"; the complete per-filter
        // map is persisted separately by saveFilterMap below.
        FaceParamsPrefs.saveFloat("filter_level", filterIntensity != null ? filterIntensity : 0.4f);
        FaceParamsPrefs.saveFloat("blur_level", sBlurLevel);
        FaceParamsPrefs.saveFloat("color_level", sColorLevel);
        FaceParamsPrefs.saveFloat("red_level", sRedLevel);
        FaceParamsPrefs.saveFloat("sharpen", sSharpen);
        FaceParamsPrefs.saveFloat("eye_bright", sEyeBright);
        FaceParamsPrefs.saveFloat("tooth_whiten", sToothWhiten);
        FaceParamsPrefs.saveFloat("remove_pouch_strength", sMicroPouch);
        FaceParamsPrefs.saveFloat("remove_nasolabial_folds_strength", sMicroNasolabialFolds);
        FaceParamsPrefs.saveFloat("cheek_thinning", sCheekThinning);
        FaceParamsPrefs.saveFloat("cheek_v", sCheekV);
        FaceParamsPrefs.saveFloat("cheek_narrow", sCheekNarrow);
        FaceParamsPrefs.saveFloat("cheek_small", sCheekSmall);
        FaceParamsPrefs.saveFloat("intensity_cheekbones", cheekboneIntensity);
        FaceParamsPrefs.saveFloat("intensity_lower_jaw", lowerJawIntensity);
        FaceParamsPrefs.saveFloat("eye_enlarging", sEyeEnlarging);
        FaceParamsPrefs.saveFloat("intensity_eye_circle", eyeCircleIntensity);
        FaceParamsPrefs.saveFloat("intensity_chin", sIntensityChin);
        FaceParamsPrefs.saveFloat("intensity_forehead", sIntensityForehead);
        FaceParamsPrefs.saveFloat("intensity_nose", sIntensityNose);
        FaceParamsPrefs.saveFloat("intensity_mouth", sIntensityMouth);
        FaceParamsPrefs.saveFloat("intensity_canthus", sMicroCanthus);
        FaceParamsPrefs.saveFloat("intensity_eye_space", sMicroEyeSpace);
        FaceParamsPrefs.saveFloat("intensity_eye_rotate", sMicroEyeRotate);
        FaceParamsPrefs.saveFloat("intensity_long_nose", sMicroLongNose);
        FaceParamsPrefs.saveFloat("intensity_philtrum", sMicroPhiltrum);
        FaceParamsPrefs.saveFloat("intensity_smile", sMicroSmile);
        FaceParamsPrefs.saveFilterMap(sFilterLevel);
        FaceParamsPrefs.saveFilter(sFilter);

        // Re-snapshots the defaults so they equal the values just saved.
        initDefaultParams();
    }
}
