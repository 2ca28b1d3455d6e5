// Stand-in for AMap search SDK 9.7.1 (online route-distance service): keeps its listener; the app starts no query, so nothing answers.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
