/*
 * Sets up the SDK's native parts once, keeps the context it was given, drives a two-step AI
 * matting setup, and copies asset files into app storage. init must run first, because it stores
 * the context that initAiMatting uses for model loading and it clears the matting flag.
 * initAiMatting is meant to be polled: the first call starts model loading and returns null, and
 * once loading reports done, later calls return a new matting object. copyAssets stands apart and
 * only needs a Context.
 */
package com.lansosdk.box;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.ObdeTix.AiMattingAPI.LSOMattingAuth;
import com.ObdeTix.MyLSOAiMatting;
import com.ObdeTix.MyLSOColorMatting;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import com.lansosdk.videoeditor.LanSoEditor;

/**
 * 库的入口: 初始化SDK, 初始化抠图模块, 以及从assets复制文件.
 */
public class BridaTixLib {
    /**
     * Set before the native setup is tried, so if that setup throws, later init calls do not retry
     * it.
     */
    private static boolean isInitSO;
    /**
     * Holds the context from the latest init call; initAiMatting loads the model with it, so it is
     * null until init has run.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }
    /**
     * True from the first initAiMatting call after init until the next init; together with
     * LSOMattingAuth.isLoadFinish() it decides whether a call starts the load or builds a matting
     * object.
     */
    private static boolean isInitAIModule=false;

    /**
     * 初始化SDK.
     */
    public static void init(Context context, boolean isDebug) {
        sContext = context;
        // Cleared on every init, even when the native setup below is skipped, so the next
        // initAiMatting call starts model loading again.
        isInitAIModule = false;
        //避免重复设置导致问题
        if (isInitSO) return;
        isInitSO = true;
        try {
            String keyName = "ls_bs.key";
            LSOLog.setDebugEnable(false);
            LanSoEditor.initSDK(context, keyName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs even if the editor setup above threw, because each step has its own catch.
            MyLSOColorMatting.initSO(context); //初始化抠图SO
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化抠图模块
     * 需要在调用完init以后再调用.
     * 第一次调用时开始加载模型并返回null, 加载完成后再调用才返回抠图对象.
     * 系统版本低于29时, 提示当前设备不支持此功能.
     */
    public static MyLSOAiMatting initAiMatting(Activity activity) {
        //模块加载完成就创建.
        if (LSOMattingAuth.isLoadFinish() && isInitAIModule) {
            // Each call on this path builds and inits a separate object, and nothing here caches
            // it.
            try {
                MyLSOAiMatting mAiMatting = new MyLSOAiMatting();
                mAiMatting.init();
                return mAiMatting;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try {
                // While loading is in progress (flag set, load not finished), every call returns
                // null at once without loading again.
                if (isInitAIModule) return null;
                isInitAIModule = true;

                // Only API 29 (Android Q) and above load the model; below that a toast is posted
                // instead, and because the flag stays set, later calls skip the toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    LSOMattingAuth.loadModel(sContext);
                    Log.e("BridaTixLib", "initAiMatting loadModel");
                } else {
                    //小于29,那么提示当前设备不支持此功能.
                    ThreadUtils.getMainHandler().post(() -> Toast.makeText(activity, "当前设备不支持此功能", Toast.LENGTH_LONG).show());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * The destination is the files directory path, dirName and fileName joined with no separator
     * added, while the asset path joins a non-empty dirName and fileName with "/".
     */
    public static String copyAssets(Context context, String dirName, String fileName) {
        String dirPath = context.getFilesDir().getAbsolutePath();
        String filePath = dirPath + dirName + fileName;
        try {
            File fm = new File(filePath);
            // An existing file is never overwritten, so a changed asset is not picked up until
            // that file is removed.
            if (!fm.exists()) {
                String fileNamePath = dirName.isEmpty() ? fileName : dirName + "/" + fileName;
                try (InputStream is = context.getAssets()
                        .open(fileNamePath);
                     FileOutputStream fos = new FileOutputStream(filePath)) {
                    byte[] buffer = new byte[7168];
                    int count;

                    // read returns -1 at end of stream, which ends the loop; bytes are written in
                    // chunks of up to 7168.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    // A partly written file is deleted, so a later call copies again.
                    fm.delete();
                    throw e;
                }
                Log.i("copyFile", "CopyFileFromAssets.copyAssets() is  success. file save to:"
                        + filePath);
            }
        } catch (Exception e) {
            // Failures are only printed and the path is returned either way, so the result alone
            // does not show whether the file exists.
            e.printStackTrace();
        }
        return filePath;
    }


    /**
     * Copies a file from the root of assets; the destination is the files directory path with the
     * name appended directly.
     */
    public static String copyAssets(Context context, String name) {
        return copyAssets(context, "", name);
    }
}
