/*
 * Holds six text fields, five whose names end in _phone plus content, each behind a plain getter
 * and setter with no validation or conversion.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class AccidentHandlingBean {

    /**
     * Every field is a String and starts as null, so a getter called before its setter, or before
     * the object is populated, returns null.
     */
    private String gongsi_phone;
    private String jijiu_phone;
    private String shigu_phone;
    private String baoxian_phone;
    private String beian_phone;
    private String content;

    public String getGongsi_phone() {
        return gongsi_phone;
    }

    public void setGongsi_phone(String gongsi_phone) {
        this.gongsi_phone = gongsi_phone;
    }

    public String getJijiu_phone() {
        return jijiu_phone;
    }

    public void setJijiu_phone(String jijiu_phone) {
        this.jijiu_phone = jijiu_phone;
    }

    public String getShigu_phone() {
        return shigu_phone;
    }

    public void setShigu_phone(String shigu_phone) {
        this.shigu_phone = shigu_phone;
    }

    public String getBaoxian_phone() {
        return baoxian_phone;
    }

    public void setBaoxian_phone(String baoxian_phone) {
        this.baoxian_phone = baoxian_phone;
    }

    public String getBeian_phone() {
        return beian_phone;
    }

    public void setBeian_phone(String beian_phone) {
        this.beian_phone = beian_phone;
    }

    public String getContent() {
        return content;
    }

    /**
     * content is stored as given; any length or format rule has to be applied by callers.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
