// Stand-in for AMap search SDK 9.7.1: a route-distance answer (the app never asks for one, see DistanceSearch).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> distanceResults = new ArrayList<>();

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
