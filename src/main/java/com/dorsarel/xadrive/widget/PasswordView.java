/*
 * An EditText limited to numeric input and at most six characters; getPassword returns the current
 * text, or an empty string when getText gives null.
 */
package com.dorsarel.xadrive.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框（6 位数字）
 */
public class PasswordView extends AppCompatEditText {

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every existing filter, so a maxLength set in XML no longer applies
        // and six is the limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    public String getPassword() {
        return getText() == null ? "" : getText().toString();
    }
}
