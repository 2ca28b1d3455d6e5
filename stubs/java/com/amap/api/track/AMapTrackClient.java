// Stand-in for the AMap track SDK (not served): TravelPathActivity only declares a field of this type and never uses it.
package com.amap.api.track;

public class AMapTrackClient {
}
