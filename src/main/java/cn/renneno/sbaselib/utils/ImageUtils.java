/*
 * Writes a Bitmap to a file in a chosen compression format, and turns NV21 camera preview bytes
 * into a Bitmap. All four save overloads lead into the File-and-isRecycle version. They convert a
 * path with FileUtil.getFileByPath and default isRecycle to false. That version rejects null or
 * zero-sized bitmaps, asks FileUtil.createIsFile to prepare the file, compresses at quality 100
 * and closes the stream through FileUtil.closeIO.
 */
package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 保存图片到指定路径的文件里
     *
     * @param bitmap
     * @param filePath 图片绝对路径
     * @param format   图片格式
     * @return 是否保存成功
     */
    public static boolean save(Context context, Bitmap bitmap, String filePath,
                               Bitmap.CompressFormat format) {
        // isRecycle defaults to false, so the caller's bitmap stays usable after saving.
        return save(context, bitmap, FileUtil.getFileByPath(filePath), format,
                false);
    }

    /**
     * 保存图片到指定文件里
     *
     * @param bitmap
     * @param file   file
     * @param format 图片格式
     * @return 是否保存成功
     */
    public static boolean save(Context context, Bitmap bitmap, File file,
                               Bitmap.CompressFormat format) {
        return save(context, bitmap, file, format, false);
    }

    /**
     * 保存图片到指定路径的文件里
     *
     * @param bitmap
     * @param filePath  图片绝对路径
     * @param format    图片格式
     * @param isRecycle 参数用来判断是否将Bitmap释放掉
     * @return 是否保存成功
     */
    public static boolean save(Context context, Bitmap bitmap, String filePath,
                               Bitmap.CompressFormat format, boolean isRecycle) {
        return save(context, bitmap, FileUtil.getFileByPath(filePath), format,
                isRecycle);
    }

    /**
     * 保存图片到指定文件里
     *
     * @param bitmap
     * @param file      file
     * @param format    图片格式
     * @param isRecycle boolean参数用来判断是否将Bitmap释放掉,释放之后Bitmap在界面不能显示
     * @return 是否保存成功
     */
    public static boolean save(Context context, Bitmap bitmap, File file,
                               Bitmap.CompressFormat format, boolean isRecycle) {
        // ret stays false unless compress runs and succeeds, so an empty bitmap, a false result
        // from createIsFile or an IOException all return false.
        boolean ret = false;
        if (!isEmptyBitmap(bitmap)) {
            if (FileUtil.createIsFile(context, file)) {
                System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
                BufferedOutputStream os = null;
                try {
                    os = new BufferedOutputStream(new FileOutputStream(file));
                    // Quality 100 is the highest setting for JPEG and WEBP, while PNG is lossless
                    // and ignores it; compress returns false if the bitmap cannot be written in
                    // that format.
                    ret = bitmap.compress(format, 100, os);
                    // Recycling happens only after compress, because a recycled bitmap can no
                    // longer be drawn or compressed.
                    if (isRecycle && !bitmap.isRecycled()) {
                        //将Bitmap释放掉,释放之后bitmap不能再显示
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e(e);
                } finally {
                    // os may still be null here if the FileOutputStream constructor threw before
                    // the assignment.
                    FileUtil.closeIO(os);
                }
            }
        }
        return ret;
    }

    private static boolean isEmptyBitmap(Bitmap src) {
        // A zero width or height counts as empty, so such bitmaps never reach the file.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    //NV21预览数据转Bitmap，压缩失败返回null
    public static android.graphics.Bitmap getBitmapFromByte(byte[] temp, int previewSizeWidth,
                                                            int previewSizeHeight) {
        // Null strides let YuvImage derive row strides from the width, which assumes tightly
        // packed NV21 rows; temp should hold width × height × 3 / 2 bytes, for example 460800 for
        // 640×480.
        YuvImage image = new YuvImage(temp, ImageFormat.NV21, previewSizeWidth,
                previewSizeHeight, null);
        // temp.length is only the starting capacity; the stream grows if the JPEG needs more room.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(temp.length);
        if (!image.compressToJpeg(new Rect(0, 0, previewSizeWidth,
                previewSizeHeight), 100, stream)) {
            return null;
        }
        // decodeByteArray can also return null if the JPEG bytes cannot be decoded.
        android.graphics.Bitmap bmp = BitmapFactory.decodeByteArray(
                stream.toByteArray(), 0, stream.size());
        return bmp;
    }

}
