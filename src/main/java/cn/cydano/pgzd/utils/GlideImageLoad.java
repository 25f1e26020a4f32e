package cn.cydano.pgzd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.cydano.pgzd.widget.ninegridview.NineGridView;

/**
 * Loads the pictures of every NineGridView through Glide.
 */
public class GlideImageLoad implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .error(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Glide keeps no bitmap that can be looked up by url synchronously, so there is none to hand back.
     */
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
