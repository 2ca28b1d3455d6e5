package com.dorsarel.xadrive.api;

/**
 * 协议页地址（相对服务器地址）
 */
public class Constants {
    //隐私政策
    public static final String AGREE_PRIVATE = "agreement/private";
    //用户协议
    public static final String AGREE_USER = "agreement/user";
}
