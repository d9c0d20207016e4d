package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image loader for the picture selector. Every request goes through c_2 with the caller's context.
 */
public class GlideImageEngine implements ImageEngine {

    private GlideImageEngine() {
    }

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
        c_2.t(context).r(url).q0(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        c_2.t(context).r(url).Q(maxWidth, maxHeight).q0(imageView);//maxWidth, maxHeight 用以压缩图片尺寸
    }


    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers and grid cells pass fixed sizes, 180 by 180 and 200 by 200, not the
        // caller's limits.
        c_2.t(context).k().u0(url).Q(180, 180).Y(0.5f).q0(imageView);
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        c_2.t(context).r(url).Q(200, 200).c().q0(imageView);
    }


    @Override
    public void pauseRequests(Context context) {
        // pauseRequests and resumeRequests act per context and should be called in pairs.
        c_2.t(context).u();
    }

    @Override
    public void resumeRequests(Context context) {
        c_2.t(context).v();
    }

}
