/*
 * Carries one string, codes, read through a getter; there is no setter.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class ElectronicWorkPlateBean {
    private String codes;

    public String getCodes() {
        return codes;
    }
}
