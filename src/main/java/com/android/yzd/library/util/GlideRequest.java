/*
 * Request builder for one transcode type whose overrides delegate to Glide's RequestBuilder and
 * cast the result back to GlideRequest. Call chains started from the package's request manager
 * therefore keep this type through load, option and listener calls. TranscodeType is the resource
 * class the finished request delivers, for example Bitmap or Drawable.
 */
package com.android.yzd.library.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so only classes in this package create instances; GlideRequests.as does so
     * directly.
     */
    GlideRequest(com.bumptech.glide.Glide glide, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go straight to RequestBuilder; the manager ties the request to its
        // lifecycle, and transcodeClass fixes the delivered type.
        super(glide, manager, transcodeClass, context);
    }


    @Override
    public    GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The transformation is applied to the decoded Bitmap before it is transcoded to
        // TranscodeType.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    public    GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public    GlideRequest<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Adds a listener next to any already registered on this builder; it is called back with
        // results of type TranscodeType.
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @Override
    public    GlideRequest<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges another options object into this builder's options, so shared option sets can be
        // reused across requests.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public    GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public    GlideRequest<TranscodeType> clone() {
        // Returns a copy, so a variant of the request can be built while this builder stays
        // unchanged.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public    GlideRequest<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    public    GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public    GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public    GlideRequest<TranscodeType> load(Integer id) {
        // An Integer is loaded as an Android resource id.
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    /**
     * Accepts any Object, unlike load(String) and load(Integer); all three return the same request
     * type.
     */
    @Override
    public    GlideRequest<TranscodeType> load(Object  path) {
        return (GlideRequest<TranscodeType>) super.load(path );
    }

    @Override
    public    GlideRequest<TranscodeType> load(String  path) {
        return (GlideRequest<TranscodeType>) super.load(path );
    }

    @Override
    public    GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public    GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public    GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public    GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public    GlideRequest<TranscodeType> override(int width, int height) {
        // Pixel size that replaces the target's measured size for this one load.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public    GlideRequest<TranscodeType> placeholder(int resourceId) {
        // The resource is shown while the load is still running.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public    GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        // Y ties the value to the option's declared type, checked at compile time.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public    GlideRequest<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @Override
    public    GlideRequest<TranscodeType> sizeMultiplier(float multiplier) {
        // Multiplier in the 0 to 1 range; 0.25 loads at a quarter of the target's width and
        // height.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    @Override
    public    GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }
}
