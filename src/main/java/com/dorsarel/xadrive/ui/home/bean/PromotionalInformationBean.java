package com.dorsarel.xadrive.ui.home.bean;

/**
 * The driver's invitation: code to hand out and the reward rules.
 */
public class PromotionalInformationBean {
    private String invite_code;
    private String content;

    public String getInvite_code() {
        return invite_code;
    }

    public String getContent() {
        return content;
    }
}
