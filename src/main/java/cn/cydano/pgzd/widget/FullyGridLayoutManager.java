package cn.cydano.pgzd.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Fully expanded grid: the grid does not scroll itself, so inside a scrolling page every row is
 * measured and shown, and the page does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
