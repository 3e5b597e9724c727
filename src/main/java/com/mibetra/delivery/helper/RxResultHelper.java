/*
 * Turns response wrappers into their data or into an ApiException. Each public transformer
 * flatMaps every BaseEntity through unwrap, which checks for a null entity, then the response
 * code, then (only when asked) a missing data field, in that order. Successful items carry the
 * data field; failures end the stream with an ApiException holding the server code and a readable
 * message.
 */
package com.mibetra.delivery.helper;

import android.text.TextUtils;

import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.core.Constants;

import rx.Observable;

/**
 * 解析接口返回：code为200时取data，否则转为带code和message的错误
 */
public class RxResultHelper {

    /**
     * Unchecked exception that keeps the response code beside the message, so subscribers can read
     * the code as well as the text.
     */
    public static class ApiException extends RuntimeException {
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Emits the data even when it is null, which RxJava 1 allows.
     */
    public static <T> Observable.Transformer<BaseEntity<T>, T> handleResult() {
        return observable -> observable.flatMap(entity -> unwrap(entity, false));
    }

    /**
     * 需要得到data数据，data为空时也是错误
     */
    public static <T> Observable.Transformer<BaseEntity<T>, T> handleEntity() {
        return observable -> observable.flatMap(entity -> unwrap(entity, true));
    }

    /**
     * For streams typed with a raw BaseEntity; the caller picks T and the cast is unchecked, so a
     * wrong T only fails later where the data is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<BaseEntity, T> handleData() {
        return observable -> observable.flatMap(entity -> RxResultHelper.<T>unwrap(entity, false));
    }

    /**
     * 不关心data，成功时发出非空对象
     */
    public static <T> Observable.Transformer<BaseEntity<T>, Object> handleObjectResult() {
        // A null data field is replaced by "" so subscribers always receive a non-null item on
        // success.
        return observable -> observable.flatMap(entity -> unwrap(entity, false))
                .map(data -> data == null ? (Object) "" : data);
    }

    /**
     * Example: a wrapper whose code differs from the OK constant and whose message is empty yields
     * ApiException(code, serverErrorText); with needData true, an OK wrapper with null data also
     * fails.
     */
    @SuppressWarnings("unchecked")
    private static <T> Observable<T> unwrap(BaseEntity entity, boolean needData) {
        // A missing wrapper is reported with a local code and a generic error text rather than a
        // null pointer.
        if (entity == null) {
            return Observable.error(new ApiException(Constants.responseCode10000, Constants.responseErrorText));
        }
        // The OK constant is the receiver of equals, so a null code counts as failure instead of
        // throwing.
        if (!Constants.responseCodeOk.equals(entity.getCode())) {
            // Falls back to a generic server error text when the server sends no message.
            String message = TextUtils.isEmpty(entity.getMessage()) ? Constants.serverErrorText : entity.getMessage();
            return Observable.error(new ApiException(entity.getCode(), message));
        }
        if (needData && entity.getData() == null) {
            return Observable.error(new ApiException(entity.getCode(), Constants.serverErrorText));
        }
        // Only reached on success; the data is passed through as-is.
        return Observable.just((T) entity.getData());
    }
}
