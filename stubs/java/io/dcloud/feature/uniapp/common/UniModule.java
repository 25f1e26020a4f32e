// Stand-in for the uni-app host's base of native modules: it only holds the page's WXSDKInstance,
// which the host (or a test) sets before calling a module method.
package io.dcloud.feature.uniapp.common;

import com.taobao.weex.WXSDKInstance;

public abstract class UniModule {
    public WXSDKInstance mWXSDKInstance;
}
