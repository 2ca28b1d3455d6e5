package com.dorsarel.xadrive.ui.login.bean;

/**
 * No field of this payload is read by the app.
 */
public class FileUploadBean {
}
