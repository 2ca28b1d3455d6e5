/*
 * Carries a long time, read by gettime, and an int second. Both read 0 when unset.
 */
package com.dorsarel.xadrive.ui.mine.bean;

public class PushMessageBean {
    private long time;
    private int second;

    public long gettime() {
        return time;
    }

    public int getSecond() {
        return second;
    }
}
