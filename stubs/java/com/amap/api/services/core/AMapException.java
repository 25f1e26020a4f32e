// Stand-in for AMap search's AMapException. Unchecked on purpose: the app both calls
// new RouteSearch(context) without handling it and catches AMapException around the same call.
// Holds the result codes the stand-in search reports.
package com.amap.api.services.core;

public class AMapException extends RuntimeException {
    /** Search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The query lacks a start or end point. */
    public static final int CODE_AMAP_INVALID_PARAMS = 1901;

    public AMapException(String message) {
        super(message);
    }
}
