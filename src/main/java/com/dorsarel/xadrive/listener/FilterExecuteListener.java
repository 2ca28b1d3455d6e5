/*
 * Implements the network framework's response filter with both hooks inert: filterOperation and
 * logoutOfDate return false for every response and request code.
 */
package com.dorsarel.xadrive.listener;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.FilterExecuteLinstener;

public class FilterExecuteListener implements FilterExecuteLinstener {
    @Override
    public boolean filterOperation(Context context, BaseResponseBean baseResponseBean, boolean isFinish, int what) {
        return false;
    }

    @Override
    public boolean logoutOfDate(BaseResponseBean baseResponseBean, int what) {
        return false;
    }
}
