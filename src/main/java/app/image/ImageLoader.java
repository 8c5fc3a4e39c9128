/*
 * Loads images into ImageViews with Glide from files, URLs, resources and URIs, most of them with
 * a cross-fade and an image shown on error. A static context set by init is shared by every
 * instance method and by getResourceUri, so init must run before any of them; loadResized takes
 * its own context instead. getInstance lazily creates one shared loader, and loadBitmap delivers a
 * decoded bitmap to a callback instead of to a view.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.calvafen.atlas.common.R;
import com.calvafen.atlas.common.utils.StringUtils;

public class ImageLoader {
    /**
     * Set only by init and read by every load that does not take its own context.
     */
    public static Context context;

    public static volatile ImageLoader instance;

    public static void init(Context context) {
        ImageLoader.context = context;
    }

    public void loadLocalCircle(String filePath, ImageView target) {
        RequestBuilder<Drawable> builder = Glide.with(context).load("file://" + filePath)
                .error(R.color.img_load_error);

        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(target);
    }

    public void loadLocalFile(String filePath, ImageView target) {
        RequestBuilder<Drawable> builder = Glide.with(context).load("file://" + filePath)
                .error(R.color.img_load_error);

        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(target);
    }

    public void loadUrl(String url, ImageView iv) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).error(R.color.img_load_error);

        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(iv);
    }

    public static ImageLoader getInstance(){
        if(instance == null){
            synchronized (ImageLoader.class){
                if(instance == null){
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public Uri getResourceUri(int resId) {
        String url = "android.resource://"+context.getPackageName()+"/"+resId;
        return Uri.parse(url);

    }

    public static Uri getFileUri(String filePath) {
        String path = StringUtils.isEmpty(filePath) ? "" : "file://" + filePath;
        return Uri.parse(path);
    }

    /**
     * Uses the caller's context, so it works without init. It applies only a BlurTransformation
     * built from width and height, with no error image or cross-fade.
     */
    public static void loadResized(Context context, String url, ImageView imageView, int width, int height){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(width, height)))
                .into(imageView);
    }

    public void loadResource(int resId, ImageView target) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(getResourceUri(resId))
                .error(R.color.img_load_error);

        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(target);
    }

    public void loadUri(Uri uri, ImageView target) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri)
                .error(R.color.img_load_error);

        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(target);
    }

    public void loadFileWithOptions(String filePath, ImageView target, com.bumptech.glide.request.BaseRequestOptions<?> options) {

        RequestBuilder<Drawable> builder = Glide.with(context).load("file://" + filePath)
                .error(R.color.img_load_error);

        // Caller options are applied after the error image is set, so options that set their own
        // error drawable take precedence.
        builder = builder.apply(options);
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(target);

    }

    /**
     * Avatars use their own error drawable in place of the error color and are circle-cropped like
     * loadLocalCircle.
     */
    public void loadAvatar(String url, ImageView target) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .error(R.drawable.load_avatar_error);
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(target);

    }

    /**
     * Uses preload, so no view receives the bitmap; the callback gets the bitmap on success, or a
     * failure call when the load fails.
     */
    public void loadBitmap(String url, final ImageLoadCallback loadCallback) {
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(context)
                .asBitmap()
                .load(url).error(R.color.img_load_error);

        bitmapBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                loadCallback.onLoadFailed();
                // Returning false leaves Glide's normal failure handling in place after the
                // callback runs.
                return false;
            }

            // Returning true marks the bitmap as handled here
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                loadCallback.onLoadSuccess(resource);
                return true;
            }

        }).preload();
    }

    public interface ImageLoadCallback {
        void onLoadSuccess(Bitmap resource);

        void onLoadFailed();
    }

}
