package com.dorsarel.xadrive.ui.mine.bean;

import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;

/**
 * Whole response body of an upload; data carries the stored file's URL.
 */
public class UploadDataBean extends MyBaseResponse<UploadDataBean.DataBean> {

    public static class DataBean {
        private String fileurl;

        public String getFileurl() {
            return fileurl;
        }
    }
}
