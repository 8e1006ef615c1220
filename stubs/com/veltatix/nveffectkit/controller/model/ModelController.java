/* Stand-in for the Meishe NvEffectKit model loader (com.veltatix.nveffectkit.controller.model.ModelController): face
   detection models need the native AR module, which is not present, so none loads. */
package com.veltatix.nveffectkit.controller.model;

import android.content.Context;

import com.veltatix.nveffectkit.constants.NveDetectionModelType;
import com.veltatix.nveffectkit.utils.NveLog;

public class ModelController {
    public static boolean initHumanDetection(Context context, NveDetectionModelType type, String modelFilePath) {
        NveLog.e("ModelController", "initHumanDetection: no AR module for " + type + " (" + modelFilePath + ")");
        return false;
    }
}
