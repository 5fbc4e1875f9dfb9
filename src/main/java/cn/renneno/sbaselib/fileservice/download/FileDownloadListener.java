/*
 * Callbacks a download uses to report its subscription handle, total size, progress, completion or
 * failure.
 */
package cn.renneno.sbaselib.fileservice.download;

import io.reactivex.disposables.Disposable;

/**
 * 文件下载接口
 */
public interface FileDownloadListener {
    void onStart(Disposable disposable);

    void onProgress(long total, int progress, long range, long contentLength);

    void onCompleted();

    void onError(String msg);

    void onFileSize(long filesize);
}
