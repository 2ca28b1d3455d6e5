// Stand-in for AMap search SDK 9.7.1 (online POI search): answers on the main looper from stubs/amap/pois.json (class path com/amap/api/pois.json).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and nothing is ever thrown, whereas AMap's own constructor can throw
     * AMapException.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The file is read and searched on the main looper itself, whereas AMap searches on a
        // worker thread and only delivers the answer on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                try {
                    result = search();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    // 1000: AMap's success code; 1900: its unknown client error
                    listener.onPoiSearched(result, result != null ? 1000 : 1900);
                }
            }
        });
    }

    /** Keyword in name, address or type; in the city; inside the bound, nearest first; one page. */
    private PoiResult search() throws Exception {
        // If pois.json is missing or malformed, the exception is caught in searchPOIAsyn and the
        // listener gets a null result with 1900.
        JSONArray all = new JSONArray(new Scanner(PoiSearch.class.getResourceAsStream("/com/amap/api/pois.json"), "UTF-8").useDelimiter("\\A").next());
        ArrayList<PoiItem> hits = new ArrayList<>();
        Map<String, SuggestionCity> otherCities = new LinkedHashMap<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject poi = all.getJSONObject(i);
            // Keyword and type are matched as plain substrings of the file's fields, in place of
            // AMap's online search.
            if (!contains(poi, query.keyword) || !query.category.isEmpty() && !poi.getString("type").contains(query.category)) {
                continue;
            }
            if (!query.city.isEmpty() && !poi.getString("cityName").startsWith(query.city)
                    && !query.city.equals(poi.getString("cityCode")) && !query.city.equals(poi.getString("adCode"))) {
                // a city's adcode is its districts' code ending in 00
                otherCities.put(poi.getString("cityName"), new SuggestionCity(poi.getString("cityName"), poi.getString("cityCode"),
                        poi.getString("adCode").substring(0, 4) + "00"));
                continue;
            }
            PoiItem item = new PoiItem(poi.getString("id"), new LatLonPoint(poi.getDouble("lat"), poi.getDouble("lng")),
                    poi.getString("title"), poi.getString("address"));
            item.setProvinceName(poi.getString("provinceName"));
            item.setProvinceCode(poi.getString("provinceCode"));
            item.setCityName(poi.getString("cityName"));
            item.setCityCode(poi.getString("cityCode"));
            item.setAdName(poi.getString("adName"));
            item.setAdCode(poi.getString("adCode"));
            if (bound == null || distance(bound.center, item.getLatLonPoint()) <= bound.radius) {
                hits.add(item);
            }
        }
        if (bound != null) {
            Collections.sort(hits, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(hits.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + query.pageSize)));
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (hits.isEmpty() && !query.keyword.isEmpty()) {
            suggestions.addAll(otherCities.values());
        }
        return new PoiResult(query, page, suggestions);
    }

    private static boolean contains(JSONObject poi, String keyword) throws Exception {
        return poi.getString("title").contains(keyword) || poi.getString("address").contains(keyword) || poi.getString("type").contains(keyword);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] metres = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), metres);
        return metres[0];
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Never called here: unlike AMap's PoiSearch, this one has no searchPOIIdAsyn.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** keyword, POI type and city ("" = everywhere); pages count from 1. */
    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 1;
        String extensions = "base";

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** "base" or "all"; the POI file holds the full details either way. */
        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return keyword.equals(q.keyword) && category.equals(q.category) && city.equals(q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum && extensions.equals(q.extensions);
        }

        @Override
        public int hashCode() {
            return (keyword + '|' + category + '|' + city + '|' + pageSize + '|' + pageNum + '|' + extensions).hashCode();
        }
    }

    /** A circle: centre and radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
