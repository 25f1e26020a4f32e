/*
 * Gives PictureSelector a Glide-backed image engine through one lazily created shared instance. It
 * has a plain loader, a preview loader and two square thumbnail loaders. The preview loader
 * decodes to a bitmap, then shows it either in the ImageView or in the zoomable long-image view,
 * depending on the bitmap's proportions. It reports loading state to an optional callback: shown
 * when Glide starts, and hidden when the load fails or the bitmap arrives.
 */
package cn.cydano.pgzd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine over Glide (one shared instance).
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size, crop or placeholder is set, so Glide's defaults for the view apply.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a very long picture goes to the zoomable long-image view, any other to the ImageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed because setResource reads the bitmap's pixel width and height to
        // choose between the two views.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super call keeps ImageViewTarget's placeholder handling; the callback is
                // optional, and with null no loading indicator is driven.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap bitmap) {
                // The indicator is hidden before the null check, so it does not stay up when no
                // bitmap arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (bitmap == null) {
                    return;
                }
                // Without a long-image view, every picture goes to the ImageView, whatever its
                // proportions.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                if (isLong) {
                    // Each branch hides the other view, so only one of the two is visible at a
                    // time.
                    imageView.setVisibility(View.GONE);
                    longImageView.setVisibility(View.VISIBLE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The view gets the already decoded bitmap, so the picture is not loaded from
                    // the url a second time.
                    longImageView.setImage(ImageSource.cachedBitmap(bitmap),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded to 180x180 pixels, cropped to fill, and show PictureSelector's
        // placeholder while loading; with asBitmap an animated GIF shows as a still frame.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use 200x200 and no asBitmap, so Glide is free to pick the resource type, such
        // as an animated GIF.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
