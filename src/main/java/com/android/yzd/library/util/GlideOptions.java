/*
 * Subclass of Glide's RequestOptions whose overrides each call the inherited method and cast the
 * result to GlideOptions, so chained option calls keep the GlideOptions type. No override adds
 * behavior of its own: each result is exactly what the parent method returns.
 */
package com.android.yzd.library.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public   final class GlideOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public    GlideOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public    GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges the settings held by another options object into this one, so a GlideOptions can
     * absorb a plain RequestOptions.
     */
    @Override
    public    GlideOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * autoClone makes later changes act on a copy, so a shared options instance is not altered by
     * callers who chain onto it.
     */
    @Override
    public    GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * Returns a copy; changes to the copy leave this instance as it was.
     */
    @Override
    public    GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public    GlideOptions decode(Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    public    GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public    GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public    GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public    GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public    GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public    GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Width and height are pixel sizes that the load uses in place of the target view's measured
     * size.
     */
    @Override
    public    GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public    GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public    GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * The type parameter Y ties the value to the option's declared type, so a mismatched value
     * fails at compile time.
     */
    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public    GlideOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * The multiplier scales the target size before loading; Glide accepts only values from 0 to 1,
     * so 0.5 asks for half the width and half the height.
     */
    @Override
    public    GlideOptions sizeMultiplier(float multiplier) {
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public    GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }
}
