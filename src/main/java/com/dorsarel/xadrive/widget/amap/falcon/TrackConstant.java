/*
 * Shared constants for the tracking service id and a default terminal name.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

public class TrackConstant {
    public static final long SERVICE_ID = 398018L;

    public static final String DEFAULT_TERMINAL_NAME = "swx-terminal-1";
}
