package com.norbelix.carshop.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * T is the response body type. The what passed when queueing a request comes back here, letting
 * one listener tell requests apart.
 */
public interface HttpListener<T> {
    /**
     * 回调方法，请求成功
     *
     * @param what     标记
     * @param response 响应对象
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 回调方法，请求失败.
     *
     * @param what         标记
     * @param url          请求地址
     * @param tag          标志
     * @param exception    异常
     * @param responseCode 响应码
     * @param networkMillis       请求花费时间
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode,long networkMillis);
}
