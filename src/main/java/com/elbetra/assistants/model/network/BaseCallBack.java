package com.elbetra.assistants.model.network;

import android.util.Log;

import com.elbetra.assistants.model.bean.ConmdBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回调的基类
 *
 * @param <T> body里面的数据的类型
 */
public abstract class BaseCallBack<T> implements Callback<ConmdBean<T>> {

    /**
     * Runs only for status 200 with a non-null body whose data is also non-null.
     */
    protected abstract void onOk(int code, String msg, T data);

    protected void onErr(int code, String msg) {
        Log.e("BaseCallBack", "onFailure msg : " + msg + "  , code : " + code);
    }

    /**
     * Every error comes here first, with the call that failed (so an override can retry it with
     * call.clone()); it hands on to onErr(code, msg).
     */
    protected void onErr(int code, String msg, Call<ConmdBean<T>> call) {
        onErr(code, msg);
    }

    /** Upload progress in percent, for screens that show it; no request reports it yet. */
    public void onProgress(long progress) {
    }

    @Override
    public void onFailure(Call<ConmdBean<T>> call, Throwable t) {
        // Transport failures are reported with code -1 and the exception message.
        onErr(-1, t.getMessage(), call);
    }

    @Override
    public void onResponse(Call<ConmdBean<T>> call, Response<ConmdBean<T>> response) {
        if (response.code() == 200) {
            ConmdBean<T> bean = response.body();
            if (bean != null) {
                if (bean.getData() != null) {
                    onOk(bean.getCode(), bean.getMessage(), bean.getData());
                } else {
                    // A 200 whose data is null counts as an error, using the server's own code and
                    // message.
                    onErr(bean.getCode(), bean.getMessage(), call);
                }
            } else {
                onErr(response.code(), "无数据", call);
            }
        } else {
            onErr(response.code(), "请求失败", call);
        }

    }
}
