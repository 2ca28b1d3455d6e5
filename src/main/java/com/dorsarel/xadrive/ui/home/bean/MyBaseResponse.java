package com.dorsarel.xadrive.ui.home.bean;

/**
 * The whole response body: {"code": 200, "msg": "...", "data": T}.
 */
public class MyBaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
