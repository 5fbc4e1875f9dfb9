/*
 * Builds StateListDrawable backgrounds that switch between two images by view state, from local
 * resources or from two URLs. The resource versions run synchronously on the caller's thread. The
 * network versions fetch both images on a background thread and apply the result on the main
 * thread. One does this through RxJava with Schedulers.io() and GlideUtils' blocking getDrawable,
 * and the others through AsyncTask and a plain URL stream in loadImageFromNet. Each call starts
 * its own work and keeps no state between calls.
 */
package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageStateUtils {

    /**
     * 代码添加selector状态背景
     */
    public static void addSelectorFromDrawable(Context ctx, int normalResId, int pressedResId, ImageView imageView) {
        // A negated attribute id matches when that state is absent, so the two entries cover every
        // case: pressed shows pressedResId, and anything else shows normalResId.
        StateListDrawable drawable = new StateListDrawable();
        // Both drawables are resolved before the background is touched, so an unknown id throws
        // Resources.NotFoundException and leaves the view unchanged.
        Drawable normal = ctx.getResources().getDrawable(normalResId);
        Drawable pressed = ctx.getResources().getDrawable(pressedResId);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        imageView.setBackground(drawable);
    }

    /**
     * 代码添加selector状态背景
     */
    public static void addSelectorFromDrawable(Context ctx, int normalResId, int pressedResId, Button button) {
        // Builds the same selector as the ImageView overload, applied through
        // setBackgroundDrawable on a Button.
        StateListDrawable drawable = new StateListDrawable();
        Drawable normal = ctx.getResources().getDrawable(normalResId);
        Drawable pressed = ctx.getResources().getDrawable(pressedResId);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        button.setBackgroundDrawable(drawable);
    }


    /**
     * 加载网络图片
     */
    public static void addSeletorFromNetGlide(final Context context, final String normalUrl, final String pressedUrl, final ImageView imageView) {
        // The OnSubscribe body runs on the subscribeOn scheduler, here Schedulers.io(), where
        // GlideUtils.getDrawable is allowed to block.
        Observable.create(new Observable.OnSubscribe<StateListDrawable>() {
            @Override
            public void call(Subscriber<? super StateListDrawable> subscriber) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                try {
                    // The pressed image loads first; if it fails, the normal image is never
                    // fetched and onError is emitted instead.
                    Drawable pressed = GlideUtils.getDrawable(context, pressedUrl);
                    // This selector is driven by state_selected, not state_pressed, so the pressed
                    // image shows only while the view is selected, for example after
                    // setSelected(true).
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressed);
                    Drawable normal = GlideUtils.getDrawable(context, normalUrl);
                    stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, normal);
                    subscriber.onNext(stateListDrawable);
                    subscriber.onCompleted();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StateListDrawable>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view keeps whatever background it had
                        // before.
                        e.printStackTrace();
                        LogUtils.e(e);
                    }

                    @Override
                    public void onNext(StateListDrawable stateListDrawable) {
                        // Runs on the main thread because of
                        // observeOn(AndroidSchedulers.mainThread()), which setBackground needs.
                        imageView.setBackground(stateListDrawable);
                    }
                });

    }

    /**
     * 为ImageView添加按下和默认状态
     */
    public static void addSeletorFromNet(final Class cls, final String normalUrl, final String pressedUrl, final ImageView imageView) {
        // doInBackground runs on AsyncTask's worker thread and onPostExecute on the UI thread, so
        // the network reads stay off the main thread while setBackgroundDrawable runs on it.
        new AsyncTask<Void, Void, Drawable>() {
            @Override
            protected Drawable doInBackground(Void... arg0) {
                StateListDrawable sd = new StateListDrawable();
                // The two URLs are fetched one after the other; either drawable comes back null
                // when loadImageFromNet catches an IOException.
                Drawable normal = loadImageFromNet(cls, normalUrl);
                Drawable pressed = loadImageFromNet(cls, pressedUrl);
                sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
                sd.addState(new int[]{-android.R.attr.state_pressed}, normal);
                return sd;
            }

            @Override
            protected void onPostExecute(Drawable result) {
                super.onPostExecute(result);
                imageView.setBackgroundDrawable(result);
            }
        }.execute();
    }

    /**
     * 为Button添加按下和默认状态
     */
    public static void addSeletorFromNet(final Class cls, final String normalUrl, final String pressedUrl, final Button button) {
        // Button twin of the ImageView version, with the same sequential fetch and the same
        // pressed and normal mapping.
        new AsyncTask<Void, Void, Drawable>() {
            @Override
            protected Drawable doInBackground(Void... arg0) {
                StateListDrawable sd = new StateListDrawable();
                Drawable normal = loadImageFromNet(cls, normalUrl);
                Drawable pressed = loadImageFromNet(cls, pressedUrl);
                sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
                sd.addState(new int[]{-android.R.attr.state_pressed}, normal);
                return sd;
            }

            @Override
            protected void onPostExecute(Drawable result) {
                super.onPostExecute(result);
                button.setBackgroundDrawable(result);
            }
        }.execute();
    }

    /**
     * 从网络加载Drawable
     */
    private static Drawable loadImageFromNet(Class cls, String url) {
        // Stays null when the URL is malformed (MalformedURLException is an IOException) or the
        // read fails; createFromStream also returns null when the bytes cannot be decoded.
        Drawable d = null;
        try {
            // netUrl.jpg is only the source name passed to createFromStream, not a file on disk.
            d = Drawable.createFromStream(new URL(url).openStream(), "netUrl.jpg");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
        return d;
    }

}
