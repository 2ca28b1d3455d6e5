/*
 * Holds version information in two parallel sets of file, version number and notes, one of them
 * with names ending in "bata", plus an integer status. Only status is converted; every other field
 * is text returned as stored.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class VersionInfoBean {
    private String android_file;
    private String version_no;
    private String up_notes;
    private String android_filebata;
    private String version_nobata;
    private String up_notesbata;
    private int status;

    /**
     * The getter's name uses a lowercase s, so callers must use getstatus. Returns 0 until
     * setStatus succeeds.
     */
    public int getstatus() {
        return status;
    }

    /**
     * Parses the text with Integer.parseInt. "1" stores 1 and a leading "+" or "-" is accepted,
     * while null, "" or "1.0" throw NumberFormatException and leave status unchanged.
     */
    public void setStatus(String status) {
        this.status = Integer.parseInt(status);
    }

    public String getAndroid_file() {
        return android_file;
    }

    public void setAndroid_file(String android_file) {
        this.android_file = android_file;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getUp_notes() {
        return up_notes;
    }

    public void setUp_notes(String up_notes) {
        this.up_notes = up_notes;
    }

    public String getAndroid_filebata() {
        return android_filebata;
    }

    public void setAndroid_filebata(String android_filebata) {
        this.android_filebata = android_filebata;
    }

    public String getVersion_nobata() {
        return version_nobata;
    }

    public void setVersion_nobata(String version_nobata) {
        this.version_nobata = version_nobata;
    }

    public String getUp_notesbata() {
        return up_notesbata;
    }

    public void setUp_notesbata(String up_notesbata) {
        this.up_notesbata = up_notesbata;
    }
}
