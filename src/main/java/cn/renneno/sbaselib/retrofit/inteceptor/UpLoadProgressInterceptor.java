/*
 * Wraps each request body so that every write reports the cumulative bytes sent to an
 * UploadListener. Requests with no body, or sent while no listener is set, pass through unwrapped.
 * Reports run on whatever thread OkHttp writes the body on, not the main thread.
 */
package cn.renneno.sbaselib.retrofit.inteceptor;

import java.io.IOException;

import cn.renneno.sbaselib.retrofit.impl.UploadListener;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Reports to its listener how much of each request body has been written.
 */
public class UpLoadProgressInterceptor implements Interceptor {
    private UploadListener mUploadListener;

    public UpLoadProgressInterceptor(UploadListener listener) {
        mUploadListener = listener;
    }

    public void setUploadListener(UploadListener listener) {
        mUploadListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null || mUploadListener == null) {
            return chain.proceed(request);
        }
        // The method is kept and only the body is swapped, so the request is otherwise unchanged.
        return chain.proceed(request.newBuilder().method(request.method(), new ProgressBody(body)).build());
    }

    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Under OkHttp's convention this is -1 when the delegate does not know its length, so
            // total can be -1.
            long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // The count grows only after a write succeeds. A fresh sink is built on each
                    // writeTo, so a repeated write starts again from zero.
                    written += byteCount;
                    // The field is read on every write, so setUploadListener(null) during an
                    // upload stops further reports.
                    UploadListener listener = mUploadListener;
                    if (listener != null) {
                        listener.onProgress(written, total);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // The delegate writes into this buffer; flushing pushes the remainder through the
            // counting sink, so the final report reaches the full length.
            buffered.flush();
        }
    }
}
