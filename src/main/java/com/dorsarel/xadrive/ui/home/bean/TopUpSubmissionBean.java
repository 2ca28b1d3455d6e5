/*
 * Top-up submission payload of string values, read through getters only.
 */
package com.dorsarel.xadrive.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class TopUpSubmissionBean {
    private String mch_id;
    private String prepay_id;
    /**
     * Gson maps the JSON key "package" onto packageX, because package is a Java keyword and cannot
     * name a field.
     */
    @SerializedName("package")
    private String packageX;
    private String nonce_str;
    /**
     * timestamp is kept as a string, not a number.
     */
    private String timestamp;
    private String sign;
    private String payinfo;

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPayinfo() {
        return payinfo;
    }
}
