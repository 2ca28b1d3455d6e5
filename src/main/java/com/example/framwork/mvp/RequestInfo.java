package com.example.framwork.mvp;

import java.util.HashMap;

/**
 * The url and the form parameters of a BasePresenter.postFrom request.
 */
public class RequestInfo extends HashMap<String, Object> {

    private final String url;

    public RequestInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
