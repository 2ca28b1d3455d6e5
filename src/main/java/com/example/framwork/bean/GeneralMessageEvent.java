package com.example.framwork.bean;

/**
 * EventBus message with a code only (2: WeChat pay succeeded).
 */
public class GeneralMessageEvent {

    private final int code;

    public GeneralMessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
