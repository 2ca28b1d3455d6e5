/*
 * Callback that hands over a single track point from the track SDK.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

import com.amap.api.track.query.entity.Point;

public interface PointCallback {
    void onGetPoint(Point point);
}
