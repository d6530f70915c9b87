/*
 * Subclasses JCommonService with a no-argument constructor that only calls super.
 */
package com.jaltato.core.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {

    public JpushService() {
        super();
    }
}
