// Stand-in for weex's page instance as the uni-app host hands it to modules: it holds the page's
// Context, and fireGlobalEventCallback records each global event (name and parameters) in fire order
// instead of delivering it to JS, so that a caller can read them back with getFiredEvents().
package com.taobao.weex;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WXSDKInstance {

    /** One fired global event. */
    public static class GlobalEvent {
        private final String name;
        private final Map<String, Object> params;

        GlobalEvent(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }

    private final Context context;
    private final List<GlobalEvent> firedEvents = new ArrayList<>();

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        synchronized (firedEvents) {
            firedEvents.add(new GlobalEvent(eventName, params));
        }
    }

    /** The events fired so far, oldest first. */
    public List<GlobalEvent> getFiredEvents() {
        synchronized (firedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(firedEvents));
        }
    }
}
