package com.dorsarel.xadrive.ui.home.bean;

/**
 * No field of this payload is read by the app.
 */
public class AlipayConfigurationInformation {
}
