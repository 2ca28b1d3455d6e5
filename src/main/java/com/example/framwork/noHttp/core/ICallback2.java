package com.example.framwork.noHttp.core;

/**
 * Result of an upload (uploadFiles / uploadFiles1); same contract as ICallback.
 */
public interface ICallback2<T> extends ICallback<T> {
}
