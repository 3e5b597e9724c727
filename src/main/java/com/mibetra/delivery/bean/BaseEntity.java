/*
 * Generic response holder with a string code, title, message and a payload typed by T.
 */
package com.mibetra.delivery.bean;

/**
 * 接口返回的统一结构：code "200" 成功，data 为数据
 */
public class BaseEntity<T> {
    /**
     * Held as a String, so compare it with equals, for example against "200".
     */
    private String code;
    private String title;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
