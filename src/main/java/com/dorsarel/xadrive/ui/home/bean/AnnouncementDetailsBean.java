/*
 * Holds the content string of one announcement detail, read only through its getter.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class AnnouncementDetailsBean {
    private String content;

    public String getContent() {
        return content;
    }
}
