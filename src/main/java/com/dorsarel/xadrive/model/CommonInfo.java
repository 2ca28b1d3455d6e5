/*
 * Plain serializable data holder; all fields are public and set directly, with Java's null and
 * zero defaults.
 */
package com.dorsarel.xadrive.model;

import java.io.Serializable;

public class CommonInfo implements Serializable {

    public String apk_ver; // 版本号
    public String apk_url; // apk下载地址
    public String apk_des; // apk描述
    public int is_force;//是否强制更新
    public String maintain_tips; //维护提示
    public int sendmessage_level; //发单用户等级

}
