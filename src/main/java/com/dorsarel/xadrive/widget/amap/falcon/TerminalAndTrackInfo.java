/*
 * Plain holder pairing a terminal's id and name with a track id, whose toString prints all three
 * fields for logging.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

/**
 * 设备ID 与 猎鹰轨迹的ID
 *
 */
public class TerminalAndTrackInfo {
    public String terminalId;
    public String terminalName;
    public String tracId;

    @Override
    public String toString() {
        return "TerminalAndTrackInfo{" +
                "terminalId='" + terminalId + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", tracId='" + tracId + '\'' +
                '}';
    }
}
