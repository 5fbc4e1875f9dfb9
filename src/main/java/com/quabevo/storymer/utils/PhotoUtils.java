/*
 * Saves a Bitmap as a JPEG at quality 100 so it appears in the system gallery, doing the work on
 * the ThreadPoolUtils IO pool and forwarding the task callbacks to a PhotoListener. Below Android
 * Q it writes the file into DCIM/Camera under the SD card path, inserts a MediaStore row pointing
 * at that path and broadcasts a media scan. On Q and above it inserts a MediaStore row under
 * Pictures/, writes a temporary file in the app photo directory, copies its bytes into the content
 * URI and deletes the temporary file. The string passed to onSuccess is a full path on the older
 * branch and a bare file name on the newer one.
 */
package com.quabevo.storymer.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import cn.renneno.sbaselib.utils.CloseUtils;
import cn.renneno.sbaselib.utils.FileUtil;
import cn.renneno.sbaselib.utils.SDCardUtils;
import cn.renneno.sbaselib.utils.ThreadPoolUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoUtils {

    /**
     * 保存图片至本地相册
     */
    public static void saveBitmap2Gallery(final Activity mActivity, final Bitmap mBitmap, final String prefix, final PhotoListener photoListener) {

        // The task's three callbacks forward to photoListener, so photoListener must be non-null.
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                FileOutputStream fos = null;
                OutputStream outputStream = null;
                // The name is the prefix plus the current time in milliseconds, for example prefix
                // "qr_" at 1000 gives "qr_1000.jpg", so repeated saves get different names unless
                // they fall in the same millisecond.
                String fileName = prefix + System.currentTimeMillis() + ".jpg";
                // Q is API 29. From that level on, the code writes through a MediaStore content
                // URI instead of a direct DATA file path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // The DCIM directory name is appended directly to the string returned by
                    // getSDCardPath, so that string must end with a separator.
                    String dataDir = SDCardUtils.getSDCardPath() + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                    File imgFile = null;
                    try {
                        imgFile = new File(dataDir, fileName);
                        // fileName becomes the full path, which is what onSuccess receives on this
                        // branch.
                        fileName = imgFile.toString();
                        fos = new FileOutputStream(fileName);
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (null != fos) {
                            // close can throw IOException, which leaves doInBackground and skips
                            // the media insert.
                            fos.close();
                        }
                    }

                    // 写入媒体库并通知扫描，使图片在系统相册中可见
                    ContentValues values = new ContentValues();
                    // The gallery row points at the absolute file path through the DATA column.
                    values.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // The returned row URI is what the scan broadcast below carries.
                    Uri uri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    mActivity.sendBroadcast(mediaScanIntent);
                } else {
                    // This branch writes the bitmap to a file in the app photo directory with the
                    // same name and copies it into the MediaStore entry. If writing or copying
                    // fails the error reaches onFail.
                    String mPath = FileUtil.getPhotoPath(mActivity);
                    File file = new File(mPath);
                    // The temporary file uses the same generated name inside the app photo
                    // directory.
                    file = new File(file, fileName);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an qr image"); // 描述
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.TITLE, "Image.jpg");
                    // RELATIVE_PATH places the entry under Pictures/; the DISPLAY_NAME set above
                    // gives it the generated file name.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");
                    Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    ContentResolver resolver = mActivity.getContentResolver();
                    // The row is inserted before any bytes exist. If insert returns null,
                    // outputStream stays null, nothing is copied and the task still returns
                    // fileName.
                    Uri insertUri = resolver.insert(external, contentValues);

                    BufferedInputStream bis = null;
                    try {
                        fos = new FileOutputStream(file);
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        // The stream is closed before reading back so the whole JPEG is on disk
                        // first; CloseUtils later closes it again together with the others.
                        fos.close();
                        bis = new BufferedInputStream(new FileInputStream(file));
                        if (insertUri != null) {
                            outputStream = resolver.openOutputStream(insertUri);
                        }
                        if (outputStream != null) {
                            byte[] buffer = new byte[4096];
                            int len;
                            // Copies in 4096-byte blocks until read returns -1.
                            while ((len = bis.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                            outputStream.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        // Runs on success and on failure, so the temporary file never outlives the
                        // task and only the MediaStore copy remains.
                        CloseUtils.closeIO(outputStream, bis, fos);
                        file.delete();
                    }
                }

                // On Q and above this is only the file name, not a path or URI.
                return fileName;
            }

            @Override
            public void onSuccess(String result) {
                photoListener.onSuccess(result);
            }

            @Override
            public void onCancel() {
                photoListener.onCancel();
            }

            @Override
            public void onFail(Throwable t) {
                // Only the message is forwarded, which is null for exceptions created without one.
                photoListener.onFail(t.getMessage());
            }
        });

    }

    /**
     * Caller callbacks for saveBitmap2Gallery; onSuccess receives a path or a file name depending
     * on the Android version.
     */
    public interface PhotoListener {
        void onSuccess(String path);

        void onCancel();

        void onFail(String msg);
    }

    /**
     * 保存到自己的目录
     *
     * @param bmp
     * @param fileName
     * @param context
     */
    private void saveBitmap2SelfDirectroy(Bitmap bmp, String fileName, Context context) {
        // Writes the bitmap as a JPEG at quality 100 into the app photo directory under the given
        // name. Failures are only printed and nothing is reported to the caller.
        String mPath = FileUtil.getPhotoPath(context);
        File picFile = new File(mPath);

        File picPath = new File(picFile, fileName);
        FileOutputStream fileOS;
        try {
            fileOS = new FileOutputStream(picPath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOS); // 向缓冲区之中压缩图片
            fileOS.flush();
            fileOS.close();
        } catch (FileNotFoundException fnfE) {
            fnfE.printStackTrace();
        } catch (IOException ioE) {
            ioE.printStackTrace();
        }

    }
}
