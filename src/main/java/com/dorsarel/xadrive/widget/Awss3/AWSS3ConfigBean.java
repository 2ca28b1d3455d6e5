/*
 * Holds the settings for an S3 connection (bucket, access and secret keys, endpoint, console login
 * and a result URL) as plain strings. Every setter except setResultUrl stores null as "", and the
 * matching getters also return "" for a null field. As a result, only getResultUrl can hand a null
 * back to callers.
 */
package com.dorsarel.xadrive.widget.Awss3;

public class AWSS3ConfigBean {

    String resultUrl;
    String console_login;
    String aws_bucket_name;
    String aws_access_key;
    String aws_secret_key;
    String end_point;

    /**
     * Unlike the other getters, this returns null when no URL was set, and setResultUrl stores
     * null unchanged.
     */
    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public String getAws_bucket_name() {
        return aws_bucket_name == null ? "" : aws_bucket_name;
    }

    public void setAws_bucket_name(String aws_bucket_name) {
        this.aws_bucket_name = aws_bucket_name == null ? "" : aws_bucket_name;
    }

    public String getAws_access_key() {
        return aws_access_key == null ? "" : aws_access_key;
    }

    public void setAws_access_key(String aws_access_key) {
        this.aws_access_key = aws_access_key == null ? "" : aws_access_key;
    }

    public String getConsole_login() {
        // falls back to resultUrl without changing the stored value
        String consoleLogin = console_login;
        // The field stays null only if setConsole_login was never called, because that setter
        // turns null into "". The fallback to resultUrl therefore applies only in that case, and
        // the result is "" when resultUrl is null too.
        if (consoleLogin == null) {
            consoleLogin = resultUrl;
            if (consoleLogin == null) {
                consoleLogin = "";
            }
        }
        return consoleLogin;
    }

    public void setConsole_login(String console_login) {
        this.console_login = console_login == null ? "" : console_login;
    }

    public String getEnd_point() {
        return end_point == null ? "" : end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point == null ? "" : end_point;
    }

    public String getAws_secret_key() {
        return aws_secret_key == null ? "" : aws_secret_key;
    }

    public void setAws_secret_key(String aws_secret_key) {
        this.aws_secret_key = aws_secret_key == null ? "" : aws_secret_key;
    }
}
