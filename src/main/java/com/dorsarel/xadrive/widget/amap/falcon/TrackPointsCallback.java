/*
 * Callback that delivers a track's mileage and point list, or an error code and message.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

import com.amap.api.track.query.entity.Point;

import java.util.List;

/**
 * 轨迹点信息回调
 *
 */
public interface TrackPointsCallback {
    void onTrackPoints(double mileage, List<Point> points);

    void failed(int errCode, String errMessage);

}
