package com.dorsarel.xadrive.ui.mine.bean;

import java.util.List;

public class ISentOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
