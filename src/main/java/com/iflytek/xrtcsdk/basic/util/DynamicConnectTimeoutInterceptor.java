/*
 * An OkHttp interceptor that lowers connect, read and write timeouts to 2000 ms for requests whose
 * URL IXNetworkUtil.isDNSParsingInterface accepts, and passes every other request on with the
 * client's own timeouts. Any throwable from the chain, checked IOException included, leaves
 * unchanged through rethrowUnchecked, because intercept here declares no checked exception.
 */
package com.iflytek.xrtcsdk.basic.util;

import com.iflytek.xrtcsdk.basic.log.IXLog;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName DynamicConnectTimeoutInterceptor
 * @Desc OkHttp 拦截器
 */
public class DynamicConnectTimeoutInterceptor implements Interceptor {
    public static final String TAG = "DynamicConnectTimeoutInterceptor";
    public static final int DNS_LOOP_PARSING_TIMEOUT = 2000;  // DNS轮询解析超时时间

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        // 是否是DNS解析的接口，如果是，则设置连接、读写超时时间为2s
        try {
            if(IXNetworkUtil.isDNSParsingInterface(request.url().toString())){
                IXLog.i(TAG,"isDNSParsingInterface: true");
                return chain.withConnectTimeout(DNS_LOOP_PARSING_TIMEOUT, TimeUnit.MILLISECONDS)
                        .withReadTimeout(DNS_LOOP_PARSING_TIMEOUT, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(DNS_LOOP_PARSING_TIMEOUT, TimeUnit.MILLISECONDS)
                        .proceed(request);
            }else {
                return chain.proceed(request);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as it is and the compiler
     * allows checked types. The RuntimeException return type only lets the caller write throw; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
