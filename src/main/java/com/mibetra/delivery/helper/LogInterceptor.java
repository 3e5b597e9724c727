/*
 * OkHttp interceptor that logs each request's method and URL, then the response code, URL and body
 * text, and passes the response on unchanged.
 */
package com.mibetra.delivery.helper;

import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求和返回数据
 */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logged before proceeding, so the request still appears when the call then throws.
        KLog.d(request.method() + " " + request.url());
        // Any IOException from the network propagates and the response line is not logged.
        Response response = chain.proceed(request);
        // peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the body, so
        // later readers still get the full response while larger bodies appear cut short in the
        // log.
        KLog.d(response.code() + " " + request.url() + "\n" + response.peekBody(1024 * 1024).string());
        return response;
    }
}
