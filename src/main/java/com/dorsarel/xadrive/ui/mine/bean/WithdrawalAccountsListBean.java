/*
 * One withdrawal account entry with string id and type plus headimg and nickname. id and type are
 * strings, not ints, so compare them as text.
 */
package com.dorsarel.xadrive.ui.mine.bean;

public class WithdrawalAccountsListBean {
    private String id;
    private String type;
    private String headimg;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }
}
