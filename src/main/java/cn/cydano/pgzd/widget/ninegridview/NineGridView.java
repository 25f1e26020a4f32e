/*
 * Arranges up to nine thumbnails in a three-column grid of square cells separated by a fixed gap.
 * setAdapter rebuilds the children from the adapter's list, hands each ImageView to the static
 * loader and wires its click back to the adapter with the cell's index. onMeasure and onLayout
 * both use getCellSize, so the size measured and the size laid out agree. The loader is only asked
 * for thumbnails while setAdapter runs, so it has to be set before then.
 */
package cn.cydano.pgzd.widget.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Picture grid: shows up to 9 thumbnails of the adapter in rows of 3 square cells. Pictures are
 * loaded by the one ImageLoader set with setImageLoader; a click goes to the adapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    /**
     * Static, so one loader serves every grid and also the preview opened by
     * NineGridViewClickAdapter.
     */
    private static ImageLoader mImageLoader;

    private final int mGridSpacing;
    private NineGridViewAdapter mAdapter;
    private int mImageCount;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 3dp gap is converted to pixels, e.g. density 2 gives a 6px gap.
        mGridSpacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        // A null list gives no cells, and longer lists are cut to nine, e.g. 12 pictures make 9
        // views.
        mImageCount = imageInfo == null ? 0 : Math.min(imageInfo.size(), MAX_SIZE);
        for (int i = 0; i < mImageCount; i++) {
            // A final copy of i, because the click listener needs a value that does not change
            // with the loop.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's list is read at click time, and index matches its entry
                    // because cells are built from the first entries in order.
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mAdapter.getImageInfo());
                }
            });
            addView(imageView);
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).getThumbnailUrl());
            }
        }
        // The row count may have changed, so the height must be measured again.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = getCellSize(width);
        // Ceiling division: 4 pictures give (4+2)/3 = 2 rows, and 0 pictures give 0 rows, leaving
        // only the padding.
        int rows = (mImageCount + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom();
        if (rows > 0) {
            // The gap is added only between rows, so there is one fewer gap than rows.
            height += rows * cellSize + (rows - 1) * mGridSpacing;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // The width is taken as offered, and the height is fitted to the parent's limit by
        // resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellSize = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Column is i % 3 and row is i / 3, e.g. i = 4 sits at column 1, row 1, one cell plus
            // one gap from the left and top padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + mGridSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + mGridSpacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    private int getCellSize(int width) {
        // E.g. width 306 with no padding and a 6px gap: 306 - 12 = 294, giving 98px cells; the
        // result is clamped to 0 when padding and gaps exceed the width.
        int available = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * mGridSpacing;
        return Math.max(available / COLUMNS, 0);
    }
}
