/*
 * Loads the matting models on a background thread and shares the resulting engine through static
 * state. loadModel starts loadThread, which copies the model assets, hands their paths to
 * setModelPaths, then builds and inits a MattingEngine. The engine is published to mattingEngine
 * only after init returns. joinLoadModelFinish waits up to 20 s and clears loadThread once that
 * thread has ended, which is what isLoadFinish reports. The switch methods wait first, then act on
 * the engine only if one exists; a failed load leaves it null and they do nothing.
 */
package com.lansosdk.box;

import android.content.Context;
import android.util.Log;

import com.ObdeTix.AiMattingAPI.MattingEngine;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyLSOMattingAuth {
    /**
     * volatile so that the engine assigned on the load thread is visible to callers on other
     * threads; it stays null until init has finished, and for good if any load step throws.
     */
    public static volatile MattingEngine mattingEngine;
    public static AtomicBoolean modelLoadStarted = new AtomicBoolean(false);
    public static Thread loadThread = null;

    /**
     * 加载 BridaTix AI SDK 模型
     *
     * @param context
     *            上下文.
     */
   public static void  loadModel(final Context context){
        // Once the flag is set, later calls return at once, even if the earlier load failed.
        if(!modelLoadStarted.get()){
            modelLoadStarted.set(true);
            loadThread =new Thread(()->{
                MattingEngine.loadNativeLibrary();
                final long time = System.currentTimeMillis();

                try {
                    BridaTixLib.copyAssets(context,"aiMatting_fast.dataProto");
                    BridaTixLib.copyAssets(context, "aiMatting_fast.dataModel");
                    final String aiMattingV6Proto = BridaTixLib.copyAssets(context, "aiMattingv6.dataProto");
                    final String aiMattingV6Model = BridaTixLib.copyAssets(context, "aiMattingv6.dataModel");
                    final String aiMattingV1FullProto = BridaTixLib.copyAssets(context, "aiMattingV1Full.dataProto");
                    final String aiMattingV1FullModel = BridaTixLib.copyAssets(context, "aiMattingV1Full.dataModel");
                    final String aiMattingV2Proto = BridaTixLib.copyAssets(context, "aiMattingV2.dataProto");
                    final String aiMattingV2Model = BridaTixLib.copyAssets(context, "aiMattingV2.dataModel");

                    // setModelPaths is given the copied file paths, so every copy above must finish before
                    // this call.
                    MattingEngine.setModelPaths(context,aiMattingV6Proto,aiMattingV6Model,aiMattingV1FullProto,aiMattingV1FullModel,aiMattingV2Proto, aiMattingV2Model);

                    // The engine is built and initialised in a local variable, so mattingEngine
                    // never holds an engine whose init has not returned.
                    MattingEngine engine = new MattingEngine();
                    engine.init();
                    mattingEngine = engine;

                    Log.i("ObdeTix", "load model finish. time consumer:" + (System.currentTimeMillis() - time) + "(ms)");
                }catch (Exception e){
                    // The exception is logged, not rethrown; the thread still ends, so
                    // isLoadFinish later turns true while mattingEngine remains null.
                    LSOLog.e("LSOMattingAuth loadModel error. model copy error. maybe not add BridaTixAISDK module",e);
                }
            });
            loadThread.start();
        }
    }

    /**
     * 等待模型加载完成, 最多等待20秒.
     */
    public static void joinLoadModelFinish(){
        // Read into a local because another caller may set loadThread to null between the null
        // check and the join.
        final Thread thread = loadThread;
        if(thread!=null){
            try {
                // Waits at most 20000 ms. loadThread is cleared only once the load thread has ended,
                // so isLoadFinish stays false after a timeout.
                thread.join(20000);
                if(!thread.isAlive()){
                    loadThread=null;
                }
            }catch (InterruptedException e){
                // On interrupt loadThread is left set, so a later call will wait again.
                Log.e("ObdeTix","joinBridaTixAiSDKFinish error.");
            }
        }
    }

    /**
     * 模型是否加载完毕.
     */
    public static boolean  isLoadFinish(){
        // Also true before loadModel has ever been called, since loadThread starts as null.
        return loadThread==null;
    }

    /**
     *  切换到好的模型。
     *  需要调用loadModel方法后才能调用此方法.
     */
    public static void switchToGoodMatting(){
        joinLoadModelFinish();
        if(mattingEngine!=null){
            mattingEngine.switchToGood();
        }
    }
    /**
     *  切换到快的模型。
     *  需要调用loadModel方法后才能调用此方法.
     */
    public static  void switchToFastMatting(){
        joinLoadModelFinish();
        if(mattingEngine!=null){
            mattingEngine.switchToFast();
        }
    }

    public static  boolean isFastMattingMode(){
        // False while no engine has been published.
        return mattingEngine != null && mattingEngine.isFastMode();
    }

    public static  boolean isTestingPerformance(){
        // True only when an engine exists and its getTestCount returns 0.
        return mattingEngine != null && mattingEngine.getTestCount() == 0;
    }


}
