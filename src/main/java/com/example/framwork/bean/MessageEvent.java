package com.example.framwork.bean;

/**
 * EventBus message: a code and what goes with it.
 */
public class MessageEvent<T> {

    private final int code;
    private T content;
    private int houtai;
    private int online;
    private int orderstatus;
    private String[] values;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T content) {
        this.code = code;
        this.content = content;
    }

    /**
     * @param houtai 1 when the app came to the foreground, 0 when it went to the background
     */
    public MessageEvent(int code, T content, int houtai) {
        this.code = code;
        this.content = content;
        this.houtai = houtai;
    }

    /**
     * A position: the nine values in the order the sender gives them.
     */
    public MessageEvent(int code, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9) {
        this.code = code;
        this.values = new String[]{v1, v2, v3, v4, v5, v6, v7, v8, v9};
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }

    public int getHoutai() {
        return houtai;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * @param index 0 to 8, in the order given to the constructor
     */
    public String getValue(int index) {
        return values[index];
    }
}
