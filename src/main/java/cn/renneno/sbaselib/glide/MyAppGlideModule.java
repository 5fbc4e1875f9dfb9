package cn.renneno.sbaselib.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declaring an AppGlideModule subclass lets Glide's annotation processor generate the app-level
 * Glide API.
 */
public class MyAppGlideModule extends AppGlideModule {
}
