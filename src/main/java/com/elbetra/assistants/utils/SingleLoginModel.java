/*
 * Polls the server every 10 seconds while a user is logged in and forces a logout when the server
 * rejects the session. startLoginOut is both the entry point and the timer tick. In the foreground
 * it calls ApiWrapper.isLogin: code 0 restarts the timer, and any other code shows a toast, stops
 * polling and calls UserInfo.logout(true). The static disposable is the one shared timer;
 * createTimer replaces it and stopLoginOUtListern disposes it. Polling stops by itself once
 * UserInfo.isLogin returns false.
 */
package com.elbetra.assistants.utils;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.utils.keboard.ActivityObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class SingleLoginModel {

    /**
     * Null before the first start. After a stop it stays non-null but disposed, and the isDisposed
     * checks rely on that.
     */
    private static Disposable disposable;

    public static void startLoginOut() {
        if (!UserInfo.isLogin()) {
            stopLoginOUtListern();
            return;
        }
        if (ActivityObserver.getInstance().isAppInForeground()) {
            ApiWrapper.getInstance().isLogin(new BaseCallBack<Object>() {

                @Override
                protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                    if (code == 0) {
                        createTimer();
                    } else {
                        //账号被迫下线，退出登录：
                        ToastUtils.show(MyApp.getContext(), "当前账号被迫下线！");
                        stopLoginOUtListern();
                        UserInfo.logout(true);
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                    super.onErr(code, msg, call);
                    // After a network error, a running timer simply keeps ticking. A new timer is
                    // made only if none is active, so errors do not stack timers.
                    if (disposable == null || disposable.isDisposed()) {
                        createTimer();
                    }
                }

            });
        } else {
            LogUtils.i("应用在后台，不处理");
            // In the background no server call is made. An active timer keeps ticking, so the
            // check is retried 10 s later.
            if (disposable == null || disposable.isDisposed()) {
                createTimer();
            }
        }
    }

    private static void createTimer() {
        if (disposable != null) {
            disposable.dispose();
        }

        // interval emits first after 10 s and then every 10 s. Each emission calls startLoginOut
        // again, which on code 0 replaces this timer.
        disposable = Observable
                .interval(10, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(aLong -> startLoginOut(), throwable -> {

                })
        ;
    }

    public static void stopLoginOUtListern() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
