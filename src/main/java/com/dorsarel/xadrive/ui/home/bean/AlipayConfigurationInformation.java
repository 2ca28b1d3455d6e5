package com.dorsarel.xadrive.ui.home.bean;

/**
 * Sign-in configuration for binding a withdrawal account: authinfo is the signed Alipay
 * authorization string, appid the WeChat app id.
 */
public class AlipayConfigurationInformation {
    private String authinfo;
    private String appid;

    public String getAuthinfo() {
        return authinfo;
    }

    public String getAppid() {
        return appid;
    }
}
