/*
 * Subclass of BaseResponseBean that adds no fields or behaviour of its own.
 */
package com.dorsarel.xadrive.common;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * 接口返回体（code、msg、data），由 AppApplication 交给网络配置。
 */
public class ResponseBean extends BaseResponseBean {

    public ResponseBean() {
    }
}
