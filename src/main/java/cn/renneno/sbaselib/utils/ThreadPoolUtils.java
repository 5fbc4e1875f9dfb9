/*
 * Runs a Task's doInBackground on a shared cached pool, then posts onSuccess or onFail to the main
 * looper.
 */
package cn.renneno.sbaselib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on the io pool and hands its result back on the main thread.
 */
public class ThreadPoolUtils {
    /**
     * A cached pool makes new threads as tasks arrive and reuses idle ones, so tasks never wait in
     * a queue.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void executeByIo(Task<T> task) {
        IO.execute(() -> {
            try {
                T result = task.doInBackground();
                MAIN.post(() -> task.onSuccess(result));
            } catch (Throwable t) {
                MAIN.post(() -> task.onFail(t));
            }
        });
    }

    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
