/*
 * Glide transformation that draws the source through a clamped shader into a same-sized ARGB_8888
 * bitmap from the pool, as a rounded rectangle of the given radius. Corners flagged by
 * setExceptCorner are then painted over with a radius-sized square from the same shader, so they
 * come out square. The flags also feed the disk cache key, so they must be set before the load for
 * the cached image to match.
 */
package cn.renneno.sbaselib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to its view and rounds its corners; setExceptCorner keeps chosen corners square.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private final int mode;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this(context, radius, 0);
    }

    /**
     * @param mode 1 crops to the centre before rounding, 0 fits the whole image
     */
    public CornerTransform(Context context, float radius, int mode) {
        this.radius = radius;
        this.mode = mode;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Mode 1 center-crops to outWidth by outHeight; any other value keeps the bitmap at its
        // own size, so the result then matches the source, not the view.
        Bitmap source = mode == 1 ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP draws each source pixel at its own coordinates, so every later drawRect with this
        // paint repaints exactly the matching part of the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each square has side radius and covers the whole rounded arc; for example, with radius
        // 20 on a 200 by 100 image, the right-bottom square spans x 180 to 200 and y 80 to 100.
        float half = radius;
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, half, half, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - half, 0, width, half, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - half, half, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - half, height - half, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every setting goes into the key, so each combination is cached apart; radius 8 and mode
        // 1 with no excepted corners give "CornerTransform8.01falsefalsefalsefalse".
        messageDigest.update(("CornerTransform" + radius + mode + exceptLeftTop + exceptRightTop + exceptLeftBottom
                + exceptRightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
