package com.android.yzd.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.l_2;

import k5.e_2;
import k5.h_2;

import n5.g_2;

public class GlideRequests extends l_2 {
    public GlideRequests(com.bumptech.glide.c_2 glide, e_2 lifecycle, h_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds GlideRequest itself, passing the inherited fields b and c, so requests created here
     * are GlideRequest instances.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> j(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.b, this, resourceClass, this.c);
    }

    @Override
    public GlideRequest<Bitmap> k() {
        return (GlideRequest<Bitmap>) super.k();
    }

    @Override
    public GlideRequest<Drawable> l() {
        return (GlideRequest<Drawable>) super.l();
    }

    @Override
    public GlideRequest<Drawable> q(Integer resourceId) {
        return (GlideRequest<Drawable>) super.q(resourceId);
    }

    @Override
    public GlideRequest<Drawable> r(String string) {
        return (GlideRequest<Drawable>) super.r(string);
    }

    @Override
    protected void w(g_2 options) {
        // A GlideOptions instance is passed as is; any other options are copied into a new
        // GlideOptions through a(), so super.w always receives GlideOptions.
        if (options instanceof GlideOptions) {
            super.w(options);
        } else {
            super.w(new GlideOptions().a(options));
        }
    }
}
