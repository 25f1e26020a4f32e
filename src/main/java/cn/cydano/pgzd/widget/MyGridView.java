/*
 * Grid view that measures its height with a near-unbounded limit, so every row is laid out rather
 * than scrolled.
 */
package cn.cydano.pgzd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

@SuppressWarnings("ALL")
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyGridView(Context context) {
        super(context);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 让高度足够大，以便完整显示所有条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
