/*
 * Builds a reusable transformer that subscribes and unsubscribes on RxJava's io scheduler and
 * delivers emissions on the Android main thread; it is applied with compose.
 */
package com.elbetra.assistants.util;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableTransformer;

public class SchedulerTransformers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
