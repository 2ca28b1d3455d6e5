/*
 * Holds two token strings and an int astatus, read through getters only. astatus reads 0 when
 * unset.
 */
package com.dorsarel.xadrive.ui.login.bean;

public class UserDataBean {
    private String token;
    private String refertoken;
    private int astatus;

    public String getToken() {
        return token;
    }

    public String getRefertoken() {
        return refertoken;
    }

    public int getAstatus() {
        return astatus;
    }
}
