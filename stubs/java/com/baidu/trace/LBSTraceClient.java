// Stand-in for Baidu's track-service client: the app only creates one and keeps it in a field, so
// it just holds the context; no trace service is started.
package com.baidu.trace;

import android.content.Context;

public class LBSTraceClient {
    private final Context context;

    public LBSTraceClient(Context context) {
        this.context = context;
    }
}
