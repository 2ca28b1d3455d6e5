// Stand-in for the AMap track SDK (not served): a track point, only named by widget/amap/falcon's callbacks.
package com.amap.api.track.query.entity;

public class Point {
}
