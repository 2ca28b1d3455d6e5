/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class PushOrderBean {
}
