package com.ralnenor.superhttp.request;

import com.ralnenor.superhttp.callback.SimpleCallBack;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST. With setJson the body is that JSON and any parameters go into the query string; without
 * it the parameters are sent as a form.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;

    public PostRequest(String suffixUrl) {
        super(suffixUrl);
    }

    public PostRequest setJson(String json) {
        this.json = json;
        return this;
    }

    public <T> void request(SimpleCallBack<T> callback) {
        HttpUrl url = json != null ? urlWithQuery() : url();
        if (url == null) {
            failBadUrl(callback);
            return;
        }
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Like Gson for the JSON body, a null value is left out.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        }
        execute(new Request.Builder().url(url).tag(tag).post(body).build(), callback);
    }
}
