/*
 * Sends a GET with the parameters in its query and tagged for cancelTag, through execute; an
 * address that cannot be built goes to onFail with UNKNOWN_ERROR instead.
 */
package com.ralnenor.superhttp.request;

import com.ralnenor.superhttp.callback.SimpleCallBack;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET; the parameters go into the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String suffixUrl) {
        super(suffixUrl);
    }

    public <T> void request(SimpleCallBack<T> callback) {
        HttpUrl url = urlWithQuery();
        if (url == null) {
            failBadUrl(callback);
            return;
        }
        execute(new Request.Builder().url(url).tag(tag).get().build(), callback);
    }
}
