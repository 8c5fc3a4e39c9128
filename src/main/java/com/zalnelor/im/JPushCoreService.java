/*
 * An empty subclass of the JPush JCommonService; all of its behaviour is inherited unchanged.
 */
package com.zalnelor.im;

import cn.jpush.android.service.JCommonService;

public class JPushCoreService extends JCommonService {
}
