/* Stand-in for the renamed LanSong model load task (com.ObdeTix.AiMattingAPI.ModelLoadTask): creates the matting engine
   for LSOMattingAuth on the load thread. */
package com.ObdeTix.AiMattingAPI;

import android.content.Context;

public class ModelLoadTask implements Runnable {
    private final Context context;

    public ModelLoadTask(Context context) { this.context = context; }

    @Override
    public void run() {
        MattingEngine.loadNativeLibrary();
        MattingEngine engine = new MattingEngine();
        engine.init();
        LSOMattingAuth.engine = engine;
    }
}
