/*
 * Profile payload read through getters only. It holds string details, eight numbered file URL
 * fields, a contact name and phone, int codes astatus and sex, and two long values, tid and trid.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class UserInformationBean {
    private String headimg;
    private String nickname;
    private String code;
    private String phone;
    /**
     * astatus and sex are int codes that are not defined in this class. Unset values read 0.
     */
    private int astatus;
    private String work_time;
    private int sex;
    private String id_num;
    /**
     * The field and its getter use the spelling addresss, and the key that fills it must match
     * that spelling exactly.
     */
    private String addresss;
    /**
     * fileurl1 to fileurl8 are separate fields, not a list, so code that walks them must call each
     * numbered getter.
     */
    private String fileurl1;
    private String fileurl2;
    private String fileurl3;
    private String fileurl4;
    private String fileurl5;
    private String fileurl6;
    private String fileurl7;
    private String fileurl8;
    private String contact_name;
    private String contact_phone;
    /**
     * tid and trid are longs and read 0 when unset.
     */
    private long tid;
    private long trid;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public int getAstatus() {
        return astatus;
    }

    public String getWork_time() {
        return work_time;
    }

    public int getSex() {
        return sex;
    }

    public String getId_num() {
        return id_num;
    }

    public String getAddresss() {
        return addresss;
    }

    public String getFileurl1() {
        return fileurl1;
    }

    public String getFileurl2() {
        return fileurl2;
    }

    public String getFileurl3() {
        return fileurl3;
    }

    public String getFileurl4() {
        return fileurl4;
    }

    public String getFileurl5() {
        return fileurl5;
    }

    public String getFileurl6() {
        return fileurl6;
    }

    public String getFileurl7() {
        return fileurl7;
    }

    public String getFileurl8() {
        return fileurl8;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public long getTid() {
        return tid;
    }

    public long getTrid() {
        return trid;
    }
}
