// Stand-in for the uni-app host's application hook: the host calls onCreate in the main process and
// onSubProcessCreate in any other process of the app.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
