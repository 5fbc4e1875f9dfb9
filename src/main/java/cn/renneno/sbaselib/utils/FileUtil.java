package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * File names, sizes and the app's own folders.
 */
public class FileUtil {

    /**
     * The last part of a url's path, without its query.
     */
    public static String getFileNameWithUrl(String url) {
        String path = url;
        // The query is cut first, so a '/' inside it cannot be mistaken for a path separator.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String formatFileSizeToString(long size) {
        // Units step by 1024. For example, 1536 gives "1.50KB" and 1572864 gives "1.50MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps '.' as the decimal mark whatever the device's language.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * The size in megabytes with two decimals, without the unit.
     */
    public static String formatFileSizeToStringM(long size) {
        // For example, 1572864 gives "1.50". Small sizes still show in MB, so 1024 gives "0.00".
        return String.format(Locale.US, "%.2f", size / (1024.0 * 1024));
    }

    public static File getFileByPath(String path) {
        // A null or blank path gives null, not a File.
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /**
     * Makes the file and its folders where they are missing; true when the file is there.
     */
    public static boolean createIsFile(Context context, File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing folder at this path gives false.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // Missing folders are made first, because createNewFile fails without its parent.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        CloseUtils.closeIO(closeables);
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // Children go first, because a folder can only be deleted once it is empty. listFiles is
        // null for a plain file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // A path that is already gone counts as deleted.
        return !file.exists() || file.delete();
    }

    /**
     * The app's own file folder.
     */
    public static String getRootFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // External storage can be unavailable, and then the internal files folder is used.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // This ends with a separator, so callers append bare names.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder that compressed images go to.
     */
    public static String getComprePath(Context context) {
        return folder(getRootFilePath(context) + "compress");
    }

    /**
     * The folder that saved photos go to.
     */
    public static String getPhotoPath(Context context) {
        return folder(getRootFilePath(context) + "photo");
    }

    private static String folder(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a PNG into the folder and answers the file's path.
     */
    public static String saveBitmap(String dir, String name, Bitmap bitmap) throws IOException {
        File file = new File(folder(dir), name);
        // An existing file with this name is overwritten. The stream is closed even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
