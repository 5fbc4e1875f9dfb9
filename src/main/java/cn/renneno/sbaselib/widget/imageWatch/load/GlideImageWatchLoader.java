/*
 * Fills each viewer page through Glide, with the request tied to the given context, and shows
 * errorRes when the uri fails to load.
 */
package cn.renneno.sbaselib.widget.imageWatch.load;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.renneno.sbaselib.widget.imageWatch.ImageWatcherHelper;

/**
 * Loads the viewer's images with Glide.
 */
public class GlideImageWatchLoader implements ImageWatcherHelper.Loader {
    @Override
    public void load(Context context, Uri uri, ImageView target, int errorRes) {
        Glide.with(context).load(uri).error(errorRes).into(target);
    }
}
