package cn.renneno.sbaselib.retrofit.impl;

/**
 * Progress of a request body being sent.
 */
public interface UploadListener {
    /**
     * Called once per chunk written, on the thread sending the request. total is -1 when the
     * body's length is unknown.
     */
    void onProgress(long written, long total);
}
