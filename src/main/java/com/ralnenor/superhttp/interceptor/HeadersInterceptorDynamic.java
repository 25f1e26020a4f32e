package com.ralnenor.superhttp.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds headers that are computed anew for every request (e.g. a token that appears after login).
 * A header of the same name already on the request is replaced.
 */
public class HeadersInterceptorDynamic implements Interceptor {

    public interface Headers {
        Map<String, String> headers();
    }

    private final Headers headers;

    public HeadersInterceptorDynamic(Headers headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Map<String, String> map = headers.headers();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
