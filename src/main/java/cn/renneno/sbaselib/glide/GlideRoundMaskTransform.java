/*
 * Glide bitmap transformation that copies the source into a same-sized ARGB_8888 bitmap. The copy
 * is clipped to a rectangle inset by the margin, with a chosen subset of rounded corners and a
 * stroked border on its edge. transform takes a bitmap from the pool and sets up a shader paint
 * for the fill and a stroke paint for the border. It hands both paints to drawRoundRect, which
 * builds the path and draws with them. updateDiskCacheKey mixes every setting into the key so
 * differently configured results are cached apart.
 */
package cn.renneno.sbaselib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class GlideRoundMaskTransform implements Transformation<Bitmap> {
    private final String ID = getClass().getName();
    private BitmapPool mBitmapPool;
    private int mRadius; //圆角大小
    private int mBorderColor; //边框颜色
    private int mBorderWidth; //边框大小
    /**
     * Bit 1 is bottom-left, 2 bottom-right, 4 top-right and 8 top-left; for example 3 rounds only
     * the two bottom corners and 15 rounds all four.
     */
    private int mCornerPos; //圆角位置,按位存储，左下为1， 逆时针 1 2 4 8
    private int mMargin;//这里表示 边距 多少

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param radius  所需的圆角半径
     * @param margin  边界
     * @param cornerPos 圆角位置,按位存储，左下为1， 逆时针 1 2 4 8 ，多个圆角叠加
     */
    public GlideRoundMaskTransform(Context context, int radius, int margin, int borderWidth, int borderColor, int cornerPos) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        mRadius = radius;
        mMargin = margin;
        mBorderColor = borderColor;
        mBorderWidth = borderWidth;
        mCornerPos = cornerPos;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height, Paint paint1) {
        //减去左右边距，外框一半的宽度大小
        width = width - mMargin;
        height = height - mMargin;
        // Integer division, so a border width of 3 gives an inset of 1. The stroke is centred on
        // the path, so insetting by half the width keeps its outer edge near the margin.
        float borderWidthHalf = mBorderWidth / 2;
        Path path = new Path();
        // 如果圆角位置为 1111 则是四个圆位置
        float[] roundCornerArray = new float[8];
        int pos = mCornerPos;
        // Path.addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Walking i downward while shifting pos puts bit 1 into the last pair
        // (bottom-left) and bit 8 into the first (top-left).
        for (int i = 3; i >= 0; i--) {
            roundCornerArray[i * 2 + 1] = (pos & 0x1) > 0 ? mRadius : 0;
            roundCornerArray[i * 2] = (pos & 0x1) > 0 ? mRadius : 0;
            pos = pos >> 1;
        }
        path.addRoundRect(new RectF(mMargin + borderWidthHalf, mMargin + borderWidthHalf, width - borderWidthHalf, height - borderWidthHalf), roundCornerArray, Path.Direction.CW); //顺时针绘制
        // The image fill is drawn before the border stroke, so the border lands on top of the
        // image edge.
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint1);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // The output uses the source's own size, not outWidth and outHeight; a pooled bitmap is
        // reused when available and a new one is created if the pool returns null.
        Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With the shader's default identity matrix, source pixels land at the same canvas
        // coordinates, so filling the path shows the image only inside the rounded rectangle.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //用于绘制边框
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(mBorderColor);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(mBorderWidth);
        //画圆角
        drawRoundRect(canvas, paint, width, height, paint1);

        // Wrapping with the pool lets Glide return this bitmap to the pool when the resource is
        // released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class name together with the radius, margin, border and corner settings feed the
        // cache key, so instances with different settings get different disk cache keys.
        messageDigest.update((ID + "_" + mRadius + "_" + mMargin + "_" + mBorderWidth + "_" + mBorderColor + "_" + mCornerPos).getBytes(CHARSET));
    }
}
