/*
 * Builds a full-screen black dialog around a pager of images for the given uris, opened at the
 * requested index. Settings are chained after with and read when show runs. Each page's ImageView
 * is created on demand and filled by the supplied loader. A tap on any image dismisses the dialog.
 */
package cn.renneno.sbaselib.widget.imageWatch;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Shows images full screen, swiped through; a tap closes the viewer.
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final Loader loader;
    /**
     * Top padding for the pager, 0 unless set, which keeps images clear of a translucent status
     * bar.
     */
    private int statusBarHeight;
    /**
     * Passed unchanged to the loader; 0 unless set.
     */
    private int errorRes;

    private ImageWatcherHelper(Activity activity, Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /**
     * Each call builds a new dialog. The adapter reads the list live, so the list must not change
     * size while the viewer is open.
     */
    public void show(List<Uri> uris, int position) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setPadding(0, statusBarHeight, 0, 0);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                loader.load(activity, uris.get(index), image, errorRes);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so that the index applies; ViewPager clamps it into the page
        // range.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }

    /**
     * Must put the image for uri into target, using errorRes when loading fails.
     */
    public interface Loader {
        void load(android.content.Context context, Uri uri, ImageView target, int errorRes);
    }
}
