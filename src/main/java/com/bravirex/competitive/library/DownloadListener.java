/*
 * Callbacks for a file download: progress with byte counts, the finished file, or an error.
 */
package com.bravirex.competitive.library;

import java.io.File;

public interface DownloadListener {
    void onProgress(int currentProgress,long totalContentLength,long downloadedContentLength);
    void onFinish(File file);
    void onFailed(String errMsg);
}
