/*
 * Handles queued download requests one at a time on the IntentService worker thread. Each intent's
 * url, optional fileName and path extras become a DownloadInfo that is passed to
 * FileDownloadRetrofit. Each state change goes out as a local broadcast on one action with a
 * status extra, and FileDownloadManager's URL list is updated on completion, error and stop. A
 * local stop broadcast disposes the running request and ends the service. Because the download
 * call is synchronous, onHandleIntent returns only after the file has been written or has failed.
 */
package cn.renneno.sbaselib.fileservice.download;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.renneno.sbaselib.utils.FileUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class FileDownloadService extends IntentService {

    private static final String TAG = "FileDownloadService";
    /**
     * Describes the request being handled. It is replaced for each intent and read by the
     * callbacks and by stopDownload.
     */
    private DownloadInfo mDownloadInfo;
    /**
     * Values sent in the status extra of broadcasts.
     */
    public final static int DOWNLOAD_STATUS_START = 100;
    public final static int DOWNLOAD_STATUS_DOWNLOADING = 200;
    public final static int DOWNLOAD_STATUS_FINISH = 300;
    public final static int DOWNLAOD_STATUS_ERROR = 400;


    //广播
    private Intent mIntent = new Intent("com.sun.android.download_receiver");
    /**
     * Set from onStart and disposed by a stop broadcast or onDestroy to cancel the running
     * request.
     */
    private Disposable mDisposable;
    private DownloadReceiver mDownloadReceiver;

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     */
    public FileDownloadService() {
        this("FileDownloadService");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public FileDownloadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean prepare = prepareDownload(intent);
        if (!prepare) {
            return;
        }

        // The stop receiver is registered only after a request passes preparation, so
        // mDownloadInfo is always set when stopDownload runs.
        initReceiver();

        startDownload();
    }

    /**
     * 初始化广播
     */
    private void initReceiver() {
        // Registered once per service instance; later intents reuse it until onDestroy unregisters
        // it.
        if (mDownloadReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter("com.sun.android.download_stop_receiver");
        mDownloadReceiver = new DownloadReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadReceiver, filter);
    }

    /**
     * 下载前的准备
     *
     * @return 参数错误或者文件存在等 return false, 正常返回true
     */
    private boolean prepareDownload(Intent intent) {
        if (intent == null) {
            return false;
        }
        String urlStr = intent.getStringExtra("url");
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }
        String filePath = intent.getStringExtra("path");
        String fileName = intent.getStringExtra("fileName");


        // The manager never sends a path extra, so its requests save into the shared download
        // directory.
        if (TextUtils.isEmpty(filePath)) {
            filePath = FileDownloadManager.getInstance(this).getFileSavedPath();
        }
        File path = new File(filePath);
        if (!path.exists()) {
            path.mkdirs();
        }

        if (TextUtils.isEmpty(fileName)) {
            fileName = FileUtil.getFileNameWithUrl(urlStr);
        }
        filePath = filePath + File.separator + fileName;
        mDownloadInfo = new DownloadInfo();
        mDownloadInfo.setUrl(urlStr);
        mDownloadInfo.setSavePath(filePath);
        mDownloadInfo.setFileName(fileName);

        //先获取总大小
        long filelength = FileDownloadSp.getInstance().getTotalSize(fileName);
        if (filelength > 0) {
            String formatSize = FileUtil.formatFileSizeToString(filelength);
            mDownloadInfo.setFormatFileSize(formatSize);
        }

        File file = new File(filePath);
        //异常处理,有file，但是file大小没有,删除file
        filelength = FileDownloadSp.getInstance().getTotalSize(mDownloadInfo.getFileName());
        // A file with no recorded total cannot be resumed, so it is deleted and reported as an
        // error instead of being downloaded again.
        if (file.exists() && filelength == 0) {
            file.delete();
            error("下载异常，请重新下载！");
            return false;
        }
        long range = 0;
        // Resume case: range is the byte count saved after the last attempt. Example: 2500 of a
        // 5000-byte preallocated file gives 50 percent, a progress broadcast and a request from
        // byte 2500; a count equal to the length stops here as completed.
        if (file.exists()) {
            range = FileDownloadSp.getInstance().get(fileName, 0);
            int progress = file.length() == 0 ? 0 : (int) (range * 100 / file.length());
            if (file.length() > 0 && range == file.length()) {
                completed();
                return false;
            } else {
                progress(range, progress, range, file.length());
            }
        }
        // Stays 0 when the file does not exist, so the downloader preallocates a new file.
        mDownloadInfo.setReadLength(range);

        return true;
    }


    /**
     * 开始下载
     */
    private void startDownload() {
        FileDownloadRetrofit.getInstance().downloadFile(mDownloadInfo, new FileDownloadListener() {
            @Override
            public void onStart(Disposable disposable) {
                mDisposable = disposable;
            }


            @Override
            public void onProgress(long total, int progress, long range, long contentLength) {
                progress(total, progress, range, contentLength);
            }

            @Override
            public void onCompleted() {
                completed();
            }

            @Override
            public void onError(String msg) {
                // deleteOnExit only marks the file for removal when the VM exits, so the file
                // stays on disk for now.
                File file = new File(mDownloadInfo.getSavePath());
                if (file.exists()) {
                    file.deleteOnExit();
                }
                error(msg);
            }

            @Override
            public void onFileSize(long filesize) {
                String formatSize = FileUtil.formatFileSizeToString(filesize);
                mDownloadInfo.setFormatFileSize(formatSize);
            }
        });
    }


    /**
     * 文件下载进度
     *
     * @param total 当前已下载的文件大小
     * @param progress 当前进度
     * @param range 已读取长度
     * @param contentLength 文件总大小
     */
    private void progress(long total, int progress, long range, long contentLength) {
        // Extras build up on the shared mIntent, and a copy is sent so that later changes to it
        // cannot alter a broadcast already queued.
        mIntent.putExtra("status", DOWNLOAD_STATUS_DOWNLOADING);
        mIntent.putExtra("url", mDownloadInfo.getUrl());
        mIntent.putExtra("progress", progress);
        mIntent.putExtra("range", total);
        mIntent.putExtra("contentLength", contentLength);
        mIntent.putExtra("readLength", range);
        mIntent.putExtra("formatSize", mDownloadInfo.getFormatFileSize());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(mIntent));
    }

    /**
     * 下载完成
     */
    private void completed() {
        // Locking the manager makes the check and the removal one step, so the finish broadcast
        // goes out once per listed URL even if completion is reported twice. A URL already
        // removed, for example by a stop, sends nothing.
        synchronized (FileDownloadManager.getInstance(this)) {
            if(FileDownloadManager.getInstance(this).existInDownloadList(mDownloadInfo.getUrl())){
                //下载完成后移除下载链接，该动作不可重复执行
                FileDownloadManager.getInstance(this).removeDownloadList(mDownloadInfo.getUrl());

                mIntent.putExtra("status", DOWNLOAD_STATUS_FINISH);
                mIntent.putExtra("url", mDownloadInfo.getUrl());
                mIntent.putExtra("path", mDownloadInfo.getSavePath());

                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(mIntent));
            }
        }
    }

    /**
     * 下载异常
     */
    private void error(String msg) {
        //移除下载链接
        FileDownloadManager.getInstance(this).removeDownloadList(mDownloadInfo.getUrl());

        // Unlike completed, this broadcasts even when the URL was no longer in the list.
        mIntent.putExtra("status", DOWNLAOD_STATUS_ERROR);
        mIntent.putExtra("url", mDownloadInfo.getUrl());
        mIntent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(mIntent));
    }

    /**
     * 停止下载
     */
    private void stopDownload() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        //移除下载链接
        FileDownloadManager.getInstance(this).removeDownloadList(mDownloadInfo.getUrl());
        // stopSelf ends the service, and onDestroy then unregisters the receiver.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mDownloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadReceiver);
        }

    }

    /**
     * Receives the manager's stop broadcast on the main thread while the download runs on the
     * worker thread.
     */
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            stopDownload();
        }
    }
}
