package com.dorsarel.xadrive.ui.login.bean;

import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;

/**
 * Whole response body; its data is not read.
 */
public class VerificationCodeBean extends MyBaseResponse<Object> {
}
