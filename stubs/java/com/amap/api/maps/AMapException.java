// Stand-in for AMap 3D map SDK 8.0.0: the map SDK's exception.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
