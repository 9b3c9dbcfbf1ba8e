/*
 * Adapts Glide to the picker library's ImageEngine, covering plain loads, size-capped loads,
 * rounded album covers, grid thumbnails, and pausing or resuming requests. Every method first
 * checks the context with the library's ActivityCompatHelper and quietly returns if the check
 * fails, so no Glide request is started for such a context. One shared instance, created on first
 * use, serves all callers.
 */
package he.chu.yang.whole.pickvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import uswnnddpww.com.yyds.R;

public class GlideImageEngine implements ImageEngine {

    /**
     * Holder idiom: the JVM initializes this nested class only on the first getInstance call, and
     * class initialization runs once, so exactly one engine is built even under concurrent access.
     */
    private static final class SingletonHolder {
        static final GlideImageEngine instance = new GlideImageEngine();
    }

    /**
     * Private so the holder is the only place an instance is created.
     */
    private GlideImageEngine() {

    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url,
                          int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override caps the decoded size at maxWidth by maxHeight, so large images are not decoded
        // at full resolution for a small view.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decoded as a bitmap at 180x180, then sizeMultiplier 0.5 halves that to about 90x90;
        // CenterCrop runs before RoundedCorners, so the 8-pixel corners are cut on the already
        // cropped square.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells load at a fixed 200x200 with a center crop and no size multiplier, showing
        // the placeholder until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses only the requests held by the request manager for this context; resumeRequests
        // below restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
