package com.ralnenor.superhttp.request;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.exception.ApiException;
import com.ralnenor.superhttp.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What every request has: the address (suffix on a base), the parameters and a tag. The setters
 * return the concrete request type, so calls chain in any order.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String suffixUrl;
    protected String baseUrl;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    public BaseRequest(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    /**
     * Replaces the base address of config() for this request.
     */
    @SuppressWarnings("unchecked")
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    /**
     * The tag SuperHttp.cancelTag stops this request with.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * An absolute suffix is used as it is; otherwise it is resolved against the base address,
     * which should end with "/". Returns null when no valid address results.
     */
    protected HttpUrl url() {
        HttpUrl absolute = HttpUrl.parse(suffixUrl);
        if (absolute != null) {
            return absolute;
        }
        String base = baseUrl != null ? baseUrl : SuperHttp.config().getBaseUrl();
        HttpUrl baseHttpUrl = base == null ? null : HttpUrl.parse(base);
        return baseHttpUrl == null ? null : baseHttpUrl.resolve(suffixUrl);
    }

    /**
     * The address with the parameters added as query.
     */
    protected HttpUrl urlWithQuery() {
        HttpUrl url = url();
        if (url == null || params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    protected static void runOnMain(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    protected static void failOnMain(final SimpleCallBack<?> callback, final int code, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }

    protected void failBadUrl(SimpleCallBack<?> callback) {
        String base = baseUrl != null ? baseUrl : SuperHttp.config().getBaseUrl();
        failOnMain(callback, ApiException.UNKNOWN_ERROR, "invalid url: " + base + " + " + suffixUrl);
    }

    /**
     * Sends the request on OkHttp's threads, parses the body into the callback's type there and
     * hands the result to the callback on the main thread.
     */
    protected <T> void execute(Request request, final SimpleCallBack<T> callback) {
        final Type type = callback.getType();
        final Call call = SuperHttp.getClient().newCall(request);
        final Disposable disposable = Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                call.cancel();
            }
        });
        SuperHttp.addTag(tag, disposable);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                SuperHttp.removeTag(tag, disposable);
                if (!c.isCanceled()) {
                    failOnMain(callback, ApiException.NETWORK_ERROR, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                SuperHttp.removeTag(tag, disposable);
                final T data;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        failOnMain(callback, response.code(), response.message());
                        return;
                    }
                    data = parse(body == null ? "" : body.string(), type);
                } catch (Exception e) {
                    if (!c.isCanceled()) {
                        ApiException error = ApiException.handle(e);
                        failOnMain(callback, error.getCode(), error.getMessage());
                    }
                    return;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // cancelTag may have come in while the answer was on its way.
                        if (call.isCanceled()) {
                            return;
                        }
                        callback.onSuccess(data);
                        callback.onCompleted();
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        if (type == String.class) {
            return (T) body;
        }
        return GsonUtil.gson().fromJson(body, type);
    }
}
