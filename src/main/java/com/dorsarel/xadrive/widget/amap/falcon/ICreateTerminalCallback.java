/*
 * Callback that reports whether creating a tracking terminal succeeded or failed.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

/**
 * 终端创建结果回调
 */
public interface ICreateTerminalCallback {

    void onTerminalSuccess();

    void onTerminalIdFailed();
}
