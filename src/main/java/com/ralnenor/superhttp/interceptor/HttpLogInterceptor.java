/*
 * Logs each request and its answer through android.util.Log, reading the level once per request so
 * a setLevel from another thread cannot mix levels within one exchange. The request line, headers
 * and text body are logged before proceeding; afterwards come the status, elapsed time, headers
 * and a capped text body, and a network failure is logged and then rethrown.
 */
package com.ralnenor.superhttp.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs requests and answers with android.util.Log under the given tag. Bodies are logged only
 * when they are text (json, xml, form, text/*), so a file download is not read into memory.
 */
public class HttpLogInterceptor implements Interceptor {

    public enum Level {
        /** Nothing. */
        NONE,
        /** Request line and answer status. */
        BASIC,
        /** BASIC plus the headers. */
        HEADERS,
        /** HEADERS plus the text bodies. */
        BODY
    }

    /** Longest response body that is logged. */
    private static final long MAX_BODY = 1024 * 1024;

    private final String tag;
    /**
     * Volatile so a setLevel on any thread is seen by requests running on OkHttp's threads; NONE,
     * the start value, logs nothing.
     */
    private volatile Level level = Level.NONE;

    public HttpLogInterceptor(String tag) {
        this.tag = tag;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        log("--> " + request.method() + " " + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            // The body is serialized into an in-memory buffer only to read it back as UTF-8 text.
            requestBody.writeTo(buffer);
            log(buffer.readUtf8());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            // Rethrown unchanged so the caller still receives the failure; logging only adds a
            // line.
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody body = response.body();
        if (logBody && body != null && isText(body.contentType())) {
            // peekBody copies at most MAX_BODY bytes and leaves the response body unread for the
            // caller, so a longer body is logged cut at 1 MiB.
            log(response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        // For example, application/problem+json passes through its subtype, text/plain passes
        // through its type, and image/png does not.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private void log(String msg) {
        Log.d(tag, msg);
    }
}
