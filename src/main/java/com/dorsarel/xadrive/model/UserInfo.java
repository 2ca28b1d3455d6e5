/*
 * Serializable user profile with public fields. getUser_id never returns null, and equals treats
 * two UserInfo objects as equal only when both ids are non-null and match.
 */
package com.dorsarel.xadrive.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String user_token;
    public String id;

    public int user_level;
    public String user_name;
    public String user_nickname;
    public String head_img;
    public int user_type; //司机类型
    public String sex;
    public String mobile;


    public String getUser_id() {
        return id == null ? "" : id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserInfo) {
            return ((UserInfo) obj).id != null && id != null && ((UserInfo) obj).id.equals(id);
        }
        // Arguments that are not UserInfo fall back to Object's identity comparison.
        return super.equals(obj);
    }

}
