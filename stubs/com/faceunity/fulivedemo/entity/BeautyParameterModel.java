/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.entity.BeautyParameterModel): the
   current beauty values, addressed by the beauty panel's view ids (R.id.beauty_box_*); values the panel has no field
   for are kept by id. Skin and shape defaults are the maps FACE_SKIN_DEFAULT_PARAMS / FACE_SHAPE_DEFAULT_PARAMS,
   which the app fills. */
package com.faceunity.fulivedemo.entity;

import com.faceunity.R;
import com.faceunity.entity.Filter;

import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    public static final String TAG = "BeautyParameterModel";
    /**
     * Both default maps start empty here, unlike the demo class, which fills them itself. Until
     * the app fills them, the check methods return false and the recover methods set nothing.
     */
    public static final Map<Integer, Float> FACE_SKIN_DEFAULT_PARAMS = new HashMap<>();
    public static final Map<Integer, Float> FACE_SHAPE_DEFAULT_PARAMS = new HashMap<>();
    private static final Map<Integer, Float> OTHER_VALUES = new HashMap<>();
    public static Filter sFilter = FilterEnum.ziran_2.create();
    public static Map<String, Float> sFilterLevel = new HashMap<>();
    public static float sBlurLevel, sColorLevel, sRedLevel, sSharpen, sEyeBright, sToothWhiten, sMicroPouch, sMicroNasolabialFolds, sCheekThinning, sCheekV, sCheekNarrow, sCheekSmall, sEyeEnlarging, sIntensityChin, sIntensityForehead, sIntensityNose, sIntensityMouth, sMicroCanthus, sMicroEyeSpace, sMicroEyeRotate, sMicroLongNose, sMicroPhiltrum, sMicroSmile;

    public static float getValue(int id) {
        if (id == R.id.beauty_box_blur_level) return sBlurLevel;
        if (id == R.id.beauty_box_color_level) return sColorLevel;
        if (id == R.id.beauty_box_red_level) return sRedLevel;
        if (id == R.id.beauty_box_sharpen) return sSharpen;
        if (id == R.id.beauty_box_eye_bright) return sEyeBright;
        if (id == R.id.beauty_box_tooth_whiten) return sToothWhiten;
        if (id == R.id.beauty_box_pouch) return sMicroPouch;
        if (id == R.id.beauty_box_nasolabial) return sMicroNasolabialFolds;
        if (id == R.id.beauty_box_cheek_thinning) return sCheekThinning;
        if (id == R.id.beauty_box_cheek_v) return sCheekV;
        if (id == R.id.beauty_box_cheek_narrow) return sCheekNarrow;
        if (id == R.id.beauty_box_cheek_small) return sCheekSmall;
        if (id == R.id.beauty_box_eye_enlarge) return sEyeEnlarging;
        if (id == R.id.beauty_box_intensity_chin) return sIntensityChin;
        if (id == R.id.beauty_box_intensity_forehead) return sIntensityForehead;
        if (id == R.id.beauty_box_intensity_nose) return sIntensityNose;
        if (id == R.id.beauty_box_intensity_mouth) return sIntensityMouth;
        if (id == R.id.beauty_box_canthus) return sMicroCanthus;
        if (id == R.id.beauty_box_eye_space) return sMicroEyeSpace;
        if (id == R.id.beauty_box_eye_rotate) return sMicroEyeRotate;
        if (id == R.id.beauty_box_long_nose) return sMicroLongNose;
        if (id == R.id.beauty_box_philtrum) return sMicroPhiltrum;
        if (id == R.id.beauty_box_smile) return sMicroSmile;
        Float v = OTHER_VALUES.get(id);
        return v == null ? 0f : v;
    }

    public static void setValue(int id, float value) {
        if (id == R.id.beauty_box_blur_level) sBlurLevel = value;
        else if (id == R.id.beauty_box_color_level) sColorLevel = value;
        else if (id == R.id.beauty_box_red_level) sRedLevel = value;
        else if (id == R.id.beauty_box_sharpen) sSharpen = value;
        else if (id == R.id.beauty_box_eye_bright) sEyeBright = value;
        else if (id == R.id.beauty_box_tooth_whiten) sToothWhiten = value;
        else if (id == R.id.beauty_box_pouch) sMicroPouch = value;
        else if (id == R.id.beauty_box_nasolabial) sMicroNasolabialFolds = value;
        else if (id == R.id.beauty_box_cheek_thinning) sCheekThinning = value;
        else if (id == R.id.beauty_box_cheek_v) sCheekV = value;
        else if (id == R.id.beauty_box_cheek_narrow) sCheekNarrow = value;
        else if (id == R.id.beauty_box_cheek_small) sCheekSmall = value;
        else if (id == R.id.beauty_box_eye_enlarge) sEyeEnlarging = value;
        else if (id == R.id.beauty_box_intensity_chin) sIntensityChin = value;
        else if (id == R.id.beauty_box_intensity_forehead) sIntensityForehead = value;
        else if (id == R.id.beauty_box_intensity_nose) sIntensityNose = value;
        else if (id == R.id.beauty_box_intensity_mouth) sIntensityMouth = value;
        else if (id == R.id.beauty_box_canthus) sMicroCanthus = value;
        else if (id == R.id.beauty_box_eye_space) sMicroEyeSpace = value;
        else if (id == R.id.beauty_box_eye_rotate) sMicroEyeRotate = value;
        else if (id == R.id.beauty_box_long_nose) sMicroLongNose = value;
        else if (id == R.id.beauty_box_philtrum) sMicroPhiltrum = value;
        else if (id == R.id.beauty_box_smile) sMicroSmile = value;
        else OTHER_VALUES.put(id, value);
    }

    public static boolean checkIfFaceSkinChanged() { return changed(FACE_SKIN_DEFAULT_PARAMS); }

    public static boolean checkIfFaceShapeChanged() { return changed(FACE_SHAPE_DEFAULT_PARAMS); }

    public static void recoverFaceSkinToDefValue() { recover(FACE_SKIN_DEFAULT_PARAMS); }

    public static void recoverFaceShapeToDefValue() { recover(FACE_SHAPE_DEFAULT_PARAMS); }

    private static boolean changed(Map<Integer, Float> defaults) {
        for (Map.Entry<Integer, Float> e : defaults.entrySet()) {
            // A null default counts as 0, so with a default of null and a current value of 0.5 the
            // check returns true.
            if (Float.compare(getValue(e.getKey()), e.getValue() == null ? 0f : e.getValue()) != 0) return true;
        }
        return false;
    }

    private static void recover(Map<Integer, Float> defaults) {
        for (Map.Entry<Integer, Float> e : defaults.entrySet()) setValue(e.getKey(), e.getValue() == null ? 0f : e.getValue());
    }
}
