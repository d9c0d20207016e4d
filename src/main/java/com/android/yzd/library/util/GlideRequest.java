package com.android.yzd.library.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.resource.bitmap.f_2;

import v4.d_2;
import v4.g_2;

import x4.j_2;

/**
 * Every override only calls super and casts, so chaining keeps the GlideRequest type.
 * TranscodeType is erased at runtime, so each cast checks only GlideRequest, never the type
 * argument; a wrong argument surfaces later as ClassCastException where the result is used.
 */
public class GlideRequest<TranscodeType> extends k_2<TranscodeType> {
    /**
     * Package-private, so only classes in this package create instances; GlideRequests.j does so
     * directly.
     */
    GlideRequest(com.bumptech.glide.c_2 glide, l_2 manager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, manager, transcodeClass, context);
    }


    @Override
    public    GlideRequest<TranscodeType> c0(g_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.c0(transformation);
    }

    @Override
    public    GlideRequest<TranscodeType> e0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.e0(flag);
    }

    /**
     * The listener type is bound to TranscodeType, so a listener for another resource type does
     * not compile.
     */
    @Override
    public    GlideRequest<TranscodeType> f0(n5.f_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.f0(listener);
    }

    @Override
    public    GlideRequest<TranscodeType> a(n5.a_2<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @Override
    public    GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    /**
     * The clone is cast back so the copy keeps the GlideRequest type for further chaining.
     */
    @Override
    public    GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public    GlideRequest<TranscodeType> e(Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.e(clazz);
    }

    @Override
    public    GlideRequest<TranscodeType> f(j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.f(strategy);
    }

    @Override
    public    GlideRequest<TranscodeType> g(f_2 strategy) {
        return (GlideRequest<TranscodeType>) super.g(strategy);
    }

    @Override
    public    GlideRequest<TranscodeType> s0(Integer id) {
        return (GlideRequest<TranscodeType>) super.s0(id);
    }

    /**
     * Accepts any Object, unlike u0 (String) and s0 (Integer); all three return the same request
     * type.
     */
    @Override
    public    GlideRequest<TranscodeType> t0(Object  path) {
        return (GlideRequest<TranscodeType>) super.t0(path );
    }

    @Override
    public    GlideRequest<TranscodeType> u0(String  path) {
        return (GlideRequest<TranscodeType>) super.u0(path );
    }

    @Override
    public    GlideRequest<TranscodeType> K() {
        return (GlideRequest<TranscodeType>) super.K();
    }

    @Override
    public    GlideRequest<TranscodeType> L() {
        return (GlideRequest<TranscodeType>) super.L();
    }

    @Override
    public    GlideRequest<TranscodeType> M() {
        return (GlideRequest<TranscodeType>) super.M();
    }

    @Override
    public    GlideRequest<TranscodeType> N() {
        return (GlideRequest<TranscodeType>) super.N();
    }

    @Override
    public    GlideRequest<TranscodeType> Q(int width, int height) {
        return (GlideRequest<TranscodeType>) super.Q(width, height);
    }

    @Override
    public    GlideRequest<TranscodeType> R(int resourceId) {
        return (GlideRequest<TranscodeType>) super.R(resourceId);
    }

    @Override
    public    GlideRequest<TranscodeType> S(h_2 priority) {
        return (GlideRequest<TranscodeType>) super.S(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> W(d_2<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.W(option, value);
    }

    @Override
    public    GlideRequest<TranscodeType> X(v4.c_2 key) {
        return (GlideRequest<TranscodeType>) super.X(key);
    }

    @Override
    public    GlideRequest<TranscodeType> Y(float multiplier) {
        return (GlideRequest<TranscodeType>) super.Y(multiplier);
    }

    @Override
    public    GlideRequest<TranscodeType> Z(boolean flag) {
        return (GlideRequest<TranscodeType>) super.Z(flag);
    }
}
