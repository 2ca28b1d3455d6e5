/*
 * A title with a select flag. The flag reads false when unset and has no setter in this class.
 */
package com.dorsarel.xadrive.ui.mine.bean;

/**
 * 反馈类型
 */
public class FeedbackType1Bean {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
