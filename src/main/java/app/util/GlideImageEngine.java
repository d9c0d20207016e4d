/*
 * Adapter that lets the picture selector library load its images through Glide. A lazily created
 * singleton, guarded by a double check, supplies the one instance.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image loader for the picture selector. Every request goes through Glide with the caller's context.
 */
public class GlideImageEngine implements ImageEngine {

    private GlideImageEngine() {
    }

    /**
     * Set lazily by getInstance. The second null check inside the class lock keeps two threads
     * from both creating an instance.
     */
    private static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override asks Glide to decode the image no larger than maxWidth by maxHeight.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);//maxWidth, maxHeight 用以压缩图片尺寸
    }


    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers are decoded as bitmaps with a 180x180 target, and sizeMultiplier halves
        // that, so covers load at about 90x90 pixels.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f).into(imageView);
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails load at 200x200 and are centre-cropped to fill square cells.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }


    @Override
    public void pauseRequests(Context context) {
        // Pause and resume act on the Glide request manager tied to the given context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

}
