package com.ObdeTix.AiMattingAPI;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOMattingAuth {
    /**
     * null means no load is running or a wait has seen the load end. isLoadFinish depends on this.
     */
    static Thread loadThread=null;

    /**
     * Once set, further loadModel calls return at once. Nothing in this class clears it.
     */
    private static AtomicBoolean modelLoading = new AtomicBoolean(false);

    protected static volatile MattingEngine engine=null;


    /**
     * 把assets中的模型文件复制到应用的files目录, 已存在时不再复制.
     * @return 复制后的文件路径
     */
    static String copyModelFromAssets(Context context, String name) throws Exception {
        String filePath = context.getFilesDir().getAbsolutePath() + "/" + name;
        Log.d("ObdeTix", "[copy model] copy to: " + filePath);
        // An existing file is reused without checking its content.
        if (!new File(filePath).exists()) {
            try (InputStream is = context.getResources().getAssets().open(name);
                 FileOutputStream os = new FileOutputStream(filePath)) {
                byte[] buffer = new byte[7 * 1024];
                while (true) {
                    int read = is.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    os.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // A partly written file is deleted, so a later call copies again.
                new File(filePath).delete();
                throw e;
            }
            return filePath;
        }
        return filePath;
    }

    /**
     * Always returns null.
     */
    static Thread clearLoadThread() {
        loadThread = null;
        return null;
    }

    /**
     * 当前抠图状态是否处于 快速抠图状态
     * @return  true,快速模式引擎被使用中.
     */
    public static boolean isFastMattingMode() {
        return engine!=null && engine.isFastMode();
    }

    /**
     * 等待模型加载完成
     */
    public static void joinLoadModelFinish() {
        final Thread thread = loadThread;
        if (thread != null) {
            try {
                // Waits at most 20 s (20*1000 ms). loadThread is cleared only once the load thread
                // has ended, so isLoadFinish stays false after a timeout.
                thread.join(20*1000);
                if (!thread.isAlive()) {
                    loadThread = null;
                }
            } catch (InterruptedException e) {
                Log.e("ObdeTix", "joinBridaTixAiSDKFinish error." );
            }
        }
    }

    /**
     * 模型是否加载完成
     * @return true 完成, false:未完成
     */
    public static boolean isLoadFinish() {
        return loadThread == null;
    }

    /**
     * 是否正在进行性能测试
     */
    public static boolean isTestingPerformance() {
        // Means an engine exists and its test count is still 0.
        return engine != null && engine.getTestCount() == 0;
    }

    public static void switchToGoodMatting() {
        joinLoadModelFinish();
        if (engine!=null) {
            engine.switchToGood();
        }
    }

    public static void switchToFastMatting() {
        joinLoadModelFinish();
        if (engine!=null) {
            engine.switchToFast();
        }
    }

    /**
     * 加载模型,
     * @param context
     *
     */
    public static void loadModel(Context context) {
        // Only the first call starts a load thread. Later calls, including the list variant,
        // return at once.
        if (modelLoading.get()) {
            return;
        }
        modelLoading.set(true);
        loadThread = new Thread(new ModelLoadTask(context));
        loadThread.start();
    }

    /**
     *
     * 加载指定的模型列表.
     *
     * @param context   上下文context
     * @param modelList 模型列表
     */
    public static void loadModel(Context context,List<String> modelList) {
        if (modelLoading.get()) {
            return;
        }
        modelLoading.set(true);
        loadThread = new Thread(new ModelListLoadTask(modelList,context));
        loadThread.start();
    }
}
