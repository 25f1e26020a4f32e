/*
 * Opens a full-screen black dialog that holds one ImageView showing the clicked picture's big
 * image, and a tap on the image dismisses it. The image comes from the loader NineGridView shares,
 * which is asked for its cached bitmap first.
 */
package cn.cydano.pgzd.widget.ninegridview.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import cn.cydano.pgzd.widget.ninegridview.ImageInfo;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;
import cn.cydano.pgzd.widget.ninegridview.NineGridViewAdapter;

/**
 * Grid adapter whose click shows the picture's big image full screen; a tap on it closes the view.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // A new dialog is built on every click; the theme gives it the whole screen and no title
        // bar.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER scales the whole image to fit while keeping its aspect ratio, so the black
        // background fills the remaining space.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);

        // index is the grid cell, and it maps to the same entry because the grid is built from the
        // start of this list.
        String url = imageInfo.get(index).getBigImageUrl();
        NineGridView.ImageLoader loader = NineGridView.getImageLoader();
        // With no loader set, the dialog opens showing only black.
        if (loader != null) {
            // A bitmap the loader already holds is shown as it is; otherwise it is loaded.
            Bitmap cached = loader.getCacheImage(url);
            if (cached != null) {
                imageView.setImageBitmap(cached);
            } else {
                loader.onDisplayImage(context, imageView, url);
            }
        }
        // Shown only after its content and image request are in place.
        dialog.show();
    }
}
