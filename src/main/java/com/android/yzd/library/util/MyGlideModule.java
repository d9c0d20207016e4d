/*
 * Empty AppGlideModule subclass that overrides no configuration, so Glide's defaults apply.
 */
package com.android.yzd.library.util;

public final   class MyGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
