/*
 * Stand-in for Luban 1.1 (not served here): shrinks a photo into a JPEG in the target folder, on a
 * background thread, unless it is under the ignore size or the filter refuses it; the listener hears
 * back on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private File file;
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        /**
         * Each load call here replaces the single file, while Luban keeps a list of every loaded
         * path and compresses each one in turn.
         */
        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (Throwable e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            if (!file.exists()) {
                throw new IOException("No such file: " + file);
            }
            if ((filter != null && !filter.apply(file.getAbsolutePath())) || file.length() <= ignoreByKb * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + file);
            }
            // With no target folder, this stub writes the copy beside the source file, whereas
            // Luban writes to a cache folder it finds through the context; the context passed to
            // with is ignored here.
            File dir = new File(targetDir == null ? file.getParent() : targetDir);
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            bitmap.recycle();
            return out;
        }
    }
}
