/*
 * Task payload with a description and two task groups, work and up_work, each holding a content
 * list. The up_work rows extend the work row type, so both groups share fin_count, need_count and
 * title.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class TasksOfTheWeekBean {
    private String desc;
    private WorkBean work;
    private UpWorkBean up_work;

    public String getDesc() {
        return desc;
    }

    public WorkBean getWork() {
        return work;
    }

    public UpWorkBean getUp_work() {
        return up_work;
    }

    public static class WorkBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * A row's progress is fin_count against need_count, for example 3 of 5. need_count can be
         * 0, so check it before dividing.
         */
        public static class ContentBean {
            private int fin_count;
            private int need_count;
            private String title;

            public int getFin_count() {
                return fin_count;
            }

            public int getNeed_count() {
                return need_count;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * This mirrors WorkBean, but its list is typed ContentBeanX, so the two lists have different
     * generic types even though their rows have the same fields.
     */
    public static class UpWorkBean {
        private List<ContentBeanX> content;

        public List<ContentBeanX> getContent() {
            return content;
        }

        /**
         * Same task row as the current period.
         */
        public static class ContentBeanX extends WorkBean.ContentBean {
        }
    }
}
