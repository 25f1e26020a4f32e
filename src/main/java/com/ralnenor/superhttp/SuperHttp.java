package com.ralnenor.superhttp;

import android.app.Application;
import android.content.Context;

import com.ralnenor.superhttp.request.DownloadRequest;
import com.ralnenor.superhttp.request.GetRequest;
import com.ralnenor.superhttp.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Entry point: init once with the application, set the base address and interceptors through
 * config(), then build requests with get/post/download. Requests tagged with tag(...) can be
 * cancelled together with cancelTag; a cancelled request calls back nothing.
 */
public class SuperHttp {

    private static Application sApplication;
    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();
    private static final Map<Object, List<Disposable>> TAGS = new HashMap<>();

    private SuperHttp() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static HttpGlobalConfig config() {
        return CONFIG;
    }

    public static OkHttpClient getClient() {
        return CONFIG.getClient();
    }

    public static GetRequest get(String suffixUrl) {
        return new GetRequest(suffixUrl);
    }

    public static PostRequest post(String suffixUrl) {
        return new PostRequest(suffixUrl);
    }

    public static DownloadRequest download(String suffixUrl) {
        return new DownloadRequest(suffixUrl);
    }

    /**
     * Stops every running request that was given this tag.
     */
    public static void cancelTag(Object tag) {
        List<Disposable> list;
        synchronized (TAGS) {
            list = TAGS.remove(tag);
        }
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }

    /**
     * Registers a running request under its tag; a null tag is not registered.
     */
    public static void addTag(Object tag, Disposable disposable) {
        if (tag == null) {
            return;
        }
        synchronized (TAGS) {
            List<Disposable> list = TAGS.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                TAGS.put(tag, list);
            }
            list.add(disposable);
        }
    }

    /**
     * Forgets a request that has finished.
     */
    public static void removeTag(Object tag, Disposable disposable) {
        if (tag == null) {
            return;
        }
        synchronized (TAGS) {
            List<Disposable> list = TAGS.get(tag);
            if (list != null) {
                list.remove(disposable);
                if (list.isEmpty()) {
                    TAGS.remove(tag);
                }
            }
        }
    }
}
