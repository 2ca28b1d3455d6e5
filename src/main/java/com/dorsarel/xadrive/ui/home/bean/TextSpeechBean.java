/*
 * Holds a single text value, fileurl, read and written through a plain getter and setter.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class TextSpeechBean {
    private String fileurl;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
