package com.example.framwork.bean;

import java.util.List;

/**
 * Reply of UrlContent.URL_ACQUISITION_CITY: {"code", "msg", "data": [province]}, where each
 * province, city and district is {"id", "name", "children": [...]} (districts have no children).
 */
public class AcquisitionCityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private List<DataBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
