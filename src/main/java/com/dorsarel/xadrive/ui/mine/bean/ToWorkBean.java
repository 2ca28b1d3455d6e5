package com.dorsarel.xadrive.ui.mine.bean;

/**
 * No field of this payload is read by the app.
 */
public class ToWorkBean {
}
