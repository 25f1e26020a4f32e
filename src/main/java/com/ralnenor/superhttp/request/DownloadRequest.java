package com.ralnenor.superhttp.request;

import android.content.Context;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.exception.ApiException;
import com.ralnenor.superhttp.mode.DownProgress;
import com.ralnenor.superhttp.transformer.DownloadFunction;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET that saves the body as <disk cache>/download/<fileName>, where the disk cache is the app's
 * external cache folder, or its internal one when there is none. Every chunk written is reported
 * through onSuccess (the same DownProgress object each time), the end through onCompleted.
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private static final String DIR_NAME = "download";

    private String fileName;

    public DownloadRequest(String suffixUrl) {
        super(suffixUrl);
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void request(final SimpleCallBack<DownProgress> callback) {
        HttpUrl url = urlWithQuery();
        if (url == null) {
            failBadUrl(callback);
            return;
        }
        // Without a name the last segment of the address is used.
        String name = fileName != null ? fileName : url.pathSegments().get(url.pathSize() - 1);
        final Call call = SuperHttp.getClient().newCall(new Request.Builder().url(url).tag(tag).get().build());

        DisposableSubscriber<DownProgress> subscriber = new DisposableSubscriber<DownProgress>() {
            @Override
            public void onNext(DownProgress downProgress) {
                callback.onSuccess(downProgress);
            }

            @Override
            public void onError(Throwable e) {
                SuperHttp.removeTag(tag, this);
                ApiException error = ApiException.handle(e);
                callback.onFail(error.getCode(), error.getMessage());
            }

            @Override
            public void onComplete() {
                SuperHttp.removeTag(tag, this);
                callback.onCompleted();
            }
        };
        // Registered before it starts, so cancelTag also works while connecting.
        SuperHttp.addTag(tag, subscriber);
        Flowable.create(new FlowableOnSubscribe<ResponseBody>() {
            @Override
            public void subscribe(FlowableEmitter<ResponseBody> emitter) throws Exception {
                Response response;
                try {
                    response = call.execute();
                } catch (IOException e) {
                    // After a cancel the error has nobody to go to.
                    emitter.tryOnError(e);
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    emitter.tryOnError(new ApiException(response.code(), response.message()));
                    return;
                }
                if (emitter.isCancelled()) {
                    response.close();
                    return;
                }
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .flatMap(new DownloadFunction(diskCachePath(SuperHttp.getContext()), DIR_NAME, name))
                // doFinally cancels the stream above before closing the connection, so the copy
                // loop that the closing breaks finds itself cancelled and reports nothing.
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        call.cancel();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static String diskCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
