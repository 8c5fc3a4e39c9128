package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import b.c.a.b_2;
import b.c.a.e_2;
import b.c.a.j.m.d.k;
import b.c.a.j.m.f.c_2;
import b.c.a.n.f_2;
import b.c.a.n.g_2;
import b.c.a.n.j.h_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.calvafen.atlas.common.R;
import com.calvafen.atlas.common.utils.StringUtils;

/**
 * Single shared loader. Every instance method reads the static context, so init must run before
 * any load call or getResourceUri.
 */
public class ImageLoader {
    public static Context context;

    public static ImageLoader instance;

    public static void init(Context context) {
        ImageLoader.context = context;
    }

    public void loadLocalCircle(String filePath, ImageView target) {
        e_2<Drawable> builder = b_2.d(context).a("file://" + filePath)
                .a(R.color.img_load_error);

        builder.a(c_2.d());
        builder.a(g_2.b(new k()))
                .a(target);
    }

    public void loadLocalFile(String filePath, ImageView target) {
        e_2<Drawable> builder = b_2.d(context).a("file://" + filePath)
                .a(R.color.img_load_error);

        builder.a(c_2.d());
        builder.a(target);
    }

    public void loadUrl(String url, ImageView iv) {
        e_2<Drawable> builder = b_2.d(context).a(url).a(R.color.img_load_error);

        builder.a(c_2.d());
        builder.a(iv);
    }

    /**
     * Double-checked creation. The outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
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
     * Unlike the other loaders this is static and uses the passed context, not the one from init.
     * It also sets no error placeholder.
     */
    public static void loadResized(Context context, String url, ImageView imageView, int width, int height){
        b_2.d(context)
                .a(url)
                .a(g_2.b(new e.a.a.a.b_2(width, height)))
                .a(imageView);
    }

    public void loadResource(int resId, ImageView target) {
        e_2<Drawable> builder = b_2.d(context).a(getResourceUri(resId))
                .a(R.color.img_load_error);

        builder.a(c_2.d());
        builder.a(target);
    }

    public void loadUri(Uri uri, ImageView target) {
        e_2<Drawable> builder = b_2.d(context).a(uri)
                .a(R.color.img_load_error);

        builder.a(c_2.d());
        builder.a(target);
    }

    public void loadFileWithOptions(String filePath, ImageView target, b.c.a.n.a_2<?> options) {

        e_2<Drawable> builder = b_2.d(context).a("file://" + filePath)
                .a(R.color.img_load_error);

        builder = builder.a(options);
        builder.a(c_2.d());
        builder.a(target);

    }

    /**
     * Same chain as loadUrl, but with the avatar error drawable instead of the error color.
     */
    public void loadAvatar(String url, ImageView target) {
        e_2<Drawable> builder = b_2.d(context)
                .a(url)
                .a(R.drawable.load_avatar_error);
        builder.a(c_2.d());
        builder.a(g_2.b(new k())).a(target);

    }

    /**
     * The result goes only to the callback, and no ImageView is involved.
     */
    public void loadBitmap(String url, final ImageLoadCallback loadCallback) {
        e_2<Bitmap> bitmapBuilder = b_2.d(context)
                .a()
                .a(url).a(R.color.img_load_error);

        bitmapBuilder.a(new f_2<Bitmap>() {
            @Override
            public boolean a(@Nullable GlideException e, Object model, h_2<Bitmap> target, boolean isFirstResource) {
                // Only the failure is reported; the exception is not passed to the callback.
                loadCallback.onLoadFailed();
                return false;
            }

            // Returning true marks the bitmap as handled here
            @Override
            public boolean a(Bitmap resource, Object model, h_2<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                loadCallback.onLoadSuccess(resource);
                return true;
            }

        }).H();
    }

    public interface ImageLoadCallback {
        void onLoadSuccess(Bitmap resource);

        void onLoadFailed();
    }

}
