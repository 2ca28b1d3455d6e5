package com.example.framwork.noHttp.core;

/**
 * Result of ProRequest.postAsync, on the main thread. T is read from the implementing class's
 * type argument, and the whole response body is parsed into it.
 */
public interface ICallback<T> {

    void onSuccess(T data);

    void onFail(int errorCode, String message);
}
