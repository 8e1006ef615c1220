/*
 * Runs startup data setup on a cached background pool, chaining five ResourceRepository steps so
 * that each one starts from the previous step's completion callback and logs a numbered marker,
 * then logs the elapsed milliseconds.
 */
package com.elbetra.assistants.account;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ResourceRepository;

public class AppInitializer {
    public static void initializeApp() {
        ThreadUtils.getCachedPool().execute(() -> {
            long startTime = System.currentTimeMillis();
            // The nesting fixes the order of the steps. If a step never calls its callback, the
            // later steps never run.
            ResourceRepository.getInstance().initDefaultData(MyApp.getAppContext(), () -> {
                LogUtil.logInfo("BS__init_time_complete1 ");
                ResourceRepository.getInstance().insertDefaultAudioMaterials(() -> {
                    LogUtil.logInfo("BS__init_time_complete2 ");
                    ResourceRepository.getInstance().clearInvalidBackgroundPaths(() -> {
                        LogUtil.logInfo("BS__init_time_complete3 ");
                        ResourceRepository.getInstance().cleanupInvalidProducts(() -> {
                            LogUtil.logInfo("BS__init_time_complete4 ");
                            ResourceRepository.getInstance().assignDefaultBackgroundGroups(() -> {
                                LogUtil.logInfo("BS__init_time_complete5 ");
                            });
                        });
                    });
                });
            });
            // This runs once initDefaultData returns, so the time covers the chained steps only as
            // far as they finish before that return.
            LogUtil.logInfo("BS__init_time = " + (System.currentTimeMillis() - startTime));
        });
    }
}
