/*
 * Serializable holder for one recognized text string; the Parcel constructor reads only that
 * string.
 */
package com.dorsarel.xadrive.model;

import android.os.Parcel;

import java.io.Serializable;

public class WordsResultBean implements Serializable {

    public String words;//识别的结果

    public WordsResultBean() {
    }

    protected WordsResultBean(Parcel in) {//从Parcel读取
        words = in.readString();
    }

}
