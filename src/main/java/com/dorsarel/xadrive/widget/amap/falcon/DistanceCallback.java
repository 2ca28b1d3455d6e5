/*
 * Callback that receives the distance from a track station to the live position.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

public interface DistanceCallback {
    /**
     * 轨迹站到实时位置距离回调
     * @param distance
     */
    void distance(double distance);
}
