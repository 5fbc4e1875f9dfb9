/*
 * Keeps a process-wide list of URLs being downloaded and starts FileDownloadService with an intent
 * carrying the url and an optional fileName extra. The service takes a URL off the list when that
 * download completes, fails or is stopped, so the same URL can be started again only after that.
 * Stopping is sent as a local broadcast that the service listens for. The save directory and the
 * finished-file checks match the service, which writes into the same directory and records
 * downloaded byte counts in FileDownloadSp.
 */
package cn.renneno.sbaselib.fileservice.download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.renneno.sbaselib.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件下载帮助类
 */
public class FileDownloadManager {

    /**
     * Single instance that keeps the context from the first getInstance call and ignores any
     * context passed later.
     */
    private static FileDownloadManager mManager;
    /**
     * 上下文
     */
    private Context mContext;
    //正在下载的链接
    private List<String> mDownloadList = new ArrayList<>();

    private FileDownloadManager(Context context) {
        mContext = context;
    }

    public static FileDownloadManager getInstance(Context context) {
        if(mManager == null) {
            mManager = new FileDownloadManager(context);
        }
        return mManager;
    }

    /**
     * 开始下载指定路径文件
     * @param urlStr 下载url地址
     **/
    public void startDownload(String urlStr) {
        // Duplicate URLs are ignored while a download is in progress; the entry is removed only by
        // completion, error or stop.
        if(mDownloadList.contains(urlStr)) {
            return;
        }
        mDownloadList.add(urlStr);
        Intent intenttartService = new Intent(mContext, FileDownloadService.class);
        intenttartService.putExtra("url", urlStr);
        mContext.startService(intenttartService);
    }

    /**
     * 开始下载指定文件
     * @param urlStr 下载url地址
     * @param fileName 文件名字-如aa.txt
     **/
    public void startDownload(String urlStr, String fileName) {
        if(mDownloadList.contains(urlStr)) {
            return;
        }
        mDownloadList.add(urlStr);
        Intent intenttartService = new Intent(mContext, FileDownloadService.class);
        intenttartService.putExtra("url", urlStr);
        intenttartService.putExtra("fileName", fileName);
        mContext.startService(intenttartService);
    }

    /**
     * 下载完成后移除下载列表中的url
     * @param urlStr 下载url地址
     **/
    public void removeDownloadList(String urlStr){
        for(String s:mDownloadList){
            if(s.equals(urlStr)){
                // Returning right after remove stops the for-each iterator from going on over the
                // changed list, which would throw ConcurrentModificationException; only the first
                // match is removed.
                mDownloadList.remove(s);
                return;
            }
        }
    }

    /**
     * 判断url地址是否在下载列表中
     * @param urlStr 下载url地址
     **/
    public boolean existInDownloadList(String urlStr){
        for(String s:mDownloadList){
            if(s.equals(urlStr)){
                return true;
            }
        }
        return false;
    }

    public void stopDownload() {
        // Stopping the service drops its queued requests too, so none of their urls stays listed.
        mDownloadList.clear();
        //停止下载
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.sun.android.download_stop_receiver"));
    }

    /**
     * 获取文件存储路径
     */
    public String getFileSavedPath() {
        String dirPath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //外部存储可用
            dirPath = Environment.getExternalStorageDirectory().getPath();
        } else {

            dirPath = mContext.getCacheDir().getPath();
        }
        // Both branches get the same suffix, so the service and canOpen find files in one
        // directory as long as the storage state has not changed.
        dirPath = dirPath + "/sun/download";
        return dirPath;
    }

    //判断该下载链接对应的文件是否已下载完成
    public String canOpen(String url) {
        // Returns the local path only when the byte count recorded for this file name is non-zero
        // and equals the file's length. The downloader preallocates the file to its full size, so
        // a partial file is longer than its count. Example: count 3000 with length 5000 gives
        // null; count 5000 with length 5000 gives the path.
        String fileName = FileUtil.getFileNameWithUrl(url);
        String savePath = getFileSavedPath() + File.separator + fileName;
        File saveFile = new File(savePath);
        if (!saveFile.exists()) {
            FileDownloadSp.getInstance().save(fileName, 0);
            return null;
        }
        long savedLength = FileDownloadSp.getInstance().get(fileName, 0);
        long filelength = saveFile.length();

        if (savedLength == 0 || savedLength != filelength) {
            return null;
        } else {
            return savePath;
        }
    }

    //判断文件名对应的文件是否已下载完成
    public String canOpenWithFileName(String fileName) {
        // Same check as canOpen, for a caller that already has the stored file name instead of a
        // URL.
        String savePath = getFileSavedPath() + File.separator + fileName;
        File saveFile = new File(savePath);
        if (!saveFile.exists()) {
            FileDownloadSp.getInstance().save(fileName, 0);
            return null;
        }
        long savedLength = FileDownloadSp.getInstance().get(fileName, 0);
        long filelength = saveFile.length();

        if (savedLength == 0 || savedLength != filelength) {
            return null;
        } else {
            return savePath;
        }
    }
}
