/* Stand-in for the renamed LanSong model-list load task (com.ObdeTix.AiMattingAPI.ModelListLoadTask): copies the listed
   models from assets to the files folder, then creates the matting engine for LSOMattingAuth. */
package com.ObdeTix.AiMattingAPI;

import android.content.Context;

import com.lansosdk.box.LSOLog;

import java.util.ArrayList;
import java.util.List;

public class ModelListLoadTask implements Runnable {
    private final List<String> modelList;
    private final Context context;

    public ModelListLoadTask(List<String> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    @Override
    public void run() {
        List<String> paths = new ArrayList<>();
        try {
            for (String name : modelList) paths.add(LSOMattingAuth.copyModelFromAssets(context, name));
        } catch (Exception e) {
            LSOLog.e("copy matting model error", e);
            return;
        }
        MattingEngine.loadNativeLibrary();
        MattingEngine.setModelPaths(context, paths.toArray(new String[0]));
        MattingEngine engine = new MattingEngine();
        engine.init();
        LSOMattingAuth.engine = engine;
    }
}
