package com.ralnenor.superhttp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Settings shared by every request: the base address and the interceptors of the one OkHttp
 * client. Changing them makes the next request build a new client.
 */
public class HttpGlobalConfig {

    private String baseUrl;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    HttpGlobalConfig() {
    }

    public HttpGlobalConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Interceptors run in the order they are added.
     */
    public synchronized HttpGlobalConfig addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
