/*
 * Shows images in ImageViews through one shared instance. load first tries the text as a drawable
 * resource name and otherwise passes it to Glide, which shows loading and error drawables. The
 * circle variant adds Glide's CircleCrop transform.
 */
package app.util2;

import android.content.Context;
import android.widget.ImageView;

import com.yzd.habit.valsavan.R;

import app.util.LogUtils;

public class ImageLoader {
    /**
     * Tag used for the null-context log message.
     */
    private String TAG = "ImageLoader";
    /**
     * The holder class is initialised only on the first getInstance call, which creates the single
     * instance at that point.
     */
    private static class SingletonHolder {
        private static final ImageLoader instance = new ImageLoader();
    }
    public static ImageLoader getInstance() {
        return ImageLoader.SingletonHolder.instance;
    }

    public void loadImage(Context context, String image, ImageView imageView) {
        if (null != context) {
            // Glide shows image_loading while the request runs and image_error if the load fails.
            com.bumptech.glide.Glide.with(context).load(image).placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView);
        } else {
            LogUtils.logInfo(TAG, "Picture loading failed,context is null");
        }
    }

    public void loadImageWithTransform(Context context, String image, ImageView imageView) {
        if (null != context) {
            // CircleCrop crops the loaded bitmap into a circle before it is shown.
            com.bumptech.glide.Glide.with(context).load(image).placeholder(R.drawable.image_loading).error(R.drawable.image_error).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
        } else {
            LogUtils.logInfo(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * Shows a drawable given by its name (e.g. "book_bg_5"), or else loads the text as a URL or
     * file path.
     */
    public static void load(Context context, String image, ImageView imageView) {
        // getIdentifier returns 0 for an unknown name, and a null image skips the lookup. The
        // context must be non-null here whenever image is non-null, because it is used before
        // loadImage checks it.
        int resId = image == null ? 0 : context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            // A name that is not a drawable is treated as a URL or path, and a null image also
            // goes to Glide.
            getInstance().loadImage(context, image, imageView);
        }
    }
}
