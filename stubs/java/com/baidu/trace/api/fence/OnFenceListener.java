// Stand-in for Baidu trace's geofence callback: the app uses it only as a field type, so it has
// no methods.
package com.baidu.trace.api.fence;

public interface OnFenceListener {
}
