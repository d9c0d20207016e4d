package com.android.yzd.library.util;

import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.resource.bitmap.f_2;

import v4.d_2;

import x4.j_2;

/**
 * Each override only calls super and casts the result, so chained calls keep the static type
 * GlideOptions. If super ever returned an object of another class, the cast would throw
 * ClassCastException at that call.
 */
public   final class GlideOptions extends n5.g_2 {
    @Override
    public    GlideOptions c0(v4.g_2<Bitmap> transformation) {
        return (GlideOptions) super.c0(transformation);
    }

    @Override
    public    GlideOptions e0(boolean flag) {
        return (GlideOptions) super.e0(flag);
    }

    @Override
    public    GlideOptions a(n5.a_2<?> options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public    GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public    GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public    GlideOptions e(Class<?> clazz) {
        return (GlideOptions) super.e(clazz);
    }

    @Override
    public    GlideOptions f(j_2 strategy) {
        return (GlideOptions) super.f(strategy);
    }

    @Override
    public    GlideOptions g(f_2 strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @Override
    public    GlideOptions K() {
        return (GlideOptions) super.K();
    }

    @Override
    public    GlideOptions L() {
        return (GlideOptions) super.L();
    }

    @Override
    public    GlideOptions M() {
        return (GlideOptions) super.M();
    }

    @Override
    public    GlideOptions N() {
        return (GlideOptions) super.N();
    }

    @Override
    public    GlideOptions Q(int width, int height) {
        return (GlideOptions) super.Q(width, height);
    }

    @Override
    public    GlideOptions R(int resourceId) {
        return (GlideOptions) super.R(resourceId);
    }

    @Override
    public    GlideOptions S(h_2 priority) {
        return (GlideOptions) super.S(priority);
    }

    /**
     * Y ties the option to its value, so a mismatched value type fails to compile.
     */
    @Override
    public <Y> GlideOptions W(d_2<Y> option, Y value) {
        return (GlideOptions) super.W(option, value);
    }

    @Override
    public    GlideOptions X(v4.c_2 key) {
        return (GlideOptions) super.X(key);
    }

    @Override
    public    GlideOptions Y(float multiplier) {
        return (GlideOptions) super.Y(multiplier);
    }

    @Override
    public    GlideOptions Z(boolean flag) {
        return (GlideOptions) super.Z(flag);
    }
}
