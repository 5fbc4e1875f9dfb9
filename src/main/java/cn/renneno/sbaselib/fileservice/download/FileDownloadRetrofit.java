/*
 * Downloads one URL with Retrofit and RxJava and writes the response body into the target file,
 * starting at the offset already downloaded, so an interrupted file can be resumed. FileDownloadSp
 * keeps two counts under the file name: the bytes written so far, and the total size under the
 * name plus a suffix. The next attempt reads both. Results go back only through
 * FileDownloadListener calls, and completion is reported from onNext once the stream ends.
 */
package cn.renneno.sbaselib.fileservice.download;

import android.util.Log;

import cn.renneno.sbaselib.retrofit.ApiService;
import cn.renneno.sbaselib.retrofit.HttpDomains;
import cn.renneno.sbaselib.retrofit.HttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 * 使用okHttp+Retrofit+RxJava实现文件下载，可断点续传
 */
public class FileDownloadRetrofit {
    private static FileDownloadRetrofit sIsntance;
    private static final String TAG = "RetrofitClient";
    public static String baseUrl = HttpDomains.getAppApiDomain();
    private ApiService apiService;
    private OkHttpClient okHttpClient;
    private static final int DEFAULT_TIMEOUT = 10;
    public static FileDownloadRetrofit getInstance() {
        if (sIsntance == null) {
            synchronized (FileDownloadRetrofit.class) {
                if (sIsntance == null)
                    sIsntance = new FileDownloadRetrofit();
            }
        }
        return sIsntance;
    }

    private FileDownloadRetrofit() {
        okHttpClient = HttpManager.getOkHttpClient();
        //初始化Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        apiService = retrofit.create(ApiService.class);
    }


    /**
     * 文件下载
     */
    public void downloadFile(DownloadInfo downloadInfo, FileDownloadListener downloadCallback) {
        File saveFile = new File(downloadInfo.getSavePath());
        // The range string is bytes=<readLength>-, and the current file length is added as the end
        // when the file already has content. Example: readLength 1000 and a 5000-byte file give
        // bytes=1000-5000; a new file gives bytes=0-.
        String raiange = "-";
        if (saveFile.exists() && saveFile.length() > 0) {
            raiange = "-" + saveFile.length();
        }
        // RxJava2CallAdapterFactory.create() runs calls synchronously and no scheduler is set, so
        // the request and the file writing in onNext run on the thread that calls downloadFile.
        apiService.downloadFile("bytes=" + downloadInfo.getReadLength() + raiange, downloadInfo.getUrl()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                downloadCallback.onStart(d);
            }


            @Override
            public void onNext(ResponseBody responseBody) {
                long filelength = FileDownloadSp.getInstance().getTotalSize(downloadInfo.getFileName());
                long total = responseBody.contentLength();
                // -1 means the response gave no length, and the preallocation and percentage below
                // both need one.
                if (total == -1) {
                    downloadCallback.onError("文件下载地址有问题");
                    return;
                }

                long savedLength = FileDownloadSp.getInstance().get(downloadInfo.getFileName(), 0);
                // When the response length, the file length and the recorded count all agree,
                // nothing is written and the download is reported as complete.
                if (total == saveFile.length() && savedLength == saveFile.length()) {
                    //文件已下载完毕，不必再次下载
                    FileDownloadSp.getInstance().save(downloadInfo.getFileName(), total);
                    downloadCallback.onCompleted();
                    return;
                }
                // A total recorded by an earlier attempt takes precedence; otherwise this
                // response's length is stored, so the total is set only once per file name.
                if (filelength != 0) {
                    downloadCallback.onFileSize(filelength);
                } else {
                    FileDownloadSp.getInstance().saveTotalSize(downloadInfo.getFileName(), total);
                    downloadCallback.onFileSize(total);
                }
                long currentLength = downloadInfo.getReadLength();
                InputStream is = null;
                RandomAccessFile raf = null;
                try {
                    byte[] bytes = new byte[2048];
                    is = responseBody.byteStream();
                    // Mode rwd writes every change to the content through to storage, so bytes
                    // counted before an interruption are already on disk.
                    raf = new RandomAccessFile(saveFile, "rwd");
                    // A fresh download preallocates the file to the full length. On a resume that
                    // length is still there, so raf.length() is the total either way and is used
                    // as the percentage divisor.
                    if (downloadInfo.getReadLength() == 0) {
                        raf.setLength(total);
                    }
                    raf.seek(downloadInfo.getReadLength());
                    int len;
                    int progress = 0;
                    long fileLength = raf.length();
                    while ((len = is.read(bytes)) != -1) {
                        raf.write(bytes, 0, len);
                        currentLength = currentLength + len;
                        Log.d(TAG, "total=" + currentLength + " filelength=" + fileLength);
                        // Example: 1000 of 5000 bytes gives 20. A callback fires only when the
                        // whole percent is above 0 and has changed, so there is one call per
                        // change in whole percent.
                        int percent = (int) ((currentLength * 100) / fileLength);
                        if (percent > 0 && percent != progress) {
                            downloadCallback.onProgress(currentLength, percent, currentLength, fileLength);
                        }
                        progress = percent;
                    }
                    downloadCallback.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    downloadCallback.onError(e.getMessage());
                } finally {
                    try {
                        // The count is saved after success and failure alike. It becomes the
                        // resume offset the service reads next time and the value canOpen compares
                        // with the file length.
                        FileDownloadSp.getInstance().save(downloadInfo.getFileName(), currentLength);
                        if (raf != null) {
                            raf.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception e) {
                        downloadCallback.onError(e.getMessage());
                        Log.e(TAG, e.getMessage(), e);
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                downloadCallback.onError(e.toString());
            }

            // Left empty because completion is already reported from onNext.
            @Override
            public void onComplete() {

            }
        });
    }

}
