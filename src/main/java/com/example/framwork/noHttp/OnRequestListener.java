package com.example.framwork.noHttp;

/**
 * Result of a BasePresenter.postFrom request, delivered on the main thread.
 */
public interface OnRequestListener<T> {

    void requestFinish();

    void requestSuccess(T result);

    void requestFailed(int error, T result, Exception e, String errorMessage);
}
