/*
 * Empty subclass of JPush's JCommonService; all behavior is inherited.
 */
package com.dorsarel.xadrive.widget.jpush;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
