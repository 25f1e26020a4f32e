/*
 * Keeps one lazily created holder for the current WXSDKInstance, which callers use to fire global
 * events to the front end.
 */
package io.dcloud.uniplugin.util;

import com.taobao.weex.WXSDKInstance;

/***
 * 持有当前 WXSDKInstance 的单例
 */

public class UniSDKInstance {
    private static UniSDKInstance uniSDKInstance = null;
    private WXSDKInstance mWXSDKInstance;

    private UniSDKInstance(){

    }

    public static UniSDKInstance getInstance() {
        // The first call creates the holder, and later calls reuse it.
        if (uniSDKInstance == null) {
            uniSDKInstance = new UniSDKInstance();
        }
        return uniSDKInstance;
    }

    public WXSDKInstance getmWXSDKInstance() {
        return mWXSDKInstance;
    }

    /**
     * Until this is called, getmWXSDKInstance returns null.
     */
    public void setmWXSDKInstance(WXSDKInstance mWXSDKInstance) {
        this.mWXSDKInstance = mWXSDKInstance;
    }
}
