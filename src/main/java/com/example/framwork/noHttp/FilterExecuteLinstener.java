package com.example.framwork.noHttp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Looks at every parsed response before the caller gets it.
 */
public interface FilterExecuteLinstener {

    /**
     * @return true to stop the response here: the caller gets neither success nor failure
     */
    boolean filterOperation(Context context, BaseResponseBean baseResponseBean, boolean isFinish, int what);

    /**
     * @return true when the response means the login has expired; an EventUnLogin is then posted
     */
    boolean logoutOfDate(BaseResponseBean baseResponseBean, int what);
}
