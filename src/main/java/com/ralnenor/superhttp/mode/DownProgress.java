package com.ralnenor.superhttp.mode;

/**
 * Progress of a download: bytes written so far and the total length (-1 when the server does not
 * send one).
 */
public class DownProgress {

    private long totalSize;
    private long downloadSize;

    public DownProgress() {
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
