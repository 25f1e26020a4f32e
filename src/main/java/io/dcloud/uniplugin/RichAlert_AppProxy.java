/*
 * App hook that initialises the location SDK once when the application is created; sub-process
 * creation does nothing.
 */
package io.dcloud.uniplugin;

import android.app.Application;

import com.hdgq.locationlib.LocationOpenApi;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class RichAlert_AppProxy implements UniAppHookProxy {
    @Override
    public void onCreate(Application application) {
        // 初始化部网定位 SDK
        LocationOpenApi.init(application);
    }
    @Override
    public void onSubProcessCreate(Application application) {

    }
}
