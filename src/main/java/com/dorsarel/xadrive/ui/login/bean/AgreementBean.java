package com.dorsarel.xadrive.ui.login.bean;

import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;

/**
 * Whole response body; data carries the page text.
 */
public class AgreementBean extends MyBaseResponse<AgreementBean.DataBean> {

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
