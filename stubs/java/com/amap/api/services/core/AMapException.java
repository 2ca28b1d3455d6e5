// Stand-in for AMap search SDK 9.7.1 (online service, replaced whole): the search SDK's exception.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
