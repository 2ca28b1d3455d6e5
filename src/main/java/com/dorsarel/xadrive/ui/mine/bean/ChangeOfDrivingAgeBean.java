package com.dorsarel.xadrive.ui.mine.bean;

import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;

/**
 * Whole response body; its data is not read.
 */
public class ChangeOfDrivingAgeBean extends MyBaseResponse<Object> {
}
