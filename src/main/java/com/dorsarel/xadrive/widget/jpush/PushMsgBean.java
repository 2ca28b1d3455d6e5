package com.dorsarel.xadrive.widget.jpush;

/**
 * The JPush extras JSON stored under "push"; only its code is read.
 */
public class PushMsgBean {
    public int code;
}
