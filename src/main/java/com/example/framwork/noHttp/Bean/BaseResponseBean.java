package com.example.framwork.noHttp.Bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * The server's envelope {"code", "msg", "data"}. The request layer fills it from every response
 * and decides success with isSuccess().
 */
public class BaseResponseBean {

    protected int code;
    protected String msg;
    protected JsonElement data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /**
     * Only code 200 is a business success.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    /**
     * Parses the envelope's data into clazz; null when there is no data or it does not fit.
     */
    public <T> T parseObject(Class<T> clazz) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        try {
            return new Gson().fromJson(data, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
