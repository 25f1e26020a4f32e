// Stand-in for the uni-app host's callback into JS: invoke hands one result back to the page.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
