/*
 * Turns an HTTP response body into a Flowable that writes the body to disk and reports progress.
 * When subscribed, it creates the rootName/dirName directory if needed and streams the body into
 * fileName inside it in 8 KB chunks. After each chunk it emits a progress object, then completes
 * at end of stream. An IOException becomes onError unless the subscriber has cancelled.
 */
package com.ralnenor.superhttp.transformer;

import com.ralnenor.superhttp.mode.DownProgress;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

/**
 * 下载文件
 */
public class DownloadFunction implements Function<ResponseBody, Publisher<DownProgress>> {

    private String rootName;
    private String dirName;
    private String fileName;

    public DownloadFunction(String rootName, String dirName, String fileName) {
        this.rootName = rootName;
        this.dirName = dirName;
        this.fileName = fileName;
    }

    @Override
    public Publisher<DownProgress> apply(ResponseBody responseBody) throws Exception {
        // Nothing is read until subscription, and the work runs on whatever thread subscribes.
        // LATEST backpressure keeps only the newest progress when the consumer lags.
        return Flowable.create(new FlowableOnSubscribe<DownProgress>() {
            @Override
            public void subscribe(FlowableEmitter<DownProgress> emitter) throws Exception {
                File file = getDiskCacheDir(rootName, dirName);
                if (!file.exists()) {
                    // If the directory cannot be made, opening the output stream below throws
                    // FileNotFoundException, which arrives as onError.
                    file.mkdirs();
                }
                File appFile = new File(file.getPath() + File.separator + fileName);
                saveFile(emitter, appFile, responseBody);
            }


        }, BackpressureStrategy.LATEST);
    }


    private void saveFile(FlowableEmitter<DownProgress> emitter, File file, ResponseBody responseBody) {

        InputStream is = null;
        OutputStream os = null;
        byte[] buf = new byte[8192];
        int len = 0;
        // One DownProgress instance is reused and mutated for every emission, so a consumer
        // holding it sees the current sizes.
        DownProgress down = new DownProgress();
        try {
            try {
                is = responseBody.byteStream();
                os = new FileOutputStream(file);
                int sum = 0;
                // OkHttp reports -1 here when the length is unknown.
                down.setTotalSize(responseBody.contentLength());
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    sum += len;
                    down.setDownloadSize(sum);
                    // Example: reads of 8192, 8192 and 3616 bytes emit download sizes 8192, 16384
                    // and 20000.
                    emitter.onNext(down);

                }
                os.flush();
                emitter.onComplete();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }

                if (responseBody != null) {
                    responseBody.close();
                }
            }
        } catch (IOException e) {
            // streams are already closed here
            if (!emitter.isCancelled()) {
                // A cancelled subscriber gets no error signal.
                emitter.onError(e);
            }
        }
    }

    private File getDiskCacheDir(String cacheName, String uniqueName) {
        // Joins the two parts with the platform separator as given, with no normalising.
        return new File(cacheName + File.separator + uniqueName);
    }

}
