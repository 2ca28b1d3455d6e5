package com.example.framwork.bean;

/**
 * EventBus message for the voice player: code "1" stops speaking, any other code is the text
 * to speak.
 */
public class VoiceEvent<T> {

    private final String code;
    private final T content;

    public VoiceEvent(String code, T content) {
        this.code = code;
        this.content = content;
    }

    public String getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}
