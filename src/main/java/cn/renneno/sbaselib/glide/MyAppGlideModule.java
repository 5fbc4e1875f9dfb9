/*
 * Registers an AppGlideModule so Glide's annotation processor generates the app's Glide API.
 */
package cn.renneno.sbaselib.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
