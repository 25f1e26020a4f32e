package cn.cydano.pgzd.widget.ninegridview;

import android.content.Context;

import java.util.List;

/**
 * The pictures of a NineGridView and what a click on one of them does.
 */
public abstract class NineGridViewAdapter {
    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Called when the picture at index is clicked.
     */
    protected abstract void onImageItemClick(Context context, NineGridView nineGridView, int index,
                                             List<ImageInfo> imageInfo);
}
