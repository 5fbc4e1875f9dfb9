/*
 * Wraps Glide image loading in static helpers of two kinds. Three synchronized methods build a
 * request, block on its future and return the decoded Bitmap or Drawable, so callers must run them
 * off the main thread; ImageStateUtils calls one of them from an io scheduler. The rest are
 * fire-and-forget: each builds RequestOptions (crop or fit mode, a corner, circle, mask or blur
 * transformation, and placeholder or error drawables) and hands the request to into(ImageView),
 * which loads asynchronously and binds the result to that view. Corner sizes pass through
 * ScreenTools.dip2px before reaching any transformation.
 */
package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.renneno.sbaselib.R;
import cn.renneno.sbaselib.glide.CornerTransform;
import cn.renneno.sbaselib.glide.GlideApp;
import cn.renneno.sbaselib.glide.GlideRoundMaskTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

    //同步获取bitmap
    public synchronized static Bitmap getBitmap(Context context, String url)
            throws ExecutionException, InterruptedException {
        // Being static synchronized, the method locks GlideUtils.class, so calls to it and to both
        // getDrawable overloads run one at a time. into(200, 200) returns a future for a 200×200
        // target, centerCrop fills that box and trims the overflow, and get() blocks until
        // decoding finishes or throws ExecutionException when the load fails.
        return GlideApp.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .into(200, 200)
                .get();
    }

    //同步获取drawable
    public synchronized static Drawable getDrawable(final Context context, String url, ImageView imageView)
            throws ExecutionException, InterruptedException {
        // submit() with no size requests the image at its original dimensions; get() blocks the
        // calling thread until the drawable is ready.
        return  GlideApp.with(context)
                .asDrawable()
                .load(url)
                .centerCrop()
                .submit()
                .get();
    }


    //同步获取drawable
    public synchronized static Drawable getDrawable(final Context context, String url)
            throws ExecutionException, InterruptedException {
        // ImageStateUtils.addSeletorFromNetGlide calls this on an io thread; load failures surface
        // here as ExecutionException, and an interrupted wait as InterruptedException.
        return  GlideApp.with(context)
                .asDrawable()
                .load(url)
                .centerCrop()
                .submit()
                .get();
    }


    /* 圆形头像 */
    public static void loadImageCircle(Context context, String path, ImageView imageView) {
        // circleCrop crops to the largest centered circle; ic_icon shows while loading and again
        // if the load fails or path is null.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()//圆形
                .dontAnimate()
                .placeholder(R.drawable.ic_icon)
                .error(R.drawable.ic_icon);
        // Glide.with(context) ties the request to that context's lifecycle, so it is paused or
        // cleared along with its Activity or Fragment.
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }


    /* 角度 ，占位图*/
    public static void loadImageCorner1(Context context, String path, ImageView imageView, int corner,int residError) {
        // The corner value is converted with ScreenTools.dip2px; the trailing 1 is a third
        // CornerTransform argument that loadImageCorner does not pass.
        CornerTransform transformation = new CornerTransform(context, ScreenTools.dip2px(context, corner), 1);
        // The four flags passed are false, false, true, true, the same set loadImageCorner uses.
        transformation.setExceptCorner(false, false, true, true);
        // residError serves as both placeholder and error drawable, so the caller decides what the
        // view shows while loading and after a failure.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .transform(transformation)
                .placeholder(residError)
                .error(residError);

        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    /* 角度*/
    public static void loadImageCorner(Context context, String path, ImageView imageView, int corner) {
        // Same corner setup as loadImageCorner1, but through the two-argument constructor and with
        // no placeholder, so the view is blank while loading and shows ic_error on failure.
        CornerTransform transformation = new CornerTransform(context, ScreenTools.dip2px(context, corner));
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .transform(transformation)
                .error(R.drawable.ic_error);

        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }


    /* 圆角 */
    public static void loadImageRound(Context context, String path, ImageView imageView, int rounddip) {
        // RoundedCorners rounds all four corners of the decoded bitmap by the converted pixel
        // radius.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .transforms(new RoundedCorners(ScreenTools.dip2px(context, rounddip)))
                .error(R.drawable.ic_error);
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    /* 圆角 */
    public static void loadImageRound(Context context, int residd, ImageView imageView, int rounddip) {
        // Same as the String overload, but the model is an Android resource id, so Glide decodes a
        // local drawable instead of fetching a URL.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .transforms(new RoundedCorners(ScreenTools.dip2px(context, rounddip)))
                .error(R.drawable.ic_error);
        Glide.with(context).load(residd).apply(requestOptions).into(imageView);
    }

    /* 圆角 dipImage*/
    public static void loadImageRound(Context context, String path, ImageView imageView, int rounddip, int dipImage) {
        // Variant where the caller supplies the error drawable through dipImage instead of the
        // fixed ic_error.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .transform(new RoundedCorners(ScreenTools.dip2px(context, rounddip)))
                .error(dipImage);
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    /* 角度 */
    public static void loadCorImage(Context context, int res, ImageView imageView, int corner) {
        // GlideRoundMaskTransform receives the converted corner and the color_999 colour resolved
        // from resources. DiskCacheStrategy.DATA keeps only the untransformed source data on disk,
        // so the mask is reapplied on each decode from disk rather than stored already applied.
        RequestOptions options = new RequestOptions().centerCrop()
                .transform(new GlideRoundMaskTransform(context,
                        ScreenTools.dip2px(context, corner),
                        0, 1, context.getResources().getColor(R.color.color_999), 15))
                .error(R.drawable.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate();//禁用图片加载动画
        Glide.with(context).load(res).apply(options).into(imageView);
    }


    /* 角度 */
    public static void loadCorImage(Context context, String path, ImageView imageView, int corner) {
        // URL counterpart of the resource overload, using fitCenter instead of centerCrop and
        // Glide's default disk cache strategy.
        RequestOptions options = new RequestOptions().fitCenter()
                .transform(new GlideRoundMaskTransform(context,
                        ScreenTools.dip2px(context, corner),
                        0, 1, context.getResources().getColor(R.color.color_999), 15))
                .error(R.drawable.ic_error)
                .dontAnimate();//禁用图片加载动画

        Glide.with(context).load(path).apply(options).into(imageView);
    }

    /* drawable */
    public static void loadImageDra(Context context, int res, ImageView imageView) {
        // In Glide's RequestOptions, dontAnimate disables animated decoding, so a GIF resource
        // loaded here shows as a still frame.
        RequestOptions options = new RequestOptions().dontAnimate().fitCenter().error(R.drawable.ic_error);
        Glide.with(context).load(res).apply(options).into(imageView);
    }

    /* url */
    public static void loadImage(Context context, String path, ImageView imageView) {
        // fitCenter scales the whole image to fit inside the view while keeping its aspect ratio,
        // so nothing is cut off.
        RequestOptions requestOptions = new RequestOptions().dontAnimate().fitCenter().error(R.drawable.ic_error);
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }

    /* url */
    public static void loadImageCenter(Context context, String path, ImageView imageView) {
        // centerCrop fills the whole view and trims whatever overhangs, unlike loadImage, which
        // fits the entire image.
        RequestOptions requestOptions = new RequestOptions().dontAnimate().centerCrop().error(R.drawable.ic_error);
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
    /**
     * Loads a URL blurred, with no crop or fit option and no placeholder; a failed load shows
     * ic_error.
     */
    public static void loadImageBlur(Context context,String url,ImageView imageView){
        // BlurTransformation shrinks the bitmap by the sampling factor before blurring, so an
        // 800×600 source is blurred at 100×75 with radius 10, and the view scales that smaller
        // result.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(R.drawable.ic_error)
                .transform(new BlurTransformation(10,8));//radius,sampling
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /* res*/
    public static void loadImage(Context context, int res, ImageView imageView) {
        // Resource-id twin of loadImage(String), with the same fitCenter and error drawable.
        RequestOptions requestOptions = new RequestOptions().dontAnimate().fitCenter().error(R.drawable.ic_error);
        Glide.with(context).load(res).apply(requestOptions).into(imageView);
    }

    /**
     * 加载gif
     */
    public static void loadImageGif(Context context, int res, ImageView imageView){
        // Returns early on a null view instead of letting Glide's into() reject it.
        if(imageView == null){
            return;
        }
        // dontAnimate is left out here because it would disable GIF decoding and freeze the
        // animation; asGif makes a non-GIF resource fail and fall back to ic_error.
        RequestOptions requestOptions  = new RequestOptions().fitCenter().error(R.drawable.ic_error);
        Glide.with(context)
                .asGif()
                .load(res)
                .apply(requestOptions)
                .into(imageView);

    }

}
